/*
 * Wraps one read-only Boolean so that equality, hash code and text form all depend on that flag
 * alone.
 */
package app.flags

import app.text.helper.TextBuildHelper
import app.text.secure.strings.impl.StringDecoder

// 只读的布尔开关
class FlagBox (val enabled: Boolean)
{

    override fun equals(other: Any?): Boolean
    {
        return other === this || (other is FlagBox && this.enabled == other.enabled)
    }

    override fun hashCode(): Int
    {
        // Yields 1 for true and 0 for false, so equal boxes always hash alike.
        return if (enabled) 1 else 0
    }

    override fun toString(): String
    {
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 233))
                .append(enabled)
        return TextBuildHelper.buildWithSuffix(byteArrayOf(-61), 234, builder)
    }

}
