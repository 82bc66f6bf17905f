package app.base.core.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** List adapter over [list]: subclasses make and bind the holders; [inflater] comes from [context]. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(
    val context: Context,
    private val list: MutableList<T>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getElementAtOffset(index: Int): T? = list?.getOrNull(index)

    override fun getItemCount(): Int = list?.size ?: 0
}
