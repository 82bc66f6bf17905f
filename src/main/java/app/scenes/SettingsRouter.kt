/*
 * Picks which SettingsLauncher implementation to use from device vendor checks, behind one lazily
 * created router shared by all callers.
 */
package app.scenes

import app.autostart.vendor.OemAutoStartLauncher
import app.autostart.vendor.OemAutoStartLauncherAlt
import app.autostart.vendor.VendorAutoStartChecker
import app.autostart.vendor.VendorAutostart
import app.device.core.vendor.DeviceCheck
import app.scenes.settings.DefaultSettingsLauncher
import app.scenes.settings.SettingsLauncher

class SettingsRouter {


    /**
     * The checks run in a fixed order and the first match wins, so a device matching two checks
     * gets the earlier launcher; a new launcher object is returned on each call.
     */
    fun pickLauncher(): SettingsLauncher {

        if (DeviceCheck.isFirstVendor())
           {
               return VendorAutostart()
           }
        else if (DeviceCheck.isSecondVendor())
            {
                return VendorAutoStartChecker()
            }
        else if (DeviceCheck.isThirdVendor())
        {
            return OemAutoStartLauncherAlt()
        }
        else if (DeviceCheck.isFourthVendor())
        {
            return OemAutoStartLauncher()
        }
        else return DefaultSettingsLauncher()
    }





    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls to getInstance still get
         * the same router.
         */
        private val instanceHolder by lazy { SettingsRouter() }
        fun getInstance(): SettingsRouter = instanceHolder
    }



}
