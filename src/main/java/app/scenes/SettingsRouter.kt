package app.scenes

import app.autostart.vendor.OemAutoStartLauncher
import app.autostart.vendor.OemAutoStartLauncherAlt
import app.autostart.vendor.VendorAutoStartChecker
import app.autostart.vendor.VendorAutostart
import app.device.rom.DeviceCheck
import app.scenes.settings.DefaultSettingsLauncher
import app.scenes.settings.SettingsLauncher

class SettingsRouter {


    fun pickLauncher(): SettingsLauncher {

        if (DeviceCheck.isVendorA())
           {
               return VendorAutostart()
           }
        else if (DeviceCheck.isVendorB())
            {
                return VendorAutoStartChecker()
            }
        else if (DeviceCheck.isVendorC())
        {
            return OemAutoStartLauncherAlt()
        }
        else if (DeviceCheck.isVendorD())
        {
            return OemAutoStartLauncher()
        }
        else return DefaultSettingsLauncher()
    }





    companion object {
        private val instanceHolder by lazy { SettingsRouter() }
        fun getInstance(): SettingsRouter = instanceHolder
    }



}
