package app.splash.sdk

import androidx.lifecycle.Observer
import app.permission2.SdkPrepareHelper

/** Completes the SDK preparation once the CSJ SDK has started. */
class CsjInitObserver(private val helper: SdkPrepareHelper) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) helper.completeInit(CsjInitObserver::class.java.simpleName)
    }
}
