/*
 * Shows a landing screen that plays a two-stage Lottie animation, fills the title and description
 * from the activity-scoped ScenesViewModel, and shows the first selected scene as a label that
 * launches that scene when tapped. The subtitle is chosen by that scene id, and some branches
 * enlarge or colour part of it. initView runs prepareAnimation first, which hides the title and
 * description. AnimationEndListener calls showContent only after frames 0 to 30 end or are
 * cancelled. The overlay that prepareAnimation anchors to tvScene is tracked in resultHandle and
 * removed again in onDestroyView.
 */
package app.clean.onekey.landing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.core.AppComponentHolder
import app.guide.ui.AnimationOverlay
import app.ads.nativead.holder.NativeAdAdapter
import app.lib.scenes.R
import app.lib.scenes.databinding.OneKeyCleanBinding
import app.guide.key.GuideKey
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.ui.base.binding.BaseBindingFragment
import app.storage.PreferenceWriter
import com.drakeet.multitype.MultiTypeAdapter
import app.util.crypt.text.impl.StringCipher
import app.util.span.text.DecodedText
import oO0Oo0Oo.OooOO0o.o0oo0oo

class OneKeyCleanLandingFragment : BaseBindingFragment<OneKeyCleanBinding, ScenesViewModel>() {

    /**
     * Built on first use; it places an overlay over tvScene and takes it down again through the
     * handle stored in resultHandle.
     */
    private val cleanViewModel: AnimationOverlay by lazy {
        { AnimationOverlay() }.invoke()
    }

    /**
     * Maps GuideKey items to NativeAdAdapter with an empty callback; because of requireActivity,
     * the first access must happen while the fragment is attached.
     */
    private val listAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(GuideKey::class, NativeAdAdapter(requireActivity()) {})
        adapter
    }

    /**
     * View returned by the last showOver call, or null before the first one; it is removed before
     * each new overlay and on view destruction.
     */
    private var resultHandle: View? = null

    /**
     * Returns the index of the first occurrence only, or -1 when key is absent.
     */
    private fun logParamIndex(text: String, key: String): Int {
        return text.indexOf(key)
    }

    /**
     * Sets the first occurrence of each key to 24 dip; for content "Free 3 GB" and key "3 GB", the
     * span runs from 5 to 9. A key that is not found ends the loop, so later keys get no span. An
     * empty keys array returns the text unstyled.
     */
    private fun buildSpans(content: String, keys: Array<String>): CharSequence {
        val spannable = SpannableString(content)
        for (key in keys) {
            var start = logParamIndex(content, key)
            if (start < 0) break
            var end = start + key.length
            spannable.setSpan(
                AbsoluteSizeSpan(24, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * The ViewModel is scoped to the activity, so this fragment reads the same sceneConfig and
     * currentScene as other users of that activity's ScenesViewModel.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_content_one_key_clean

    /**
     * prepareAnimation must come first: it hides the title and description, and showContent makes
     * them visible again later.
     */
    override fun initView() {
        prepareAnimation()
        mBinding.tvTitle.text = mModel.sceneConfig.title
        mBinding.tvDesc.text = mModel.sceneConfig.description
        // A non-null scene list must hold at least one entry, since get(0) throws on an empty
        // list.
        val targetSceneInfo = mModel.buildSceneList()?.get(0)?.sceneInfo
        val sceneIds = mModel.currentScene.selectSceneIds()
        // Null when no ids come back; the label text is then null and the click does nothing.
        val targetSceneId = sceneIds?.get(0)
        val scaneName = targetSceneId?.let { mModel.currentScene.getSceneName(it) }
        mBinding.tvScene.text = scaneName
        mBinding.tvScene.setOnClickListener {
            // Only for scene id 19, one stored preference value is removed before the scene is
            // launched.
            if (targetSceneId?.equals(19) == true) {
                PreferenceWriter.instance.removeValue()
            }
            //scene jump
            targetSceneId?.let { ScenesManager.getInstance().launch(requireContext(), it) }
        }

        // Inclusive range, so the value is 400 to 700; only branches 21 and 25 use it.
        var randomCount = (400..700).random()

        //subtitle
        mBinding.tvSubtitle.text = when (targetSceneId) {
            2 -> {
                buildSpans(StringCipher.decode(byteArrayOf(), 49), emptyArray())
            }

            // The full sentence is built into builder together with randomCount and returned as
            // temp1. temp2 is the text built around the count alone. If temp1 is "Found 512 items"
            // and temp2 is "512", index 6 gets size and colour spans up to 9.
            21 -> {
                val builder = StringBuilder()
                DecodedText.appendDecodedAndIndex(byteArrayOf(), 156, builder, randomCount)
                val temp1 = DecodedText.appendDecodedBytes(byteArrayOf(), 33, builder)
                val temp2 = DecodedText.appendDecodedBytes(byteArrayOf(), 65, StringBuilder().append(randomCount))
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
                // result of 0 (fully transparent) skips both spans.
                val highlightColor = Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 85))
                val spannable = SpannableString(temp1)
                if (temp2 != null && highlightColor != 0) {
                    val struingIndex = logParamIndex(temp1, temp2)
                    if (struingIndex >= 0) {
                        spannable.setSpan(
                            AbsoluteSizeSpan(24, true),
                            struingIndex,
                            struingIndex + temp2.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(highlightColor),
                            struingIndex,
                            struingIndex + temp2.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannable
            }

            22 -> {
                buildSpans(o0oo0oo.oOo0o0O0(byteArrayOf(), 21), emptyArray())
            }

            23 -> {
                buildSpans(StringCipher.decode(byteArrayOf(), 72), emptyArray())
            }

            24 -> {
                buildSpans(StringCipher.decode(byteArrayOf(), 71), emptyArray())
            }

            6 -> {
                buildSpans(o0oo0oo.oOo0o0O0(byteArrayOf(), 247), emptyArray())
            }

            // Same steps as branch 21, using different decode inputs.
            25 -> {
                val builder = StringBuilder()
                DecodedText.appendDecodedAndIndex(byteArrayOf(), 113, builder, randomCount)
                val temp1 = DecodedText.appendDecodedBytes(byteArrayOf(), 246, builder)
                val temp2 = DecodedText.appendDecodedBytes(byteArrayOf(), 162, StringBuilder().append(randomCount))
                val highlightColor = Color.parseColor(o0oo0oo.oOo0o0O0(byteArrayOf(), 97))
                val spannable = SpannableString(temp1)
                if (temp2 != null && highlightColor != 0) {
                    val struingIndex = logParamIndex(temp1, temp2)
                    if (struingIndex >= 0) {
                        spannable.setSpan(
                            AbsoluteSizeSpan(24, true),
                            struingIndex,
                            struingIndex + temp2.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(highlightColor),
                            struingIndex,
                            struingIndex + temp2.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannable
            }

            12 -> {
                buildSpans(StringCipher.decode(byteArrayOf(), 218), emptyArray())
            }

            // The only branch that passes a key, so one part of the subtitle is enlarged.
            19 -> {
                buildSpans(
                    StringCipher.decode(byteArrayOf(), 108),
                    arrayOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 41))
                )
            }

            else -> {
                targetSceneInfo?.subtitle
            }
        }
    }

    /**
     * Removes the overlay so it is not left attached to clContent after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cleanViewModel.removeFromParent(resultHandle)
    }

    fun prepareAnimation() {
        mBinding.tvTitle.visibility = View.GONE
        mBinding.tvDesc.visibility = View.GONE
        val lottieView = mBinding.lottieView
        lottieView.setAnimation(o0oo0oo.oOo0o0O0(byteArrayOf(), 75))
        lottieView.speed = 1f
        // A repeatCount of 1 plays the 0 to 30 segment twice before onAnimationEnd fires. The
        // setting stays on the view for the second stage too.
        lottieView.repeatCount = 1
        lottieView.setMinAndMaxFrame(0, 30)
        lottieView.addAnimatorListener(AnimationEndListener(lottieView,this))
        lottieView.playAnimation()

        val target = mBinding.tvScene
        // The overlay is placed from tvScene's bounds, so placement waits for the next layout pass
        // when the view is not laid out yet or a layout is pending.
        if (!target.isLaidOut || target.isLayoutRequested) {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself first makes the listener fire once, even if tvScene is laid
                    // out again.
                    target.removeOnLayoutChangeListener(this)
                    // Removing the previous overlay keeps a second showOver from stacking another
                    // one.
                    cleanViewModel.removeFromParent(resultHandle)
                    // The fourth argument is 5 dp converted to pixels and rounded: with density
                    // 2.75, 13.75 + 0.5 = 14.25, which truncates to 14.
                    resultHandle = cleanViewModel.showOver(
                        mBinding.clContent,
                        mBinding.tvScene,
                        9,
                        (AppComponentHolder.baseAppComponent.application().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                        150f
                    )

                }
            }
            target.addOnLayoutChangeListener(listener)
        } else {
            // Already laid out, so the overlay is placed at once with the same arguments.
            cleanViewModel.removeFromParent(resultHandle)
            resultHandle = cleanViewModel.showOver(
                mBinding.clContent,
                mBinding.tvScene,
                9,
                (AppComponentHolder.baseAppComponent.application().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                150f
            )
        }
    }

    // second part of the animation, shown once the first part is over
    private fun showContent() {
        mBinding.tvTitle.visibility = View.VISIBLE
        mBinding.tvDesc.visibility = View.VISIBLE
        val lottieView = mBinding.lottieView
        // Plays the rest of the animation; the listeners were cleared beforehand, so this run does
        // not call showContent again.
        lottieView.setMinAndMaxFrame(30, 268)
        lottieView.playAnimation()
    }

    /**
     * All setup happens in initView; there is nothing to load here.
     */
    override fun initData() {}

    /**
     * Holds the view and the fragment strongly until it is removed from the view in either
     * callback.
     */
    private class AnimationEndListener(
        private val animationView: LottieAnimationView,
        private val targetFragment: OneKeyCleanLandingFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Clearing the listeners before showContent restarts the view stops this listener from
            // firing again when the second stage ends.
            animationView.removeAllAnimatorListeners()
            targetFragment.showContent()
        }

        /**
         * A cancelled first stage still shows the content, so the title and description never stay
         * hidden.
         */
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.removeAllAnimatorListeners()
            targetFragment.showContent()
        }
    }
}
