/*
 * Wraps a single mutable Int result whose value alone drives equality, hashing and the text form.
 */
package app.store.model

import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper

class ResultHolder {
    var result: Int = 0

    override fun toString(): String {
        // A literal null is appended after the first label, so the text always shows null there.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 117))
            .append(null as Any?)
            .append(TextDecoder.decode(byteArrayOf(), 4)).append(this.result)
        return TextBuildHelper.finishWithDecoded(byteArrayOf(-75), 156, builder)
    }

    override fun hashCode(): Int = this.result

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultHolder) return false
        
        if (this.result != other.result) return false
        
        return true
    }
}
