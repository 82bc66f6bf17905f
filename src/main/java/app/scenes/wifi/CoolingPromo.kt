/*
 * Supplies a landing scene with id 29 and, when asked to show it, opens app settings through the
 * launcher the router picks, logs whether that call succeeded, reloads the scenes and reports
 * success.
 */
package app.scenes.wifi

import android.content.Context
import app.common.security.strings.StringDecoder
import app.device.Logger
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import app.scenes.SettingsRouter
import oO0Oo0Oo.OooOO0o.o0oo0oo

open class CoolingPromo : ScenesLandingController() {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            o0oo0oo.oOo0o0O0(byteArrayOf(81, 109, -21, -122, 53, -121, 85, -27, 3, -31, 88, 19, -48, 95, -6, -21, -71, 89, -15, -42, 46, -10, -51, -127, -77, 17, 104, -123, 12), 223)
        }
    }

    override fun createSceneInfo(): SceneInfo {
        // The four empty strings fill the middle text slots, so only the first three text fields
        // and the last one carry decoded text.
        return SceneInfo(
            29,
            StringDecoder.decode(byteArrayOf(97, 64, 64, -39, 73, -11), 251),
            StringDecoder.decode(byteArrayOf(69, -14, 122, -125, -15, -83, 53, -94, -65, -121, 0, -117, 90), 227),
            o0oo0oo.oOo0o0O0(byteArrayOf(-5, -54, 48, -95, 114, -28, -16, -22, -46, -58, -31, -87, -18, 50, -85, -90, -46, -127), 199),
            "", "", "", "", o0oo0oo.oOo0o0O0(byteArrayOf(48, 75, 5, -62, 126, 115, -46, -55, 82, 67, 75, 119, 58, -2, -40, 56, 76, -19, -117, -97, -19, -110, -85, 118, -36, -85, 1, -37, -39, -54, -72, 3, -17, -34, 9, 81, 54, 46, -10, -50, -85, -36, 48), 66)
        )
    }

    override fun tryShowScenes(context: Context): Boolean {
        val available = SettingsRouter.getInstance().pickLauncher().openAppSettings(context)
        Logger.log(o0oo0oo.oOo0o0O0(byteArrayOf(-124, -68, -59, -29, -107, 24), 104), o0oo0oo.oOo0o0O0(byteArrayOf(26, -28, -45, 123, 87, 51, 104), 199) + available)
        reloadScenes()
        // Returns true even when openAppSettings returned false, so callers see the attempt as
        // handled either way and the outcome only reaches the log.
        return true
    }
}
