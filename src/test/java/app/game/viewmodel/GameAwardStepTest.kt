package app.game.viewmodel

import android.app.Application
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameAwardStepTest {

    /** Before the config answers, a gold award is one step of the table at the wallet's three decimals, not the rest of the wallet. */
    @Test
    fun goldAwardIsOneTableStep() {
        val model = GameViewModel()
        model.accumulateAward(GameAwardType.GOLD)
        val step = model.goldTotal.value!!
        assertTrue("step $step", step > 0f && step <= 0.1f)
    }
}
