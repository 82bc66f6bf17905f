package core.feature.push.game.page.plaque.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.debug.EventDispatcher
import core.feature.push.game.page.plaque.model.GamePushConfig

/** The game-push plaque page's state: its config, the step of the ad chain it is at; [track] reports an event. */
class GamePushViewModel : ViewModel() {
    lateinit var config: GamePushConfig
    val step = MutableLiveData(0)

    fun setStep(value: Int) {
        step.value = value
    }

    fun track(event: String) {
        EventDispatcher.track(event)
    }
}
