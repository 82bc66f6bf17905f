package com.vellafen.baselib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the Wi-Fi module's pages: the binding of [getLayoutId] as the view, the view model of [getViewModel],
 * then the subclass's views, observers and data; [scope] lives as long as the page.
 */
abstract class WifiBaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var mBinding: B

    val mModel: VM by lazy { getViewModel() }

    val scope: CoroutineScope
        get() = lifecycleScope

    abstract fun getViewModel(): VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }
}
