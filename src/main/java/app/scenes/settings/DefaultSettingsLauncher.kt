/*
 * Provides the default SettingsLauncher: each method builds an Intent, starts it from the given
 * Context and returns true once startActivity returns. Every method except openFallback catches
 * any exception from building or starting the Intent, prints it, shows ToolFailureDialog and
 * returns false. openFallback skips the launch, shows the dialog and returns false. The class is
 * open, so it can be subclassed.
 */
package app.scenes.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.ui.dialog.ToolFailureDialog

open class DefaultSettingsLauncher: SettingsLauncher
    {
         override fun openAppSettings(context: Context): Boolean {

        try {

            val autoStartIntent = Intent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 91))
             // NEW_TASK lets the launch work when context is not an Activity, such as an
             // application context.
             autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(autoStartIntent)
            // True only means startActivity returned; a missing target throws
            // ActivityNotFoundException, which the catch turns into the dialog and false.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }


         override fun openComponentSettings(context: Context): Boolean {

        try {
            val autoStartIntent = Intent()

            // An explicit package and class pair resolves only where that component exists and can
            // be started; otherwise the launch throws.
            autoStartIntent.component = ComponentName(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 97),
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 50)
            )
            autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(autoStartIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }

         // Never launches anything, so callers always get false after the dialog.
         override fun openFallback(context: Context): Boolean {
        ToolFailureDialog.showFailureDialog(context)

        return false
    }


         override fun openActionSettings(context: Context): Boolean {

        try {
            val autoStartIntent = Intent()

            // The action differs above API 28
            when  {
                // For example, SDK 29 takes the first action string, while SDK 28 and below take
                // the second.
                Build.VERSION.SDK_INT > 28 -> { autoStartIntent.action = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 4)}
                else -> { autoStartIntent.action = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 151) }
            }

            autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(autoStartIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }



         override fun openSystemSettings(context: Context): Boolean {

        try {
            val location_settings = Intent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 123))

            // This launch sets SINGLE_TOP without NEW_TASK, so the activity joins the caller's
            // task and an existing top instance is reused.
            location_settings.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
           context.startActivity(location_settings)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }

         override fun openGallery(context: Context): Boolean {

        try {
            // Pairing the action with the external images content URI lets the system match the
            // target by both the action and the image data.
            val mediaIntent = Intent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 248), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            mediaIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            mediaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(mediaIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }

         override fun openSettingsHome(context: Context): Boolean {

        try {
            // This launch uses the same flag and failure handling as openAppSettings, with a
            // different action string.
            val autoStartIntent = Intent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 250))

            autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(autoStartIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            ToolFailureDialog.showFailureDialog(context)

        }
        return false
    }




                }
