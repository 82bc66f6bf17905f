/*
 * Holds a mutable record of name, label, count, type and path, whose identity rests on name alone.
 * The data class still generates copy and componentN over all five fields.
 */
package app.model2

import android.text.TextUtils
import app.text.helper.TextBuildHelper
import app.text.secure.strings.impl.StringDecoder
import codec.bytes.ByteStringDecoder
import oOOo0o.oo0Oo00.o00Oo0O0

data class
Record (

        var name:  String = "",
        var label: String = "",
        var count: Int    = 0,
        var type:  String = "",
        var path:  String = ""

)
{

    // 用固定的字符串检查 path
    fun hasPath(): Boolean
    {
        return o00Oo0O0.o00Oo0oo(path, StringDecoder.decode(byteArrayOf(), 250), false, 2)
    }

    // 只按 name 判断是否相等
    override fun equals(other: Any?): Boolean
    {
        // Records with the same name but a different label, count, type or path count as equal.
        // TextUtils.equals compares the two names by content.
        return other is Record && TextUtils.equals(other.name, this.name)
    }

    // Hashes only name to match equals. Because name is a var, changing it while the record is a
    // HashSet element or map key breaks later lookups.
    override fun hashCode() = name.hashCode()

    override fun toString(): String
    {
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 255)).append(name)
                .append(StringDecoder.decode(byteArrayOf(), 185)).append(label)
                .append(ByteStringDecoder.decode(byteArrayOf(), 143)).append(count)
                .append(StringDecoder.decode(byteArrayOf(), 250)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 51)).append(path)
        return TextBuildHelper.buildWithSuffix(byteArrayOf(59), 18, builder)
    }

}
