package com.vellafen.baselib.helper

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.module.base.AppHolder

/** Opens the system settings page of this app (where its permissions are granted). */
object SettingsHelper {
    @JvmStatic
    fun openSettings() {
        val context = AppHolder.getContext()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
