package ads.presentation.dialog

import app.util.text.codec.impl.StringDecoder

/** The flow node types that pick the unlock-ad page and the fallback page. */
object ActionKeys {
    @JvmField
    val placementId: String = StringDecoder.decode(byteArrayOf(), 18)

    @JvmField
    val flowName: String = StringDecoder.decode(byteArrayOf(), 19)
}
