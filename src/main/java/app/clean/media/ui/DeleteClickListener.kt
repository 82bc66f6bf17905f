/*
 * Handles a delete click in DocumentCleanFragment by asking for confirmation, then deleting the
 * selected sources. When ItemSelector holds a selection, it first sends a stat event through
 * StatAgent, keyed by a type string chosen from model.selectedIndex. It then shows a
 * NormalDialogFragment. Its accept callback deletes each source, shrinks model.currentItem,
 * publishes the change through model.pending and EventBus, and then clears the selection. The
 * reject callback only saves a record.
 */
package app.clean.media.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.download.model.MediaSource
import app.ui.selection.ItemSelector
import app.storage3.SettingsStore as MediaStat
import app.ui.state.TypedItem
import app.cache.debug.EventDispatcher as StatAgent
import app.text.codec.bytes.impl.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus
import shared.strings.StringDecoder

class DeleteClickListener(private val owner: DocumentCleanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = ItemSelector.instance.selected
        // An empty selection returns before any stat event or dialog, so nothing is recorded.
        if (selectedItems.isEmpty()) {
            return
        }

        // Tabs 2 and 4 each get their own type value, and every other index, such as 0, falls to
        // the shared default branch.
        val type = owner.model.selectedIndex.let { tab ->
            when (tab) {
                2 -> ByteStringDecoder.decode(byteArrayOf(), 123)
                4 -> ByteStringDecoder.decode(byteArrayOf(), 153)
                else -> StringDecoder.decode(byteArrayOf(), 24)
            }
        }
        // The type is seeded into the parameter object and stored again under a second key before
        // dispatch.
        var mParam = TextBuildHelper.newEntryFromBytes(byteArrayOf(), 165, type)
        val mParams = mParam
        mParams[ByteStringDecoder.decode(byteArrayOf(), 197)] = type
        // The event is dispatched before the dialog appears, so it is sent whether the user later
        // accepts or rejects.
        TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(), 140, StatAgent, mParams)
        with(owner) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            val activity = requireActivity()
            // The type is recomputed inside the callback, so it reflects the tab selected when the
            // user confirms, not when they clicked.
            val mAccept: () -> Unit = {
                val deleteType = when (model.selectedIndex) {
                    2 -> ByteStringDecoder.decode(byteArrayOf(), 123)
                    4 -> ByteStringDecoder.decode(byteArrayOf(), 153)
                    else -> StringDecoder.decode(byteArrayOf(), 24)
                }
                MediaStat.saveRecord(ByteStringDecoder.decode(byteArrayOf(), 21), deleteType)

                for (source in selectedItems) {
                    // 执行删除操作
                    deleteDocument(source)
                    
                    // 将文件从cleanItems中移除
                    val cleanItems = model.currentItem
                    // The item is changed only if it exists and still lists the source, so a
                    // source it does not contain leaves size untouched.
                    if (cleanItems != null) {
                        // 检查当前项目是否包含要删除的资源
                        if (cleanItems.sources?.contains(source) == true) {
                            // 从cleanItems中移除
                            (model.currentItem?.sources as MutableList<MediaSource>).remove(source)
                            // Size drops by the source length: a size of 5000 with a length of
                            // 1200 becomes 3800.
                            model.currentItem?.let {
                                // 修改size属性
                                it.size = model.currentItem?.size!! - source.length
                            }
                            
                            // 通知更新后的cleanItems
                            model.pending.postValue(model.currentItem)
                        }
                    }

                    // This post runs for every source while currentItem is non-null, even when the
                    // source was not in its list.
                    model.currentItem?.let {
                        EventBus.getDefault().post(TypedItem(4, it))
                    }
                }
                // 从选中列表中移除并通知
                ItemSelector.instance.run {
                    // The selection is cleared only after the loop, and observers of
                    // selectedLiveData are then notified.
                    selected.removeAll(selectedItems)
                    selectedLiveData.postValue(this.selected)
                }
            }
            
            // The reject path saves a record with the same tab-derived type but a different first
            // argument.
            val mReject: () -> Unit = {
                val deleteType = when (model.selectedIndex) {
                    2 -> ByteStringDecoder.decode(byteArrayOf(), 123)
                    4 -> ByteStringDecoder.decode(byteArrayOf(), 153)
                    else -> StringDecoder.decode(byteArrayOf(), 24)
                }
                MediaStat.saveRecord(ByteStringDecoder.decode(byteArrayOf(), 215), deleteType)
            }
            
            val mSpannable = SpannableStringBuilder()
            mSpannable.append(StringDecoder.decode(byteArrayOf(), 227))
                
            val mArguments= NormalDialogFragment.DialogBean(
                    StringDecoder.decode(byteArrayOf(), 222),
                    mSpannable,
                    StringDecoder.decode(byteArrayOf(), 90),
                    StringDecoder.decode(byteArrayOf(), 28),
                    mAccept,
                    mReject
                )
            
            // The dialog is attached to the activity's fragment manager under a fixed tag.
            NormalDialogFragment.newInstance(mArguments).let { dialog ->
                dialog.show(activity.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 238))
            }
        }
    }
}
