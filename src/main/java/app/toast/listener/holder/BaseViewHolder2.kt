package app.toast.listener.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 关联数据基础类
 */
abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * 数据绑定
     */
    abstract fun bindData(data: T)
}
