/*
 * Opens a settings page through an explicit component named by two decoded strings; if the start
 * throws, the parent launcher's page is used.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.common.text.codec.bytes.TextDecoder
import app.scenes.settings.DefaultSettingsLauncher

/** The auto-start settings page of one vendor's ROM, opened by its (hidden) component; else the default page. */
class OemAutoStartLauncherAlt : DefaultSettingsLauncher() {

    override fun openAppSettings(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 143),
                    TextDecoder.decode(byteArrayOf(), 35)
                )
                // A context that isn't an activity can only start an activity in a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            // Returns true only if startActivity returned; any exception, such as the component
            // not existing, returns what the parent launcher gives.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openAppSettings(context)
        }
    }
}
