/*
 * Opens settings screens by starting activities addressed by an explicit package and class name,
 * with each name produced at call time by TextDecoder or StringDecoder. Every override tries one
 * or two components in turn. If each attempt throws, it hands the request to the same method of
 * DefaultSettingsLauncher. A result of true means some startActivity call returned without
 * throwing. The class keeps no state, so each call stands alone and the methods may be called in
 * any order.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.common.text.codec.bytes.TextDecoder
import app.scenes.settings.DefaultSettingsLauncher
import codec.ByteStringDecoder.StringDecoder

class VendorAutostart : DefaultSettingsLauncher() {

    /**
     * The second component is tried only if building or starting the first one throws. The
     * inherited method runs only after both have failed, and its result becomes the return value.
     */
    override fun openAppSettings(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 216),
                    TextDecoder.decode(byteArrayOf(), 229)
                )
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such
                // as the application context. Without it Android throws, which here would push the
                // call on to the next fallback.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            // Reached only when startActivity returned, so true reports that the launch request
            // was accepted, not that the user changed any setting.
            true
        } catch (e: Exception) {
            // Catching Exception covers ActivityNotFoundException and SecurityException alike, so
            // a component that is absent or not exported on this device moves on to the next
            // candidate.
            e.printStackTrace()

            try {
                Intent().run {
                    component =
                        ComponentName(StringDecoder.decode(byteArrayOf(), 96), TextDecoder.decode(byteArrayOf(), 102))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                super.openAppSettings(context)
            }
        }
    }

    override fun openFallback(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(TextDecoder.decode(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 229))
                // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top of
                // the task instead of stacking another copy.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                Intent().run {
                    component = ComponentName(
                        StringDecoder.decode(byteArrayOf(), 64),
                        StringDecoder.decode(byteArrayOf(), 33)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(this)
                }
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                super.openFallback(context)
            }
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 85))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                Intent().run {
                    component =
                        ComponentName(StringDecoder.decode(byteArrayOf(), 104), TextDecoder.decode(byteArrayOf(), 22))
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(this)
                }
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                super.openComponentSettings(context)
            }
        }
    }

    /**
     * Only one component is tried here, so any exception goes straight to the inherited
     * openActionSettings.
     */
    override fun openActionSettings(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 70),
                    TextDecoder.decode(byteArrayOf(), 128)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openActionSettings(context)
        }
    }

    /**
     * As in openActionSettings, a single attempt comes before the inherited fallback.
     */
    override fun openSystemSettings(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 124),
                    StringDecoder.decode(byteArrayOf(), 139)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSystemSettings(context)
        }
    }

    /**
     * Both attempts here add two flags, SINGLE_TOP and NEW_DOCUMENT, while the other methods add
     * one flag each.
     */
    override fun openGallery(context: Context): Boolean {
        return try {
            Intent().run {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 28),
                    TextDecoder.decode(byteArrayOf(), 24)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // FLAG_ACTIVITY_NEW_DOCUMENT asks for the target to open as its own document task
                // in recents rather than inside the caller's task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                Intent().run {
                    component = ComponentName(
                        TextDecoder.decode(byteArrayOf(), 107),
                        TextDecoder.decode(byteArrayOf(), 202)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    context.startActivity(this)
                }
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                super.openGallery(context)
            }
        }
    }
}
