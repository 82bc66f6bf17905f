/*
 * Supplies a postcard callback that attaches the bound Wi-Fi item as a parcelable extra under a
 * decoded key.
 */
package app.fragment.launcher

import com.alibaba.android.arouter.facade.Postcard

import kotlin.jvm.internal.Lambda

import app.base.security.strings.StringCipher
import app.network.receiver.WifiApInfo

class PostcardParcelableAction(val item: WifiApInfo) : Lambda<Unit>(1), (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        // Changes the given postcard in place, and every invocation adds the same item.
        postcard.withParcelable(
            StringCipher.decode(
                byteArrayOf(), 8
            ), item
        )
    }
}
