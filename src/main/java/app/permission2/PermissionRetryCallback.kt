/*
 * Handles a settings result code: RESULT_OK reports true, and any other code, or none, goes
 * through a shared retry counter.
 */
package app.permission2

import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer

/**
 * 权限设置结果回调：成功时回调 true，失败时再打开一次设置，仍失败则回调 false
 */

class PermissionRetryCallback(

    private val callback: Consumer<Boolean>,

    private val activity: FragmentActivity

) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        // -1 即 Activity.RESULT_OK
        if (resultCode == null || resultCode != -1) {
            // The counter is incremented before the check, so if it starts at 0 the first failure
            // reopens settings and the second reports false.
            val attempts = ++PermissionSettingsHelper.retryCount
            if (attempts >= 2) {
                callback.accept(false)
            } else {
                PermissionSettingsHelper.openSettings(activity, callback)
            }
        } else {
            callback.accept(true)
        }
    }
}
