/*
 * Builds the page's view from the subclass's inflateBinding, through the base class's
 * createBinding, and starts the subclass's loading once that view exists.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseBindingFragment

/** lib_common's game pages: [inflateBinding] makes the views, [initLayout] sets them up, then [initData] loads. */
abstract class BaseFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun initData()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    /**
     * initData runs after super.onViewCreated, so the base class has finished its own view setup
     * before the subclass starts loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
