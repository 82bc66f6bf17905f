/*
 * An ARouter postcard callback that puts one int extra, value 2, under a decoded key.
 */
package app.scenes.wifi

import app.util.strings.StringDecoder
import com.alibaba.android.arouter.facade.Postcard

object RouteIntArgSetter : (Postcard) -> Unit {
        override fun invoke(postcard: Postcard) {
            postcard.withInt(StringDecoder.decode(byteArrayOf(), 114), 2)
        }
}
