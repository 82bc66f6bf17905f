/*
 * After a one-second delay, on Android P and later, it compares the hash from CertificateHasher
 * with a decoded constant and returns whether they are equal. On older versions it returns true
 * without checking.
 */
package app.scene.data.model.impl

import android.os.Build
import app.core.util.text.codec.ByteStringDecoder
import app.device.info.CertificateHasher
import app.device.info.ProbeLog
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import util.text.StringDecoder

internal class CheckAppExceptionCoroutine {
    suspend operator fun invoke():Boolean{
        return coroutineScope {
            delay(1000L)
            var result = true
            // Below API 28 nothing is checked, so result keeps its initial true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val trustedHashSha256 = CertificateHasher.getCertificateHash()
                ProbeLog.logError(
                    ByteStringDecoder.decode(byteArrayOf(), 0xBF),
                    StringDecoder.decode(byteArrayOf(), 0xD2) + trustedHashSha256
                )
                ProbeLog.logError(
                    StringDecoder.decode(byteArrayOf(), 102),
                    ByteStringDecoder.decode(byteArrayOf(), 240)
                )
                // Only this equality decides the result. The two log calls above do not affect it.
                result = ByteStringDecoder.decode(byteArrayOf(), 246) == trustedHashSha256
            }
            result
        }
    }
}
