/*
 * Binds list items through data-binding holders: each holder binds its item view once, and each
 * bind passes the item to the holder and flushes its bindings.
 */
package app.ui.base.binding2

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import oo00O0oO.oO000OO0.o0oo0oo.oOOoo0O0

abstract class BaseRecyclerAdapter<T> : oOOoo0O0<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(viewHolder: View) :
        RecyclerView.ViewHolder(viewHolder) {
        /**
         * Throws if the item view is not a data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind<DB>(viewHolder)!!

        abstract fun bindData(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Any other holder type throws ClassCastException here.
        holder as BindingViewHolder<T, *>
        holder.bindData(item)
        // Applies the new data now instead of on the next frame.
        holder.binding.executePendingBindings()
    }
}
