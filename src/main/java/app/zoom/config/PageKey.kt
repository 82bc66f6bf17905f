/*
 * Value key of two ints: two keys are equal only when both ints match, the hash combines the two
 * ints, and toString builds text from decoded fragments around the two numbers.
 */
package app.zoom.config

import app.text.helper.TextBuildHelper
import support.strings.StringDecoder

/**
 * PageKey
 *
 * Immutable pair of two int values.
 */
internal class PageKey {
    private val first: Int
    private val second: Int

    constructor(first: Int, second: Int) {
        this.first = first
        this.second = second
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        return if (obj !is PageKey) false else first == obj.first && second == obj.second
    }

    override fun hashCode(): Int {
        // For (2, 3) this gives 2*31+3 = 65; Int overflow wraps, and equal keys always get equal
        // hashes.
        return first * 31 + second
    }

    public override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), 22))
        sb.append(first)
        sb.append(StringDecoder.decode(byteArrayOf(), 57))
        sb.append(second)
        return TextBuildHelper.appendDecodedOnly(
            byteArrayOf(-94), 139, sb
        )
    }
}
