/*
 * Builds the page's views from a binding in onCreateView and returns its root, then calls
 * initLayout from onViewCreated, so subclasses can already use binding there.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Base of the pages built on a binding: [createBinding] makes the views, [initLayout] sets them up. */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set anew for each view; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // The view's lifecycle, not the fragment's, so LiveData bound in the layout stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initLayout()

    abstract fun provideViewModel(): BaseViewModel
}
