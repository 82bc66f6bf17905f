/*
 * Describes a URI along with a title, a start and end time, an owner and a local path. Identity
 * rests on uriString alone, so two grants with the same string are equal and hash alike, whatever
 * their other fields hold.
 */
package app.storage.uri

import android.net.Uri
import app.util.strings.codec.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import guard.strings.StringDecoder
import java.util.Objects

/**
 * Every property is mutable, so changing uriString while an instance is in a HashSet or is a map
 * key changes its hash and breaks lookup.
 */
data class UriGrant(
    var title: String? = null,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var uriString: String? = null,
    var owner: String? = null,
    var uri: Uri? = null,
    var path: String? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps equals symmetric, because a subclass instance never equals
        // a plain UriGrant.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as UriGrant
        return uriString == that.uriString
    }

    override fun hashCode(): Int {
        // Objects.hash still gives a fixed value when uriString is null, so grants with a null
        // string are equal and hash together.
        return Objects.hash(uriString)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 82)).append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 53)).append(startTime)
            .append(ByteStringDecoder.decode(byteArrayOf(), 58)).append(endTime)
            .append(StringDecoder.decode(byteArrayOf(), 172)).append(uriString)
            .append(StringDecoder.decode(byteArrayOf(), 48))
            .append(owner)
            .append(StringDecoder.decode(byteArrayOf(), 236))
            .append(uri)
            .append(StringDecoder.decode(byteArrayOf(), 120)).append(path)
        return TextBuildHelper.closeAndBuild(byteArrayOf(), 223, builder)
    }
}
