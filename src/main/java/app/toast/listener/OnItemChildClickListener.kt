package app.toast.listener

import android.view.View
import adapter.BaseQuickAdapter2

/**
 * RecyclerView 子 View 的点击回调。
 *
 * @param adapter  适配器
 * @param view      The view that was clicked itemView | container
 * @param position  所在项在适配器中的位置。
 */
fun interface OnItemChildClickListener {

    fun onItemChildClick(adapter: BaseQuickAdapter2<*, *>, view: View, position:Int)
}
