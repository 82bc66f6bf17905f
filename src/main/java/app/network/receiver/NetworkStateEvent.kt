/*
 * Carries one network change: a state, whether a network is available, a numeric type and a string
 * tag. Two events are equal when all four values match, and hashCode combines the same four so
 * that equal events hash alike. toString puts a decoded label before each value.
 */
package app.network.receiver

import app.text.helper.TextBuildHelper
import app.util.codec.strings.bytes.ByteStringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import core.text.StringDecoder

class NetworkStateEvent(
    val networkState: NetworkState,
    val available: Boolean,
    val networkType: Int,
    val tag: String
) {

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode(byteArrayOf(), 202)).append(this.networkState)
            .append(StringDecoder.decode(byteArrayOf(), 129)).append(this.available)
            .append(ByteStringDecoder.decode(byteArrayOf(), 89)).append(this.networkType)
            .append(StringDecoder.decode(byteArrayOf(), 78))
            .append(this.tag)
        return TextBuildHelper.appendDecodedBytes(byteArrayOf(), 223, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStateEvent) return false

        return this.networkState == other.networkState && this.available == other.available && this.networkType == other.networkType && this.tag == other.tag
    }

    override fun hashCode(): Int {
        var result = this.networkState.hashCode()
        // The flag adds 1 or 0, just as the booleans do in AppInfoHelper.
        result = 31 * result + if (this.available) 1 else 0
        result = 31 * result + this.networkType
        result = 31 * result + this.tag.hashCode()
        return result
    }
}
