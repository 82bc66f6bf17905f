package app.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Base of the pages built on a binding: [createBinding] makes the views, [initLayout] sets them up,
 * [onFirstVisible] runs at the page's first resume; [scope] lives as long as the page
 * ([app.common.lib.base.fragment.binding.BaseBindingFragment] over any binding).
 */
abstract class BaseBindingFragment : app.common.lib.base.fragment.binding.BaseBindingFragment<ViewDataBinding>() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)
}
