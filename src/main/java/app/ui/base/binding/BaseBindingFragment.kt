/*
 * Base fragment that builds its root view from a data binding and reacts to the view model's
 * finish and loading flags. mBinding is assigned only in onCreateRootView, and it must be set by
 * the time super.onCreateView returns, because the next step reads it and then starts observers
 * against the view lifecycle.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.text.helper.StringDecoder
import app.text.helper.TextBuildHelper
import app.ui.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : CommonViewModel> : BaseFragment() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 143)
    }

    lateinit var mBinding: T


    val mModel: VM by lazy { getViewModel() }

    open fun initObserver() {
        // finishes the host activity once the flag check passes
        mModel.finishFlag.observe(viewLifecycleOwner) {
            if (TextBuildHelper.booleanCheckFlag(byteArrayOf(-99, -23), 244, it)) activity?.finish()
        }
        // Any emitted value hides loading; the payload is never read.
        mModel.loadingFlag.observe(viewLifecycleOwner) {
            hideLoading()
        }
    }


    abstract fun getViewModel(): VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Returns 0 because the layout comes from getLayoutId, inflated in onCreateRootView.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false leaves attaching to the fragment machinery; container only supplies layout
        // params.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Checked because mBinding is lateinit. Clearing lifecycleOwner stops the binding from
        // tracking a view lifecycle that has ended.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }


}
