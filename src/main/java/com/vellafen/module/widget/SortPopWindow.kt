/*
 * Pops up a full-width list of sort entries from its own layout, each row showing an entry's key
 * and marked selected when the entry is enabled. setData records the first enabled key as
 * selectedKey and refills the adapter; row taps go to a SortItemClickListener built with this
 * window, and touches pass through a PopupTouchListener built the same way.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.R
import app.store.model.FlaggedEntry
import app.ui.popup.PopupTouchListener
import app.ui.popup.SortItemClickListener
import cleanup.base.adapter.listener.ItemClickListener

/** The sort choices of a [TxTab]: a list of entries, the one with [selectedKey] marked. */
class SortPopWindow(context: Context) : PopupWindow(context) {

    /**
     * Null until setData runs, and null when no entry is enabled.
     */
    var selectedKey: String? = null
    val adapter = SortAdapter()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        val list = view.findViewById<RecyclerView>(R.id.sort_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The listener is set on the adapter before any rows are bound, so every row gets it.
        adapter.itemClickListener = SortItemClickListener(this)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(PopupTouchListener(this))
    }

    fun setData(items: List<FlaggedEntry>) {
        // With entries a (off), b (on), c (on), selectedKey becomes b; with none enabled it
        // becomes null.
        selectedKey = items.firstOrNull { it.enabled }?.key
        adapter.setItems(items)
    }

    class SortAdapter : RecyclerView.Adapter<SortAdapter.Holder>() {
        private val items = ArrayList<Any>()
        var itemClickListener: ItemClickListener? = null

        fun getItems(): List<Any> = items

        /**
         * Copies the elements, so later changes to the caller's list show only after another
         * setItems.
         */
        fun setItems(list: List<Any>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_sort, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Items are read as FlaggedEntry; any other type fails this cast.
            val entry = items[position] as FlaggedEntry
            holder.name.text = entry.key
            // The selected state marks the enabled entry, so more than one row can show as
            // selected.
            holder.name.isSelected = entry.enabled
            // The listener gets the row view, the position bound here and the entry.
            holder.itemView.setOnClickListener { view ->
                itemClickListener?.onItemClick(view, position, entry)
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.sort_name)
        }
    }
}
