package app.toast.listener

import android.view.View
import adapter.BaseQuickAdapter2

/**
 * 当RecyclerView的项被长按时调用此方法。
 *
 * @param adapter  适配器
 * @param view      The view that was clicked itemView | container
 * @param position  被长按项在适配器中的位置。
 *
 * @return 回调消耗了长按则为true，否则为false
 */
fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseQuickAdapter2<*, *>, view: View, position:Int): Boolean
}
