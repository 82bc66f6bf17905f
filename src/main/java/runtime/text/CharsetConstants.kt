package runtime.text

import java.nio.charset.Charset

/** The charset the app's texts are kept in. */
object CharsetConstants {
    @JvmField
    val defaultCharset: Charset = Charsets.UTF_8
}
