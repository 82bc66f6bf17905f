/*
 * Base activity that inflates its layout through data binding and finishes itself when the view
 * model's finishFlag receives true. The binding is assigned in initView and unbound in onDestroy.
 */
package app.ui.base.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.text.helper.StringDecoder
import app.ui.base.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : CommonViewModel> : BaseActivity() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 171)
    }

    lateinit var binding: T


    /**
     * Built on first access, which happens when initView subscribes to finishFlag.
     */
    val model by lazy { createViewModel() }

    abstract fun createViewModel(): VM


    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        model.finishFlag.observe(this, FinishObserver<Boolean>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
