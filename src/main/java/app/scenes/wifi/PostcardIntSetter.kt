/*
 * Adds an integer extra of 4 to an ARouter Postcard, keyed by a TextCipher-decoded name.
 */
package app.scenes.wifi

import app.protect.strings.codec.impl.TextCipher
import com.alibaba.android.arouter.facade.Postcard

object PostcardIntSetter : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(TextCipher.decode(byteArrayOf(), 21), 4)
    }

}
