/*
 * Binds the item view to a data binding once, when the holder is built. Each bindData call runs
 * the subclass's bindingData and then calls oo00OOO on the binding.
 */
package app.toast.listener.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import binding.AdHolder

/**
 * Databinding文件的基类
 */
abstract class BaseBindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {

    /**
     * The `!!` throws if bind returns null, so construction fails.
     */
    val mBinding = AdHolder.bind<DB>(view)!! as DB

    abstract fun bindingData(data: T)

    override fun bindData(data: T) {
        bindingData(data)
        mBinding.oo00OOO()
    }
}
