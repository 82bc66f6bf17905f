package app.toast.listener

import android.view.View
import adapter.BaseQuickAdapter2

fun interface OnItemClickListener {

    /**
     * 当RecyclerView的项被点击时调用此方法。
     *
     * @param adapter  适配器
     * @param view      The view that was clicked itemView | container
     * @param position  被点击项在适配器中的位置。
     */
    fun onItemClick(adapter: BaseQuickAdapter2<*, *>, view: View, position: Int)
}
