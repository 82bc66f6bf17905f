package app.settings.core.promo

import android.provider.Settings
import app.core.AppComponentHolder

/** The device's id in its secure settings (ANDROID_ID), read once. */
object DeviceCheck {
    private val androidId = lazy {
        Settings.Secure.getString(
            AppComponentHolder.baseAppComponent.context().contentResolver,
            Settings.Secure.ANDROID_ID
        ).orEmpty()
    }

    fun getSettings(): Lazy<String> = androidId
}
