package app.eldatec.viewmodel

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.download.model.Consumer
import app.scenes.wifi.SignalEnhancementScene
import app.security.data.AuthCheckerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignalBoostTest {

    /** The signal boost scene (9) shows its boost page, which stops at its hidden tip colour. */
    @Test
    fun signalSceneShowsTheBoostPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        val error = runCatching {
            SignalEnhancementScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.fragments.any { it is EldaTecFragment })
    }

    /** The boost progress climbs by 5 and stops at 99; with the ad loaded the check answers true without waiting. */
    @Test
    fun boostProgressStopsAt99AndAnswersOnceTheAdIsLoaded() {
        val model = EldaTecViewModelFactory().create(EldaTecViewModel::class.java)
        model.isAdLoaded = true
        var result: Boolean? = null
        model.startCheck(Consumer { result = it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, result)
        assertEquals(99f, model.progress.value)
    }

    /** Without an ad the wait gives up at its time limit and answers false. */
    @Test
    fun adWaitGivesUpAtItsLimit() {
        assertFalse(runBlocking { EldaTecViewModel(AuthCheckerHolder()).waitAdLoadEnd(150L) })
    }
}
