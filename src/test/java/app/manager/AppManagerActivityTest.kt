package app.manager

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import app.cleanup.filter.AppSizeFragment
import app.cleanup.filter.InstallTimeFragment
import app.model3.AppUsageHelper
import com.google.android.material.tabs.TabLayout
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private fun open(): AppManagerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppManagerActivity::class.java)
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // the screen (manifest entry) shows the size and install-time pages; the size page loads the installed apps,
    // but each app row (MediaItem2) first parses a hidden UUID (""), which throws: the list stays empty
    @Test
    fun opensBothPagesAndTheAppLoadStopsAtTheHiddenUuid() {
        val activity = open()
        assertEquals(2, activity.pagerAdapter!!.count)
        assertTrue(activity.pagerAdapter!!.getItem(0) is AppSizeFragment)
        assertTrue(activity.pagerAdapter!!.getItem(1) is InstallTimeFragment)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.selectedItems.value!!.isEmpty())
    }

    // leaving the screen and coming back keeps one package receiver on each page, and pages taken off leave no
    // search observer behind (on a plain Application, as the app's own stop callbacks ask for a system service
    // under a hidden name)
    @Test
    @Config(application = Application::class)
    fun comingBackKeepsOnePackageReceiverAndPagesTakenOffLeaveNoObserver() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java, Intent(app, AppManagerActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is AppSizeFragment.PackageChangeReceiver })
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is InstallTimeFragment.PackageChangeReceiver })
        val manager = controller.get().supportFragmentManager
        manager.beginTransaction().apply { manager.fragments.forEach { remove(it) } }.commitNow()
        assertFalse(controller.get().viewModel.message.hasObservers())
    }

    // typing in the search field hands the text to the pages through the view model
    @Test
    fun searchTextReachesTheViewModel() {
        val activity = open()
        activity.searchEdit.setText("cam")
        assertEquals("cam", activity.viewModel.message.value)
    }

    // tapping the current tab again opens its sort popup; a choice closes it, which turns the tab's arrow up.
    // No sort key is stored: the page's tag is hidden (""), the choice names are masked bytes, none match
    @Test
    fun sortPopupClosesOnAChoiceAndFlipsTheArrow() {
        val activity = open()
        activity.findViewById<View>(android.R.id.content).apply {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }
        activity.findViewById<TabLayout>(R.id.app_manager_tabs).getTabAt(0)!!.select()
        val popup = activity.popupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<RadioButton>(R.id.btnOne).isChecked = true
        assertTrue(activity.viewModel.selectionMap.isEmpty())
        assertTrue(!popup.isShowing)
        val tab = activity.findViewById<TabLayout>(R.id.app_manager_tabs).getTabAt(0)!!.customView!!
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.app_manager_pop_up).visibility)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.app_manager_pop_down).visibility)
    }

    // with no usage stats to read the last use is unknown (null), which the rows show as such
    @Test
    fun lastUseIsUnknownWithoutUsageStats() {
        assertNull(AppUsageHelper.lastUsed(ApplicationProvider.getApplicationContext(), "com.example"))
    }
}
