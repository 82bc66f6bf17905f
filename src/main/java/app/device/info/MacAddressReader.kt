/*
 * Reads the device MAC address as a string, first from the network interface whose name matches a
 * decoded constant. Only when that leaves mac null does it read a file at a decoded path.
 * Interface bytes are formatted one by one with a decoded pattern, and the last character is
 * trimmed. The file fallback returns the file's whole text, or null if reading fails.
 */
package app.device.info

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections
import app.shield.strings.codec.runtime.ByteStringDecoder
import textguard.decoder.StringDecoder

/**
 * 获取设备的MAC地址
 */
val mAcAddress: String?
    get() {
        var mac: String? = null
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            var iface: NetworkInterface? = null
            for (nif in all) {
                if (nif.name == ByteStringDecoder.decode(byteArrayOf(), 251)) {
                    iface = nif; break
                }
            }
            if (iface != null) {
                val macBytes = iface.hardwareAddress
                // An interface with no hardware address yields "" rather than null, so the file
                // fallback is skipped.
                if (macBytes == null) {
                    mac = ""
                } else {
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        res1.append(String.format(ByteStringDecoder.decode(byteArrayOf(), 38), b))
                    }
                    // Deletes the last appended character. The guard keeps a zero-length address
                    // from throwing and leaves mac as "".
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    mac = res1.toString()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Reached when no interface name matched, or when an exception was thrown before mac was
        // set.
        if (mac == null) {
            var input: StringWriter? = null
            var reader: BufferedReader? = null
            var fs: FileInputStream? = null
            try {
                fs = FileInputStream(ByteStringDecoder.decode(byteArrayOf(), 112))
                input = StringWriter()
                val buff = CharArray(2048)
                val encoding = StringDecoder.decode(byteArrayOf(), 24)
                val line = BufferedReader(InputStreamReader(fs, encoding)).also { reader = it }
                var n: Int
                // Copies the file in 2048-character chunks until read returns -1. The text is
                // returned unchanged, including any line endings.
                while ((line.read(buff).also { n = it }) != -1) {
                    input.write(buff, 0, n)
                }
                return input.toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closes whichever of the reader, writer and stream were opened, on both success
                // and failure.
                reader?.close()
                input?.close()
                fs?.close()
            }
            return null
        }
        return mac
    }
