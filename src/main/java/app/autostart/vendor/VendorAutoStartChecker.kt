/*
 * Each override tries to open one activity, named by package and class strings built at run time
 * by StringDecoder or ByteStringDecoder, and returns true once startActivity returns normally. Any
 * exception is printed and the same method in DefaultSettingsLauncher is tried instead, so that
 * class handles devices without the named screen. openFallback is the exception to this: it still
 * calls the parent after a failure but always returns false. The methods share no state and can be
 * called in any order.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.scenes.settings.DefaultSettingsLauncher
import app.common.text.cipher.strings.StringDecoder
import codec.bytes.ByteStringDecoder

class VendorAutoStartChecker : DefaultSettingsLauncher() {
    public override fun openAppSettings(context: Context): Boolean {
        try {
            val intent = Intent()
            // An explicit ComponentName makes Android resolve exactly this activity, so a device
            // without it makes startActivity throw, which sends control to the catch.
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 104),
                StringDecoder.decode(byteArrayOf(), 229)
            )
            // When context is not an Activity, startActivity requires NEW_TASK, and leaving it out
            // throws and so falls back to the parent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached only after an exception, so the result is whatever the parent launcher
        // reports.
        return super.openAppSettings(context)
    }

    public override fun openComponentSettings(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 145),
                StringDecoder.decode(byteArrayOf(), 246)
            )

            // This has SINGLE_TOP but not NEW_TASK, so from a non-Activity context the launch
            // throws and the parent is used.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.openComponentSettings(context)
    }

    public override fun openFallback(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 189),
                StringDecoder.decode(byteArrayOf(), 176)
            )

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // The default launcher is still tried, but failure is reported regardless of its result
            super.openFallback(context)
        }
        return false
    }

    public override fun openActionSettings(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 241),
                StringDecoder.decode(byteArrayOf(), 60)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.openActionSettings(context)
    }

    public override fun openGallery(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 219),
                ByteStringDecoder.decode(byteArrayOf(), 229)
            )

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_DOCUMENT gives the target its own task entry in recents instead of stacking it
            // on the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.openGallery(context)
    }

    public override fun openSettingsHome(context: Context): Boolean {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decode(byteArrayOf(), 181),
                ByteStringDecoder.decode(byteArrayOf(), 152)
            )
            // As in openAppSettings, NEW_TASK lets a non-Activity context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.openSettingsHome(context)
    }
}
