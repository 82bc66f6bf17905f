package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the pages built on a binding: [createBinding] makes the views, [initLayout] sets them up,
 * [onFirstVisible] runs at the page's first resume; [scope] lives as long as the page.
 */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    val scope: CoroutineScope
        get() = lifecycleScope

    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstVisible()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun initLayout() {}

    open fun onFirstVisible() {}
}
