/*
 * Checks ActivityCheckSingle used as a Single's on-subscribe. It must emit the boolean previously
 * encoded in Storage's MMKV, and it must emit nothing to a subscriber that was disposed before
 * subscribing.
 */
package app.launch.tasks

import android.app.Application
import app.lifecycle.core.storage.Storage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityCheckSingleTest {

    @Test
    fun emitsTheStoredFlagUnlessItsSubscriberIsAlreadyGone() {
        // the flag's key is hidden (a decoder call on an empty array): it is ""
        Storage.getInstance().mmkv.encode("", true)
        Single.create(ActivityCheckSingle).test().assertValue(true)

        val gone = TestObserver<Boolean>()
        // The observer is disposed before it subscribes, so no value may reach it.
        gone.dispose()
        Single.create(ActivityCheckSingle).subscribe(gone)
        gone.assertNoValues()
    }
}
