/*
 * Decides whether a feature is on for this device by choosing a flag string from the current
 * session's config and reading the character for the running Android version.
 */
package app.launch.tasks

import android.os.Build
import app.config.SessionManager
import app.device.DeviceCheck

object DeviceFlagChecker {

    @JvmStatic
    fun isEnabledOnDevice(): Boolean {
        val config = SessionManager.currentSession()?.cConfig
        val flags = when {
            DeviceCheck.usesThemeFlags() -> config?.theme
            DeviceCheck.usesChannelFlags() -> config?.channel
            DeviceCheck.usesLanguageFlags() -> config?.language
            DeviceCheck.usesRegionFlags() -> config?.region
            else -> null
        }

        return flags?.let { flagString ->
            val sdk = Build.VERSION.SDK_INT
            // N or N_MR1 give 1 and P gives 3. Versions past Q keep counting from 4, so SDK 30 (Q
            // is 29) gives 30 - 29 + 4 = 5.
            val index = when (sdk) {
                Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> 1
                Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> 2
                Build.VERSION_CODES.P -> 3
                Build.VERSION_CODES.Q -> 4
                // 低于 N 取第 0 位，其余处理未来版本
                else -> if (sdk < Build.VERSION_CODES.N) 0 else sdk - Build.VERSION_CODES.Q + 4
            }
            // Only '1' means on. A string that is too short, like a missing one, falls to the
            // default: off when channel or theme flags apply, else on.
            flagString.toCharArray().getOrNull(index)?.let { it == '1' }
        } ?: !(DeviceCheck.usesChannelFlags() || DeviceCheck.usesThemeFlags())
    }
}
