/*
 * On item click, opens a routed screen through ARouter, passing a bundle that holds the clicked
 * item as a Parcelable and the fragment's argument string.
 */
package app.folder.ui

import android.os.Bundle
import android.view.View
import app.core.strings.codec.ByteStringDecoder
import app.data.entity.RecycledItem
import app.ui.base.MenuCallbacks
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder

class PreviewClickListener2(private val preview: RecycledCleanupFragment) : MenuCallbacks.ItemClickListener<RecycledItem> {
    override fun onItemClick(itemView: View, position: Int, item: RecycledItem) {
        val track = item
        val bundle = Bundle().apply {
            putParcelable(ByteStringDecoder.decode(byteArrayOf(),109), track)
            putString(StringDecoder.decode(byteArrayOf(),163), preview.argument)
        }

        // The route path and the key for the nested bundle are decoded at call time, so the target
        // reads the item and argument from inside that nested bundle.
        ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(),144))
            .withBundle(ByteStringDecoder.decode(byteArrayOf(),168), bundle)
            .navigation()
    }
}
