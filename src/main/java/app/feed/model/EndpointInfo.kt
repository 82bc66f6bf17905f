package app.feed.model

import codec.ByteStringDecoder
import app.text.codec.StringDecoder

class EndpointInfo(val url: String, val path: String) {
    var scheme: String = ""
    var userInfo: String = ""
    var host: String = ""
    var query: String = ""
    var fragment: String = ""

    // 1 or 2 when the url is one of the two known values, 0 otherwise
    fun getKind(): Int {
        if(url.equals(ByteStringDecoder.decode(byteArrayOf(), 233))) return 1
        if(url.equals(StringDecoder.decode(byteArrayOf(), 158))) return 2
        return 0
    }

    fun matchesKind(kind: Int): Boolean {
        return getKind() == kind
    }
}
