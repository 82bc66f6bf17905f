/*
 * Produces an uppercase hex fingerprint, with a colon between bytes, of the app's own first
 * signing certificate. getCertificateHash reads the signing info from the package manager and
 * rebuilds the certificate with a CertificateFactory. It then digests the certificate's encoded
 * form and passes the digest bytes to toHex. Any exception is printed and the result is null.
 */
package app.device.info

import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale
import app.shield.strings.codec.runtime.ByteStringDecoder
import textguard.decoder.StringDecoder
import app.module.base.AppHolder

/**
 * 证书工具类
 */
object CertificateHasher {

    /**
     * Runs both decoders once, when the object is first used, and discards their results.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 253)
        ByteStringDecoder.decode(byteArrayOf(), 107)
    }

    @JvmStatic
    fun toHex(values: ByteArray): String {
        val builder = StringBuilder(values.size * 2)
        for (i in values.indices) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff" and only the
            // last two digits are kept. A value below 16, such as 5, gives "5" and is padded to
            // "05".
            var hex = Integer.toHexString(values[i].toInt())
            val len = hex.length
            if (len == 1) {
                hex = "0$hex"
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len)
            }
            builder.append(hex.uppercase(Locale.getDefault()))
            // The separator goes only between bytes, so {0x0A, 0xFF} becomes "0A:FF" with no
            // trailing colon.
            if (i < values.size - 1) {
                builder.append(':')
            }
        }
        return builder.toString()
    }

    /**
     * 获取当前证书Hash值
     */
    @JvmStatic
    fun getCertificateHash(): String? {
        var hashEx: String? = null
        try {
            val application = AppHolder.baseAppComponent.getApplication()
            // The !! throws if signingInfo is null, and the Exception catch turns that into a null
            // result.
            val signingInfo = application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!

                // Only the first signer is hashed. An empty signer array throws and also ends in
                // null.
                val certificateBytes: ByteArray? = signingInfo.apkContentsSigners[0].toByteArray()

                val stream = ByteArrayInputStream(certificateBytes)
                val cerFactory = CertificateFactory.getInstance(ByteStringDecoder.decode(byteArrayOf(), 15))
                val certificate: Certificate = cerFactory.generateCertificate(stream)

                val messageDigest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 221))
                val signatureBytes = messageDigest.digest(certificate.encoded)
                hashEx = toHex(signatureBytes)
        } catch (noex: NoSuchFieldError) {
            noex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }



        return hashEx
    }
}
