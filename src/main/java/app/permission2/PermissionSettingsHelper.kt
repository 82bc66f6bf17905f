/*
 * Opens this app's page in the system settings and, on return, passes the result code to a
 * PermissionRetryCallback wrapping the caller's consumer.
 */
package app.permission2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer

/**
 * 打开本应用的权限设置页，返回结果交给 PermissionRetryCallback；retryCount 记录失败次数
 */
object PermissionSettingsHelper {

    @JvmField
    var retryCount = 0

    fun openSettings(activity: FragmentActivity, callback: Consumer<Boolean>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        val retry = PermissionRetryCallback(callback, activity)
        // The key varies only with retryCount, so calls made while it is unchanged reuse the same
        // key.
        val key = PermissionSettingsHelper::class.java.name + retryCount
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
            // Unregisters after the first result, so each launcher is used once.
            launcher?.unregister()
            retry(it.resultCode)
        }
        launcher.launch(intent)
    }
}
