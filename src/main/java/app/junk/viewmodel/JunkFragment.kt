/*
 * Drives a Lottie-based junk-size scene with two view models: a fragment-scoped JunkViewModel
 * holds the media items and their total size, and an activity-scoped ScenesViewModel, reached
 * through mModel, holds the scene config and ad state and runs animations and tasks. initData
 * loads the items from RouteRegistry, and initObserver keeps the size and unit labels in step with
 * the total-size LiveData. The overrides observeAnimation, bindTitle and bindContent each show or
 * hide the size views and start a different animation with the caller's callback. Visibility
 * changes are forwarded to stateCallback, which getInstance sets.
 */
package app.junk.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.service.router.api.registry.RouteRegistry
import app.framework.base.core.util.format.SizeFormatter
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import app.download.model.Consumer
import app.download.model.MediaSource
import app.lib.scenes.LayoutRes
import app.lib.scenes.ViewIds
import app.lib.scenes.databinding.FragmentBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.task.scenes.TaskFragment
import app.diagnostics.FragmentHelper
import app.support.crypto.text.StringDecoder
import app.support.strings.builder.StringHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import shared.crypto.TextDecoder

class JunkFragment : LottieFragment() {

    // Receives the state passed to onStateChanged
    var stateCallback: Consumer<Boolean>? = null

    /**
     * Built on first read of activityViewModel; ViewModelProvider(this) stores it in this
     * fragment's ViewModelStore, so it lives as long as the fragment.
     */
    private val viewModelLazy: Lazy<JunkViewModel> =
        lazy {
            ViewModelProvider(
                this,
                JunkViewModelFactory()
            ).get(JunkViewModel::class.java)
        }

    override fun getLayoutId(): Int {
        return LayoutRes.scenes_fragment_junk
    }

    /**
     * Every call asks the activity's ViewModelProvider, so repeated calls and other fragments of
     * the same activity receive the same ScenesViewModel.
     */
    override fun getViewModel(): CommonViewModel = ViewModelProvider(
        requireActivity(),
        CoolDownViewModelFactory()
    ).get(ScenesViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        // Observed with viewLifecycleOwner so the binding is only touched while the view exists;
        // each emission is cast to Long before being formatted.
        activityViewModel.totalSizeLiveData.observe(viewLifecycleOwner, Observer {
            val size = it as Long
            (mBinding as FragmentBinding).tvSize.text = SizeFormatter.formatNumber(size)
            (mBinding as FragmentBinding).tvUnit.text = SizeFormatter.formatUnit(size)
        })
    }

    override fun initView() {
        val msg1 = TextBuildHelper.buildHighlightText(TextDecoder.decode(byteArrayOf(), 157), Array(0) {
            ""
        },  Color.parseColor(TextDecoder.decode(byteArrayOf(), 114)))
        (mBinding as FragmentBinding).layoutText.tvDesc.text = msg1
        (mModel as ScenesViewModel).adLoadedState.observe(this, VisibilityObserver(this))
        (mBinding as FragmentBinding).layoutTitle.rlTitle.setBackgroundResource(android.R.color.transparent)
        (mBinding as FragmentBinding).layoutTitle.tlTitle.title =
            (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as FragmentBinding).layoutTitle.tlTitle.navigationIcon = null
    }

    override fun initData() {
        // A missing entry, or a value that is not a List, becomes null and is passed to setItems
        // as null; the element type is not checked when casting to List<MediaSource>.
        val list = RouteRegistry.getInstance().get(StringDecoder.decode(byteArrayOf(), 1)) as? List<*>
        activityViewModel.setItems(list as List<MediaSource>?)
        super.initData()
    }

    override fun observeAnimation(callback: Consumer<Boolean>) {
        (mBinding as FragmentBinding).tvSize.visibility = View.VISIBLE
        (mBinding as FragmentBinding).tvUnit.visibility = View.VISIBLE
        (mBinding as FragmentBinding).sizeTipView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playLoopAnimation((mBinding as FragmentBinding).lottieView, callback)
        val plan = activityViewModel.buildScanPlan()
        (mModel as ScenesViewModel).runTask(plan) { current: Int, done: Int, _: Boolean ->
            if (done >= current - 1)
                (mModel as ScenesViewModel).playAnimationOnce((mBinding as FragmentBinding).lottieView, callback)
        }
    }

    /**
     * Does nothing while stateCallback is null.
     */
    override fun notifyVisibility(state: Boolean) {
        stateCallback?.accept(state)
    }

    override fun bindTitle(callback: Consumer<Boolean>) {
        (mBinding as FragmentBinding).tvSize.visibility = View.GONE
        (mBinding as FragmentBinding).tvUnit.visibility = View.GONE
        (mBinding as FragmentBinding).sizeTipView.visibility = View.GONE
        val size = activityViewModel.totalSize
        val sizeText = SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size)
        val config = (mModel as ScenesViewModel).sceneConfig
        val desc: String
        // The description includes the formatted size, with number and unit joined without a
        // separator, only when ScenesManager allows it; otherwise a fixed decoded text is used.
        if (ScenesManager.instance.isShowJunkSize()) {
            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 56, builder, sizeText)
            desc = StringHelper.appendDecodedAndBuild(byteArrayOf(), 216, builder)
        } else {
            desc = StringDecoder.decode(byteArrayOf(), 106)
        }
        // Written into the shared sceneConfig before the intro animation starts.
        config.description = desc
        (mModel as ScenesViewModel).playIntroAnimation((mBinding as FragmentBinding).lottieView, callback)
    }

    override fun bindContent(callback: Consumer<Boolean>) {
        (mBinding as FragmentBinding).tvSize.visibility = View.GONE
        (mBinding as FragmentBinding).tvUnit.visibility = View.GONE
        (mBinding as FragmentBinding).sizeTipView.visibility = View.GONE
        // The returned plan is not kept; only observeAnimation passes a plan to runTask.
        activityViewModel.buildScanPlan()
        // Each call adds a new TaskFragment into task_layout with an empty tag.
        FragmentHelper.addFragment(childFragmentManager, TaskFragment(), ViewIds.task_layout, "")
        (mModel as ScenesViewModel).playSceneAnimation((mBinding as FragmentBinding).lottieView, callback)
    }

    /**
     * Resolves viewModelLazy, creating the fragment-scoped JunkViewModel on first read.
     */
    val activityViewModel: JunkViewModel get() = viewModelLazy.value

    val binding: FragmentBinding get() = mBinding as FragmentBinding

    companion object {
        /**
         * Sets stateCallback before the fragment is returned, so notifyVisibility has a target
         * from the start.
         */
        fun getInstance(callback: Consumer<Boolean>): JunkFragment = JunkFragment().apply { stateCallback = callback }
    }
}
