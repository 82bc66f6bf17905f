package app.ad.loader

import androidx.lifecycle.MutableLiveData
import app.download.model.Outcome

/**
 * The ad SDKs' start: [initResult] holds its outcome. No ad SDK starts here (the SDK stand-ins answer no ad),
 * so it holds a failure.
 */
class AdInitializer private constructor() {

    val initResult = MutableLiveData<Outcome<Boolean>>(Outcome(-1))

    companion object {
        private val instanceLazy = lazy { AdInitializer() }

        @JvmStatic
        fun get(): AdInitializer = instanceLazy.value
    }
}
