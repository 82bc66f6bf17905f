/*
 * Fragment base that inflates its layout through AdHolder and runs initData once per created view,
 * only while the view exists, the fragment is resumed and it is not hidden. Each lifecycle
 * callback updates its flag and retries, so the last condition met triggers the load.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.core.ui.fragment.BindingFragment
import kit.binding.AdHolder

abstract class BaseBindingFragment <T: ViewDataBinding>: BindingFragment<T>() {

    private var viewCreated = false
    private var resumed = false
    /**
     * Reset to true in onCreateView, so a recreated view loads again; cleared as soon as initData
     * runs.
     */
    private var initPending = true

    private fun initDataIfReady() {
        if (!initPending || !viewCreated || !resumed || isHidden) return
        initPending = false
        initData()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPending = true
        binding = AdHolder.inflate(inflater,getLayoutId(), container, false)
        viewCreated = true
        initDataIfReady()
        return binding.root
    }

    abstract fun getLayoutId():Int

    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    /**
     * Unhiding retries the load, which matters when the fragment resumed while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 再次可见/切回
            initDataIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        initDataIfReady()
    }

}
