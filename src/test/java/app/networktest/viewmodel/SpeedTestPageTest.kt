package app.networktest.viewmodel

import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.download.model.Consumer
import app.scenes.wifi.VelocityLandingStyle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedTestPageTest {

    /** The speed scene (12) shows the speed test page, which stops at its hidden content colour. */
    @Test
    fun speedSceneShowsTheSpeedTestPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        val error = runCatching {
            VelocityLandingStyle().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.fragments.any { it is NetworkTestFragment })
    }
}
