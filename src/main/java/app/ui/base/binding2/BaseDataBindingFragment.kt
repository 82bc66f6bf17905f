/*
 * Gives fragments a data-binding view and a view model: onCreateView inflates the subclass's
 * layout and ties the binding to the view lifecycle, and onDestroyView unbinds it. The view model
 * is built through createViewModel on first access.
 */
package app.ui.base.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.ui.base.fragment.BaseFragment
import app.ui.base.fragment.BaseViewModel

abstract class BaseDataBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var binding: T
    /**
     * Created once per fragment instance, not per view, so it outlives view recreation.
     */
    val viewModel by lazy { createViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // LiveData used in the layout is then observed only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when the binding was never assigned, where reading it would throw.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    protected abstract fun createViewModel(): VM

    @LayoutRes
    protected abstract fun getLayoutId(): Int
}
