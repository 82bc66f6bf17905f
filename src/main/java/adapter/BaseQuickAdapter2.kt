package adapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over its [data] items, which the item click listeners of app.toast.listener name as their source. */
abstract class BaseQuickAdapter2<T, VH : RecyclerView.ViewHolder>(
    val data: MutableList<T> = mutableListOf()
) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = data.size
}
