/*
 * Abstract base fragment that shows a tab's content. On first visibility it sets up the container
 * layout, then gets an Outcome holding a content fragment and passes it to a
 * FragmentContentConsumer. The fragment comes either straight from FragmentHost or from a load
 * through a view model scoped to the activity. Subclasses supply the tab key and may turn on the
 * loading view.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.OpenFragmentTabContainerBinding
import app.diagnostics.MessageLogger
import app.download.model.Outcome
import app.ui.fragment.host.FragmentHost
import common.strings.ByteStringDecoder
import common.strings.StringDecoder
import app.base.ui.BaseBindingFragment
import app.text.helper.TextBuildHelper as ViewHelper
import kotlinx.coroutines.launch

abstract class TabContainerFragment : BaseBindingFragment() {
    companion object {
        const val INITIAL_STATE = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 114)
        }
    }
    /**
     * Scoped to the activity, so every tab container in that activity shares one
     * TabContainerViewModel; lazy, so requireActivity runs only after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = OpenFragmentTabContainerBinding.inflate(inflater, container, false)
        // Called while the binding is built, so an override must not rely on state set later in
        // onFirstVisible.
        if (shouldShowLoading()) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    fun setupContainerLayout() {
        // This cast holds only while createBinding returns this binding type.
        val binding = binding as OpenFragmentTabContainerBinding
        ViewHelper.applyLayoutVisibilityFromBytes(byteArrayOf(), 27, binding.containerLayout, INITIAL_STATE)
    }

    open fun shouldShowLoading(): Boolean = false

    override fun onFirstVisible() {
        super.onFirstVisible()
        MessageLogger.logWarning(
            StringDecoder.decode(byteArrayOf(), 86),
            StringDecoder.decode(byteArrayOf(), 145) + getTabKey()
        )
        setupContainerLayout()
        // These are read on the main thread before launching, so the coroutine works with these
        // values.
        val tabViewModel = viewModel
        val activity = requireActivity()
        val tabKey = getTabKey()
        val consumer = FragmentContentConsumer<Outcome<Fragment>>(this)
        if (tabKey == StringDecoder.decode(byteArrayOf(), 25)) {
            // This tab gets its fragment from the host directly instead of loading data
            val fragment = FragmentHost.shared.createFragment(0, StringDecoder.decode(byteArrayOf(), 145))
            // A null fragment gives an Outcome with code 1 and no fragment; otherwise code 0
            // carries the fragment.
            val outcome: Outcome<Fragment> = if (fragment != null) {
                Outcome(0, ByteStringDecoder.decode(byteArrayOf(), 253), fragment)
            } else {
                Outcome(1, ByteStringDecoder.decode(byteArrayOf(), 53))
            }
            consumer.accept(outcome)
        } else {
            // lifecycleScope cancels this load when the fragment is destroyed, so accept is then
            // never reached.
            lifecycleScope.launch {
                val result = tabViewModel.loadDataSync(activity, tabKey)
                consumer.accept(result)
            }
        }
    }

    abstract fun getTabKey(): String

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
