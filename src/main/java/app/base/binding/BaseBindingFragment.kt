package app.base.binding

import androidx.databinding.ViewDataBinding

/**
 * Base of the pages built on a binding: [inflateBinding] makes the views, [initLayout] sets them up
 * ([app.common.lib.base.fragment.binding.BaseBindingFragment] over any binding).
 */
abstract class BaseBindingFragment : app.common.lib.base.fragment.binding.BaseBindingFragment<ViewDataBinding>() {

    abstract override fun initLayout()
}
