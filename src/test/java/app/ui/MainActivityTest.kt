package app.ui

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** What the Application does before the main screen: hands ARouter the route tables kapt wrote, then inits it. */
    private fun initRouter(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val tables = listOf("app", "arouterapi").flatMap { module ->
            listOf("Root", "Providers", "Interceptors").map { "com.alibaba.android.arouter.routes.ARouter$$$it$$$module" }
        }.filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(app)
    }

    @Test
    fun setsTheStatusBarColourThenStopsAtTheHiddenRouteOfItsPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        initRouter(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java)

        // the page's route is a decoder call on an empty array: ARouter refuses the empty path
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue("stopped by $stop", generateSequence(stop) { it.cause }.any { it is HandlerException })
        assertEquals(ContextCompat.getColor(app, R.color.colorStatusBar), controller.get().window.statusBarColor)

        // the page that path stands for is in the route tables under its own route
        val home = ARouter.getInstance().build("/mirorio/pages/home").also { LogisticsCenter.completion(it) }
        assertEquals(MirorioFragment::class.java, home.destination)
    }
}
