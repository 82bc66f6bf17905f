/*
 * Shows a pre-install pop-up page whose content depends on the type of the config held by an
 * activity-scoped AdSplashViewModel. When that config is a TabController, it fills a title block
 * and a four-column grid of at most four pages. When it is an AppInstallScene, it shows one app's
 * icon and name. For any other config it reports false to the pending callback. In the first two
 * cases a pointing finger is drawn over the action button once that button has a layout, and
 * onDestroyView asks the first helper to remove it.
 */
package app.install.preinstall.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ad.reward.internal.handlers.AdSplashViewModel
import app.common.lib.base.fragment.binding.BaseBindingFragment
import app.download.model.BiConsumer
import app.runtime.invoke.call.core.ReflectInvoker
import app.guard.strings.runtime.StringDecoder
import app.install.core.feature.scenes.model.types.AppInstallScene
import app.install.preinstall.listener.ConfirmClickListener
import app.library.model.AppShortcut
import app.news.popup.TabController
import app.page.databinding.NfFragmentScenesPreApkBinding
import app.tasks.scenes.PreApkAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.zz.utils.FingerHelper
import oO0Oo0Oo.OooOO0o.o0oo0oo

class ScenesPreFragment : BaseBindingFragment<NfFragmentScenesPreApkBinding>() {

    /**
     * Set by newInstance; the declined branch of onFirstVisible calls it and then nulls it, so it
     * fires only once from there.
     */
    var pendingCallback: BiConsumer<Fragment, Boolean>? = null
    /**
     * Delegates to pendingCallback, so reading or writing either name touches the same value.
     */
    var callback: BiConsumer<Fragment, Boolean>? by this::pendingCallback

    /**
     * Scoped to the host activity, so it is shared with anything else that asks the same activity
     * for this view model; it is built on the first read of viewModel.
     */
    val viewModelLazy: Lazy<AdSplashViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }
    val viewModel: AdSplashViewModel
        get() = viewModelLazy.value
    var fingerView: View? = null

    /**
     * Registers one view type: each AppShortcut item is bound by PreApkAdapter.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(AppShortcut::class, PreApkAdapter())
        }
    }
    /**
     * Draws the finger in the TabController branch and is the helper onDestroyView asks to remove
     * it.
     */
    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 96),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 165),
            true,
            this
        )
    }

    /**
     * Second helper, used only by the AppInstallScene branch.
     */
    val fingerHelperLazy: Lazy<FingerHelper> = lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 128),
            o0oo0oo.oOo0o0O0(byteArrayOf(), 217),
            true,
            this
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            NfFragmentScenesPreApkBinding = NfFragmentScenesPreApkBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView is still null here when no finger was shown.
        fingerHelper.removeFinger(fingerView)
    }

    /**
     * The order of the type checks matters: the TabController branch returns early, so it skips
     * the confirm listener that is set at the end.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        val config = viewModel.config
        if (config is TabController) {
            binding.tvTitle.text = viewModel.config.currentItem().title
            binding.tvSummary.text = viewModel.config.currentItem().subtitle
            binding.btnAction.text = viewModel.config.currentItem().buttonText
            // Waits for the button's layout so the finger is placed against real bounds; isVisible
            // is checked again because the fragment may be hidden by then.
            binding.btnAction.doOnLayout {
                if (isVisible) {
                    fingerView = fingerHelper.showFinger(
                        binding.rootLayout,
                        binding.btnAction, size = 130f
                    )
                }
            }
            config.currentPages()?.let { pages ->
                // reflective call through an encoded method name
                if (ReflectInvoker.invoke(byteArrayOf(), 124, binding.rvApps) == null) {
                    binding.rvApps.adapter = adapter
                }
                // Caps the grid at one row of four: 6 pages give the first 4 as a subList view,
                // while 3 pages are used as they are.
                val items = if (pages.size < 4) {
                    pages
                } else {
                    pages.subList(0, 4)
                }
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
            // Four columns, matching the cap of four items above.
            binding.rvApps.layoutManager = GridLayoutManager(requireContext(), 4)
            // This page uses its own install listener in place of the confirm listener set at the
            // end.
            binding.btnAction.setOnClickListener(InstallClickListener(this))
            return
        }
        val scene = viewModel.config
        if (scene !is AppInstallScene) {
            // nothing to install here, report the scene as declined
            pendingCallback?.accept(this, false)
            pendingCallback = null
        } else {
            binding.titleText.text = viewModel.config.currentItem().title
            binding.contentText.text = viewModel.config.currentItem().content
            binding.button.text = viewModel.config.currentItem().buttonText
            // appRef may no longer hold an app; in that case the icon and name keep their layout
            // defaults.
            val app = scene.appRef.get()
            if (app != null) {
                binding.appIcon.setImageDrawable(app.icon)
                binding.appName.text = app.label
            }
            val button = binding.button
            // If the button already has a valid layout, the finger is shown at once, because no
            // further layout pass may come to trigger a listener.
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) {
                    fingerView = fingerHelperLazy.value.showFinger(
                        binding.rootLayout, binding.button, size = 130f
                    )
                }
            } else {
                // show the finger once the button has been laid out
                button.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
        }
        // Reached by both the declined branch and the AppInstallScene branch.
        binding.button.setOnClickListener(ConfirmClickListener(this))
    }

    companion object {
        /** The page for a pop-up of its own: [callback] hears whether the user went on. */
        fun newInstance(callback: BiConsumer<Fragment, Boolean>): ScenesPreFragment =
            ScenesPreFragment().also { it.pendingCallback = callback }

        init {
            // decoded when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), 161)
            StringDecoder.decode(byteArrayOf(), 217)
        }
    }
}
