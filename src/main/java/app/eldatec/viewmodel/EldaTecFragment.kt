package app.eldatec.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.text.helper.TextBuildHelper
import app.ui.base.binding.CommonViewModel
import app.lib.scenes.R
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.download.model.Consumer
import app.support.strings.codec.impl.StringDecoder
import app.support.text.append.impl.StringAppender
import app.device.TextSpans
import java.util.Locale
import oO0Oo0Oo.OooOO0o.o0oo0oo

class EldaTecFragment : com.vellafen.sceneslib.ui.LottieFragment() {
    var resultCallback: Consumer<Boolean?>? = null

    private val eldaTecViewModel by lazy {
        ViewModelProvider(
            this,
            EldaTecViewModelFactory()
        )[EldaTecViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_signal_boost
    }

    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(
            requireActivity(),
            CoolDownViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 3)
    }

    override fun initData() {
        super.initData()
        eldaTecViewModel.progress.observe(
            this
        ) { t ->
            val value = t.toInt().toString()
            mBinding.tvProgress.text = TextBuildHelper.getHighlightText("$value%", arrayOf(value), 67)
        }
    }

    override fun initView() {
        val titleShowTitle = TextSpans.highlight(
            StringDecoder.decode(byteArrayOf(), 85),
            arrayOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 234)),
            Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 187))
        )
        mBinding.flReturnCard.tipText.text = titleShowTitle

        mModel.adLoadedState.observe(this, AdLoadedObserver(this))
        with(mBinding.toolbarLayout.returnTop) {
            setBackgroundResource(android.R.color.transparent)
        }
        with(mBinding.toolbarLayout.mToolbar) {
            setTitle(mModel.sceneConfig.title)
            navigationIcon = null
        }
    }

    override fun playSceneAnimation(scenesEnd: Consumer<*>) {
        mModel.playLoopAnimation(mBinding.lottieView, scenesEnd)
        eldaTecViewModel.getTransmissionProgress { progress ->
            mModel.playAnimationOnce(mBinding.lottieView, scenesEnd)
        }
    }

    override fun playIntroAnimation(playSceneAfter: Consumer<*>) {
        mModel.playIntroAnimation(mBinding.lottieView, playSceneAfter)
    }

    override fun playEndAnimation(observerScenesEnd: Consumer<*>) {
        mModel.playSceneAnimation(mBinding.lottieView, observerScenesEnd)
    }

    override fun onSceneFinished(bool: Boolean) {
        val number = (10..20).random()
        // 新的文本
        val newText = String.format(Locale.getDefault(), o0oo0oo.oOo0o0O0(byteArrayOf(), 71), number.toFloat())
        val currentScene = mModel.sceneConfig
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 207, builder, newText)
        currentScene.setDescription(builder.append(o0oo0oo.oOo0o0O0(byteArrayOf(), 41)).toString())
        resultCallback?.accept(bool)
    }
}
