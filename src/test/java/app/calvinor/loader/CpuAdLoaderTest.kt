/*
 * Checks how CpuAdLoader answers a request waiting in pendingResults. A page load whose answer has
 * no content makes the subscribed observer receive a BaiduAdException, and the request leaves the
 * queue.
 */
package app.calvinor.loader

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CpuAdLoaderTest {

    /** A page request waits in the queue; the SDK's answer (here: no content) fails the waiting one with its message. */
    @Test
    fun failedPageLoadFailsTheWaitingRequest() {
        val loader = CpuAdLoader(ApplicationProvider.getApplicationContext(), "1022")
        val pending = CpuAdLoader.CpuAdObservable()
        val observer = TestObserver<List<IBasicCPUData>>()
        pending.subscribe(observer)
        // The request is queued first so that an observable is already waiting when the answer to
        // loadAd arrives.
        loader.pendingResults.add(pending)
        loader.manager.loadAd(1, 1022, true)
        // Runs whatever the load posted to the main looper, so the answer has been handled before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        observer.assertError(BaiduAdException::class.java)
        assert(loader.pendingResults.isEmpty())
    }
}
