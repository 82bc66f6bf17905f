/*
 * Shows a Lottie-animated scene with a live percentage, using two view models: its own
 * EldaTecViewModel for progress and an activity-scoped ScenesViewModel, reached through mModel,
 * for animations and scene config. initData binds progress to tvProgress, and initView sets the
 * tip text, toolbar and ad-state observer. observeAnimation plays a loop until the check reports
 * back, then plays the animation once. notifyVisibility rewrites the scene description and passes
 * its flag to resultCallback.
 */
package app.eldatec.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import app.lib.scenes.R
import app.lib.scenes.databinding.ScenesFragmentSignalBoostBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.download.model.Consumer
import app.support.strings.codec.impl.StringDecoder
import app.support.text.append.impl.StringAppender
import app.device.TextSpans
import java.util.Locale
import oO0Oo0Oo.OooOO0o.o0oo0oo

class EldaTecFragment : com.vellafen.sceneslib.ui.LottieFragment() {
    /**
     * Gets the flag passed to notifyVisibility; while null, nobody is told.
     */
    var resultCallback: Consumer<Boolean>? = null

    /**
     * Scoped to this fragment, so every access returns the same instance, built by
     * EldaTecViewModelFactory.
     */
    val eldaTecViewModel by lazy {
        ViewModelProvider(
            this,
            EldaTecViewModelFactory()
        )[EldaTecViewModel::class.java]
    }

    /**
     * Casts on each access and throws ClassCastException if mBinding is any other binding type.
     */
    val binding: ScenesFragmentSignalBoostBinding
        get() = mBinding as ScenesFragmentSignalBoostBinding

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_signal_boost
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares one ScenesViewModel and
     * its sceneConfig.
     */
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(
            requireActivity(),
            CoolDownViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 3)

        /**
         * Lets code outside the fragment reach its binding.
         */
        fun bindingOf(fragment: EldaTecFragment): ScenesFragmentSignalBoostBinding = fragment.binding
    }

    override fun initData() {
        super.initData()
        eldaTecViewModel.progress.observe(
            this
        ) { t ->
            val value = t.toInt().toString()
            binding.tvProgress.text = TextBuildHelper.getHighlightText("$value%", arrayOf(value), 67)
        }
    }

    override fun initView() {
        val titleShowTitle = TextSpans.highlightColor(
            StringDecoder.decode(byteArrayOf(), 85),
            arrayOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 234)),
            Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 187))
        )
        binding.flReturnCard.tipText.text = titleShowTitle

        (mModel as ScenesViewModel).adLoadedState.observe(this, BoostVisibilityObserver(this))
        with(binding.toolbarLayout.returnTop) {
            setBackgroundResource(android.R.color.transparent)
        }
        with(binding.toolbarLayout.mToolbar) {
            setTitle((mModel as ScenesViewModel).sceneConfig.title)
            // Clearing the icon removes the toolbar's navigation button.
            navigationIcon = null
        }
    }

    override fun observeAnimation(scenesEnd: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnimation(binding.lottieView, scenesEnd)
        // The loop keeps running until the check reports back, and then the animation plays once
        // with the same scenesEnd.
        eldaTecViewModel.startCheck { progress ->
            (mModel as ScenesViewModel).playAnimationOnce(binding.lottieView, scenesEnd)
        }
    }

    override fun bindTitle(playSceneAfter: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playIntroAnimation(binding.lottieView, playSceneAfter)
    }

    override fun bindContent(observerScenesEnd: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playSceneAnimation(binding.lottieView, observerScenesEnd)
    }

    override fun notifyVisibility(bool: Boolean) {
        // The range includes both ends, so the number is 10 to 20.
        val number = (10..20).random()
        // 新的文本
        val newText = String.format(Locale.getDefault(), o0oo0oo.oOo0o0O0(byteArrayOf(), 71), number.toFloat())
        val currentScene = (mModel as ScenesViewModel).sceneConfig
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 207, builder, newText)
        // Each call replaces the description on the shared sceneConfig, so other users of
        // ScenesViewModel see the new text.
        currentScene.description = builder.append(o0oo0oo.oOo0o0O0(byteArrayOf(), 41)).toString()
        // The flag is passed on only after the description has been updated.
        resultCallback?.accept(bool)
    }
}
