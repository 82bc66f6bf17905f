/*
 * Reacts to the ad initializer's outcome for SplashAdFragment. It first marks the fragment's
 * timeout task triggered. On success it loads the splash ad into the binding's ad container with a
 * StartupStateHandler; on failure it reports -3 and attaches the fragment through its parent
 * fragment manager.
 */
package app.splash.ad

import androidx.lifecycle.Observer
import app.ad.loader.AdLoader
import app.download.model.Outcome
import app.splash.databinding.TaskDataResponse
import oO0Oo0Oo.OooOO0o.o0oo0oo

internal class SplashAdObserver(
    private val fragment: SplashAdFragment
) : Observer<Outcome<*>> {
    override fun onChanged(it: Outcome<*>) {
        val timeoutTask = fragment.timeoutTask
        // compareAndSet changes the flag only from false to true, so a flag that is already set
        // stays as it is, and a null task is skipped.
        timeoutTask?.isTriggered?.compareAndSet(false, true)
        if (it!!.isSuccess()) {
            val adId: String = o0oo0oo.oOo0o0O0(byteArrayOf(), 252)
            val exposureListener = StartupStateHandler<Any>(fragment)
            // The cast relies on createBinding having inflated a TaskDataResponse.
            AdLoader.getInstance().loadSplashAd(adId, (fragment.binding as TaskDataResponse).adContainer, fragment.viewLifecycleOwner, exposureListener)
        } else {
            SplashAdFragment.getBtnObserver(fragment).notifyResult(-3)
            SplashAdFragment.attachObserverFragment(fragment)
        }
    }
}
