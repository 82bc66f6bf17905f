package app.ad.csj

import androidx.lifecycle.MutableLiveData

/**
 * The CSJ (Pangle) ad SDK's state: [initState] becomes true once the SDK started. No CSJ SDK is present here,
 * so it never does.
 */
class CsjSdk private constructor() {

    val initState = MutableLiveData<Boolean>()

    companion object {
        private val instanceLazy = lazy { CsjSdk() }

        @JvmStatic
        fun getInstance(): CsjSdk = instanceLazy.value
    }
}
