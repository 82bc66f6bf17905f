/*
 * Watches the selected list of DocumentSortFragment, writes a count label and sets the select-all
 * button and the selecting flag by whether every document is selected.
 */
package app.clean.media.ui

import androidx.lifecycle.Observer
import app.clean.res.DrawableIds
import app.download.model.MediaSource
import app.util.text.helper.TextStyles
import common.strings.StringDecoder

class SelectionCountObserver<T>(
    @JvmField val fragment: DocumentSortFragment
) : Observer<T> { override fun onChanged(result: T) {
    // 已选数量与全部条目数量一致时显示全选状态
    val requestEntries = result as List<MediaSource>
    // The label joins a styled decoded prefix, a second decoded string, the list size and the
    // character 个.
    fragment.mBinding.countText.text = TextStyles.setTextFromDecodedBytes(
        byteArrayOf(), 192,
        fragment.mBinding.countText
    ).append(StringDecoder.decode(byteArrayOf(), 82))
        .append(requestEntries.size).append('个').toString()

    // With 5 selected of 5 documents, the button shows as selected; an empty selection or null
    // documents never counts as all selected.
    if (requestEntries.isNotEmpty() && requestEntries.size == fragment.documents?.size) {
        fragment.mBinding.selectAllButton.setBackgroundResource(DrawableIds.cleanup_box_select_all_selet)
        fragment.selecting = true
        // Both branches refresh the adapter so rows redraw with the new selecting value.
        fragment.adapter.notifyDataSetChanged()
    } else {
        fragment.mBinding.selectAllButton.setBackgroundResource(DrawableIds.cleanup_box_select_all_nor)
        fragment.selecting = false
        fragment.adapter.notifyDataSetChanged()
    }
}
}
