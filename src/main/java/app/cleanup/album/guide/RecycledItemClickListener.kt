package app.cleanup.album.guide

import android.view.View
import app.model2.Record
import app.cleanup.base.adapter.listener.ItemClickListener
import app.storage2.AppStorage
import app.text.helper.TextBuildHelper

class RecycledItemClickListener(val owner: RecycledConfirmDialog) :
    ItemClickListener<Record> {
    override fun onItemClick(
        view: View,
        position: Int,
        item: Record
    ) {
        AppStorage.instance.putString(
            TextBuildHelper.subTwoAppendTwo(byteArrayOf(), 165, StringBuilder(), item.name)
        )
        owner.dismiss()
        if (item.type.isNotEmpty()) {
            owner.mode?.onItemClick(view, position, item)
        }
    }
}
