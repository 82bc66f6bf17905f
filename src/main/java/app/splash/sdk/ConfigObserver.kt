package app.splash.sdk

import androidx.lifecycle.Observer
import app.config.OnlineConfigData
import app.permission2.SdkPrepareHelper

/** Completes the SDK preparation once the online config has come (it does when the ad config is ready too). */
class ConfigObserver(private val helper: SdkPrepareHelper) : Observer<OnlineConfigData?> {
    override fun onChanged(value: OnlineConfigData?) {
        if (value != null) helper.completeInit(ConfigObserver::class.java.simpleName)
    }
}
