package app.cache.debug

import android.os.Build

/** Whether the app runs on an emulator, from the build's fingerprint, model, product and hardware names. */
object EmulatorDetector {

    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE == "goldfish"
                || Build.HARDWARE == "ranchu"
                || Build.PRODUCT.contains("sdk")
    }
}
