/*
 * Gives every AdListener callback an empty body, so a subclass can override only the events it
 * needs.
 */
package ad.status.callback

open class AdListenerStub : AdListener {

    companion object {}

    override fun onShow() {}
    override fun onClick() {}
    override fun onClose() {}
    override fun onDismiss() {}
    override fun onError(msg: String) {}
    override fun onLoadStart() {}
    override fun onLoadSuccess() {}
    override fun onLoadEnd() {}
    override fun onNormal() {}
    override fun onReward() {}
}
