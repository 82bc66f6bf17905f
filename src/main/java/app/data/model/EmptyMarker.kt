/*
 * Defines a stateless marker type whose instances all compare equal and share one hash code, so
 * any two are interchangeable as set members or map keys.
 */
package app.data.model

import app.text.helper.TextBuildHelper
import guard.strings.StringDecoder

class EmptyMarker {
    // All instances are equal to each other
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyMarker
    }

    /**
     * A constant hash agrees with equals, which treats every EmptyMarker as equal to every other.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 74))
        builder.append(false)
        TextBuildHelper.appendDecoded(byteArrayOf(), 129, builder, null)
        return TextBuildHelper.appendDecodedAndBuild(byteArrayOf(-15), 216, builder)
    }
}
