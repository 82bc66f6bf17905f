package app.ad.loader

import androidx.lifecycle.MutableLiveData
import app.download.model.Outcome

/**
 * The ad SDKs' start: [initResult] holds no value until the start has run, then its outcome (success once the
 * facade [AppInfoHelper] has its provider, set by the SDK start).
 */
class AdInitializer private constructor() {

    val initResult = MutableLiveData<Outcome<Boolean>>()

    companion object {
        private val instanceLazy = lazy { AdInitializer() }

        @JvmStatic
        fun get(): AdInitializer = instanceLazy.value
    }
}
