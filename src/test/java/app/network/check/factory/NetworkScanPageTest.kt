package app.network.check.factory

import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.download.model.Consumer
import app.scenes.wifi.WifiPreventScene
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkScanPageTest {

    /** The Wi-Fi prevent scene (14) shows the LAN device scan page, which stops at its hidden title colour. */
    @Test
    fun preventSceneShowsTheScanPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        val error = runCatching {
            WifiPreventScene().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
        assertTrue(activity.supportFragmentManager.fragments.any { it is NetworkCheckFragment2 })
    }
}
