/*
 * Refreshes CyleLorFragment's selection UI whenever the observed selection changes. Depending on
 * holder.type, it rewrites the count label, then switches the select-all box and
 * holder.selectionMode between on and off, and finally redraws the adapter.
 */
package app.clean.media.ui

import androidx.lifecycle.Observer
import app.clean.res.DrawableIds
import app.text.codec.bytes.impl.ByteStringDecoder
import app.text.helper.TextBuildHelper
import shared.strings.StringDecoder

class SelectionObserver<T>(private val holder: CyleLorFragment) : Observer<T> {

    override fun onChanged(selected: T) {
        // The value is cast to List<*>, so a non-list value throws ClassCastException.
        selected as List<*>
        // When holder.type matches neither string, countView keeps its old text.
        when (holder.type) {
            StringDecoder.decode(byteArrayOf(), 149) -> {
                holder.mBinding.countView.let {
                    // The label joins a helper-built prefix, a separator, the selected count and a
                    // unit character.
                    it.text = TextBuildHelper.bindTextViewFromBytes(
                        byteArrayOf(),
                        94,
                        it
                    ).append(ByteStringDecoder.decode(byteArrayOf(), 2)).append(selected.size).append('张')
                        .toString()
                }
            }

            ByteStringDecoder.decode(byteArrayOf(), 18) -> {
                holder.mBinding.countView.let {
                    it.text = TextBuildHelper.setTextFromDecodedBytes(
                        byteArrayOf(),
                        165,
                        it
                    ).append(StringDecoder.decode(byteArrayOf(), 204))
                        .append(selected.size).append('个').toString()
                }

            }
        }
        val processsize = selected.size
        // Select-all is on only for a non-empty selection equal to the item count: 3 of 3 turns it
        // on, while 0 of 0 or null items turn it off.
        if (processsize == 0 || processsize != holder.items?.size) {
            holder.mBinding.selectAllBox.run {
                setBackgroundResource(DrawableIds.cleanup_box_select_all_nor)
            }
            holder.selectionMode = false
        } else {
            holder.mBinding.selectAllBox.run {
                setBackgroundResource(DrawableIds.cleanup_box_select_all_selet)
            }
            holder.selectionMode = true
        }
        // The adapter is refreshed after selectionMode changes so that rebound rows see the new
        // mode.
        holder.getAdapter().notifyDataSetChanged()
    }
}
