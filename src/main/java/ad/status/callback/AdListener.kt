/*
 * Callback contract for ad lifecycle events; EventDispatcher calls six of these ten methods.
 */
package ad.status.callback

interface AdListener {
    fun onDismiss()
    fun onError(msg: String)
    fun onShow()
    fun onLoadStart()
    fun onLoadSuccess()
    fun onClick()
    fun onClose()
    fun onLoadEnd()
    fun onNormal()
    fun onReward()
}
