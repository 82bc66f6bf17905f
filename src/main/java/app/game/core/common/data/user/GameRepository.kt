package app.game.core.common.data.user

import androidx.lifecycle.LiveData
import app.settings.precision.model.SliderController

/** The games' view of the user's wallet: its balance as live data. */
class GameRepository private constructor() {

    fun getGameLiveData(): LiveData<Float> = SliderController.instance.liveData

    companion object {
        private val holder by lazy { GameRepository() }

        @JvmStatic
        fun getInstance(): GameRepository = holder
    }
}
