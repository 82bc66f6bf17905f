/*
 * Callback for a long press on a child view that returns a Boolean result.
 */
package app.toast.listener

import android.view.View
import adapter.BaseQuickAdapter2

/**
 * RecyclerView 子 View 的长按回调。
 */
fun interface OnItemChildLongClickListener {

    fun onItemChildLongClick(adapter: BaseQuickAdapter2<*, *>, view: View, position: Int): Boolean
}
