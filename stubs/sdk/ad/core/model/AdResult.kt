// Stand-in for the popup ad SDK's load result (sdk.ad.core, no public artifact).
package sdk.ad.core.model

/** The result of an ad load: a code, a message and whether an ad came ([data]). */
class AdResult(val code: Int, val message: String?) {
    var data: Boolean? = null
}
