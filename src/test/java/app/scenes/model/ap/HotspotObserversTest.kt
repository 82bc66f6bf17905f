/*
 * Builds the hotspot page through WifiApScenes in a scene host and ignores the exception its setup
 * throws. It then drives CoolDownObserver and WriteSettingsObserver directly with Resource values,
 * through a WifiApHolder on that page. The settings observer resumes a Continuation, and the test
 * records each resumed value in order. Messages are read from the activity-scoped WifiApViewModel.
 */
package app.scenes.model.ap

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.base.core.lib.common.resource.Resource
import app.download.model.Consumer
import app.model.TypedItem
import app.scenes.wifi.WifiApScenes
import app.scenes.wifi.sceneHost
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The hotspot page's observers (registered in its step chain, which its hidden description colour stops before):
 * the list observer fills the page's rows; the settings observer goes on with the write-settings answer.
 */
@RunWith(RobolectricTestRunner::class)
class HotspotObserversTest {

    @Test
    fun observersFillTheRowsAndAnswerTheSettingsStep() {
        val (activity, container) = sceneHost()
        // Setup throws partway, but the page fragment has already been added, so the test goes on
        // with it.
        runCatching {
            WifiApScenes().showPermissionFragment(activity, container, Consumer<Boolean> { })
            activity.supportFragmentManager.executePendingTransactions()
        }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WifiApFragment>().single()
        val holder = WifiApHolder(page)
        // Two TypedItems in a Success give two adapter rows.
        CoolDownObserver<Any>(holder).onChanged(Resource.Success(listOf(TypedItem(0, 0, "a", 0), TypedItem(0, 0, "b", 0))))
        assertEquals(2, page.adapter.items.size)

        val answers = ArrayList<Boolean>()
        // getOrThrow would rethrow a failed result instead of recording it.
        val step = Continuation<Boolean>(EmptyCoroutineContext) { answers.add(it.getOrThrow()) }
        WriteSettingsObserver<Any>(holder, step).onChanged(Resource.Progress(false))
        WriteSettingsObserver<Any>(holder, step).onChanged(Resource.Success(true))
        // a refused request is checked again against the system's answer
        WriteSettingsObserver<Any>(holder, step).onChanged(Resource.Success(false))
        // There are exactly two answers, so Progress resumed nothing. Success(true) gives true;
        // Success(false) gives the system's canWrite for the activity.
        assertEquals(listOf(true, Settings.System.canWrite(activity)), answers)

        WriteSettingsObserver<Any>(holder, step).onChanged(Resource.Failure("", null))
        shadowOf(Looper.getMainLooper()).idle()
        // The message event sits on the activity's WifiApViewModel, so the test reads the same
        // instance the observer wrote to.
        assertEquals("", ViewModelProvider(activity)[WifiApViewModel::class.java].messageEvent().value)
    }
}
