/*
 * Identifies a guide entry by its name and optional target builder; equals and hashCode use only
 * this pair, so the mutable listener can change without moving a key in a hash set.
 */
package app.guide.key

import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import app.ui.host.RequestTracker
import app.ui.notify.card.host.builder.ViewBuilder

class GuideKey(val name: String, val target: ViewBuilder?)
{
    var listener: RequestTracker? = null

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        return other is GuideKey && name == other.name && target == other.target
    }

    override fun hashCode(): Int
    {
        var result = name.hashCode()
        // A null target hashes as 0, so null-target keys with equal names match.
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(-57), 238, StringBuilder(StringDecoder.decode(byteArrayOf(), 162))
                .append(name).append(StringDecoder.decode(byteArrayOf(), 24)).append(target))
    }
}
