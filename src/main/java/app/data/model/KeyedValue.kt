/*
 * Holds an integer code with an optional label and an optional value of any type. Equality and
 * hashing come from the data class over all three properties.
 */
package app.data.model

import app.text.helper.TextBuildHelper
import guard.strings.StringDecoder

/**
 * label and value default to null, so a code alone is enough to build one.
 */
data class KeyedValue<T>(val code: Int, val label: String? = null, val value: T? = null) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 230)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 251)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 34)).append(value)
        return TextBuildHelper.closeAndBuild(byteArrayOf(), 74, builder)
    }

    companion object
}
