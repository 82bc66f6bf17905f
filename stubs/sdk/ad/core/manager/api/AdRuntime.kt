// Stand-in for the popup ad SDK's runtime (sdk.ad.core, no public artifact): no ad provider is installed.
package sdk.ad.core.manager.api

class AdRuntime private constructor() {
    fun getProvider(): Any? = null

    companion object {
        private val instance = AdRuntime()

        @JvmStatic
        fun getInstance(): AdRuntime = instance
    }
}
