/*
 * Runs a Lottie-based scene screen whose state lives in a ScenesViewModel shared with the host
 * activity. initView fills the content line, reacts to the ad-loaded flag and sets up the toolbar.
 * bindTitle, bindContent and observeAnimation each pass the lottie view and a Consumer callback to
 * the view model, which plays the intro, scene and looping animations. When the current scene has
 * an extra page config, the content step embeds a TaskFragment, and the loop step also plays a
 * one-shot animation as task progress nears its end. Visibility changes go to an optional
 * listener.
 */
package app.scenes.anim

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.device.TextSpans
import app.diagnostics.FragmentHelper
import app.download.model.Consumer
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.scenes.R
import app.scenes.anim.SceneAnimBinding
import app.task.scenes.TaskFragment
import app.text.codec.StringDecoder
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import com.vellafen.sceneslib.ui.LottieFragment
import support.codec.ByteStringDecoder

class SceneAnimFragment : LottieFragment() {

    /**
     * Receiver for notifyVisibility; while it is null, visibility changes are dropped.
     */
    var visibilityListener: Consumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_scenes_anim

    override fun getViewModel(): CommonViewModel {
        // Scoped to requireActivity(), so fragments of the same activity share one
        // ScenesViewModel. The mModel casts below depend on this return type.
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    /**
     * Adds nothing beyond the base class setup.
     */
    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string. The empty array passes no extra words to highlight.
        val text = TextSpans.highlightColor(
            StringDecoder.decode(byteArrayOf(), 76),
            arrayOf<String>(),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 156))
        )
        (mBinding as SceneAnimBinding).llContentAd.tvContent.text = text
        (mModel as ScenesViewModel).adLoadedState.observe(viewLifecycleOwner, Observer<Boolean> { canShow ->
            // Shows the ad hint while the flag holds; otherwise hides the ad block if the hint is showing.
            if (TextBuildHelper.checkFlag(byteArrayOf(), 211, canShow)) {
                (mBinding as SceneAnimBinding).llContentAd.tvShowAdInfo.visibility = View.VISIBLE
            } else {
                // Uses INVISIBLE rather than GONE, so the ad block keeps its space in the layout.
                if ((mBinding as SceneAnimBinding).llContentAd.tvShowAdInfo.visibility == View.VISIBLE) {
                    (mBinding as SceneAnimBinding).llContentAd.root.visibility =
                        View.INVISIBLE
                }
            }
        })
        (mBinding as SceneAnimBinding).tbTitleApp.tbTitle.setBackgroundResource(
            android.R.color.transparent
        )
        (mBinding as SceneAnimBinding).tbTitleApp.toolbar.title =
            (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as SceneAnimBinding).tbTitleApp.toolbar.navigationIcon = null
    }

    /**
     * The looping animation starts at once; the task callback below can add a one-shot animation.
     */
    override fun observeAnimation(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnimation((mBinding as SceneAnimBinding).lottieView, consumer)
        val model = mModel as ScenesViewModel
        // The callback's first argument is index and its second is i. The one-shot animation plays
        // whenever i >= index - 1. For example, with index 5 it plays for i = 4 and again for any
        // later callback with i of 4 or more.
        model.runTask(model.currentScene.getExtraPageConfig()) { index, i, product ->
            if (i >= index - 1) {
                (mModel as ScenesViewModel).playAnimationOnce(
                    (mBinding as SceneAnimBinding).lottieView,
                    consumer
                )
            }
        }
    }

    /**
     * Nothing happens if no visibilityListener is set.
     */
    override fun notifyVisibility(visible: Boolean) {
        visibilityListener?.accept(visible)
    }

    override fun bindTitle(consumer: Consumer<Boolean>) {
        val tvTitle = (mBinding as SceneAnimBinding).tvTitle
        // The title is built from the textSplit prefix, then the scene title, then a decoded
        // suffix. The intro animation then starts with the same consumer.
        tvTitle.text =
            TextBuildHelper.textSplit(byteArrayOf(), 68, tvTitle)
                .append((mModel as ScenesViewModel).sceneConfig.title)
                .append(ByteStringDecoder.decode(byteArrayOf(), 80))
                .toString()
        (mModel as ScenesViewModel).playIntroAnimation((mBinding as SceneAnimBinding).lottieView, consumer)
    }

    override fun bindContent(consumer: Consumer<Boolean>) {
        // With an extra page config, the title is hidden and the task container is shown. Without
        // one, the title shows the scene title plus a fixed suffix character. Both branches then
        // start the scene animation.
        if ((mModel as ScenesViewModel).currentScene.getExtraPageConfig() != null) {
            (mBinding as SceneAnimBinding).tvTitle.visibility = View.GONE
            (mBinding as SceneAnimBinding).flTaskFragment.visibility = View.VISIBLE
            // Adds a new TaskFragment into R.id.task_layout through the child fragment manager,
            // with an empty tag.
            FragmentHelper.addFragment(
                childFragmentManager,
                TaskFragment(),
                R.id.task_layout,
                ""
            )
        } else {
            (mBinding as SceneAnimBinding).tvTitle.visibility = View.VISIBLE
            (mBinding as SceneAnimBinding).flTaskFragment.visibility = View.GONE
            val tvTitle = (mBinding as SceneAnimBinding).tvTitle
            tvTitle.text =
                TextBuildHelper.textSplit(byteArrayOf(), 114, tvTitle)
                    .append((mModel as ScenesViewModel).sceneConfig.title)
                    .append('\u4e2d')
                    .toString()
        }
        (mModel as ScenesViewModel).playSceneAnimation((mBinding as SceneAnimBinding).lottieView, consumer)
    }

    companion object {
        init {
            // Decoded when the class is loaded; the result is not used.
            ByteStringDecoder.decode(byteArrayOf(), 105)
        }
    }
}
