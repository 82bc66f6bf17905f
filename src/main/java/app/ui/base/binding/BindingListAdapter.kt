package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseListAdapter

abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {


    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val mBinding: DB = DataBindingUtil.bind(view)!!


        abstract fun bindData(item: T)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bindData(item)
            mBinding.executePendingBindings()
        }

    }
}
