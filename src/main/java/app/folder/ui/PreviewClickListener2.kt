package app.folder.ui

import android.os.Bundle
import android.view.View
import app.core.strings.codec.ByteStringDecoder
import app.data.entity.RecycledItem
import app.folder.base.adapter.listener.ItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecoder

class PreviewClickListener2(private val preview: RecycledCleanupFragment) : ItemClickListener {
    override fun onItemClick(itemView: View, position: Int, data: Any?) {
        val track = data as RecycledItem
        val bundle = Bundle().apply {
            putParcelable(ByteStringDecoder.decode(byteArrayOf(),109), track)
            putString(StringDecoder.decode(byteArrayOf(),163), RecycledCleanupFragment.getArgument(preview))
        }

        ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(),144))
            .withBundle(ByteStringDecoder.decode(byteArrayOf(),168), bundle)
            .navigation()
    }
}
