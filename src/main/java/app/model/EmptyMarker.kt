/*
 * Defines a marker type whose instances all equal one another, with a fixed hash of 0 and a text
 * form assembled from helper decoding calls.
 */
package app.model

import app.text.helper.TextBuildHelper
import codec.text.ByteStringDecoder

class EmptyMarker {
    /**
     * Any other EmptyMarker counts as equal, regardless of identity.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is EmptyMarker &&
                null === null && null === null && null === null)
    }
    override fun hashCode(): Int {
        return 0
    }
    override fun toString(): String {
        return StringBuilder().apply {
            TextBuildHelper.appendDecodedAndString(byteArrayOf(), 25, this, null)
            TextBuildHelper.appendDecodedAndString(byteArrayOf(), 197, this, null)
            ByteStringDecoder.decode(byteArrayOf(), 97).let { append(it).append(null as Any?) }
        }.let { TextBuildHelper.appendDecodedBytes(byteArrayOf(), 43, it) }
    }
}
