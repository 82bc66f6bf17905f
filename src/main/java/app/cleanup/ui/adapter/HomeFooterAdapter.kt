/*
 * Renders footer rows for a RecyclerView of Int items; each HomeFooterHolder turns its number into
 * one sentence and highlights only that number, reading the app context from AppHolder.
 */
package app.cleanup.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.module.base.AppHolder
import app.device.TextSpans
import app.ui.base.binding.BindingListAdapter
import app.cleanup.scenes.LayoutRes
import app.cleanup.scenes.StringRes
import app.cleanup.scenes.databinding.SceneItemHomeFooterBinding
import app.util.strings.codec.bytes.ByteStringDecoder
import strings.codec.StringDecoder

class HomeFooterAdapter : BindingListAdapter<Int>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HomeFooterHolder(inflater.inflate(LayoutRes.scenes_item_home_footer, parent, false))
    }

    inner class HomeFooterHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: Any?) {
            // The cast throws ClassCastException for null or non-Int data, and these digits are
            // the only text that gets recoloured.
            val itemTip = (data as Int).toString()
            // Joins the app name, a decoded string, the number and a fixed trailing character:
            // item 7 puts "7" third, and TextSpans gives it a colour parsed from another decoded
            // string.
            val fullTip = AppHolder.getContext().getText(StringRes.app_name).toString() + StringDecoder.decode(byteArrayOf(), 34) + itemTip + '\u5929'
            (binding as SceneItemHomeFooterBinding).footerText.setText(TextSpans.highlightColor(fullTip, arrayOf(itemTip), Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 207))))
        }
    }
}
