/*
 * A dialog that guides the user through an album cleanup step, showing one of three modes chosen
 * from a count read from KvStore when the binding is created. Assigning mode tracks an event and
 * swaps between a processing group and a result group. For modes 0 and 1 it also sets the
 * description text and restarts a looping Lottie animation whose assets depend on the mode. The
 * binding must be inflated before mode is assigned, because the mode observer reads its views.
 */
package app.cleanup.album.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.cleanup.LayoutIds
import app.ui.binding.AlbumGuideBinding
import app.util.TextStyler
import app.storage6.KvStore
import app.cache.debug.EventDispatcher
import app.core.ui.widget.base.action.ActionType
import app.base.ui.common.core.widget.drawable.AppInfoHelper as DialogBackgroundDrawable
import app.core.ui.widget.dialog.BaseBindingDialog
import app.support.security.text.codec.StringDecoder
import common.strings.ByteStringDecoder
import kotlin.properties.Delegates

class AlbumGuideDialog : BaseBindingDialog() {

    /**
     * Set only in onCreateBinding; reading it earlier, including through a mode assignment, throws
     * because it is lateinit.
     */
    lateinit var binding: AlbumGuideBinding

    // Every assignment refreshes the guide content; an unknown step closes the dialog.
    var mode: Int by Delegates.observable(-1) { _, _, _ ->
        when (mode) {
            // Modes 0 and 1 differ only in the tracked event, the description text and, inside
            // playGuideAnimation, the asset pair loaded.
            0 -> {
                EventDispatcher.track(ByteStringDecoder.decode(byteArrayOf(), 198))
                binding.processingGroup.visibility = View.GONE
                binding.resultGroup.visibility = View.VISIBLE
                binding.descView.text = ByteStringDecoder.decode(byteArrayOf(), 116)
                playGuideAnimation()
            }
            1 -> {
                EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 10))
                binding.processingGroup.visibility = View.GONE
                binding.resultGroup.visibility = View.VISIBLE
                binding.descView.text = ByteStringDecoder.decode(byteArrayOf(), 205)
                playGuideAnimation()
            }
            // Mode 2 shows only the processing group and starts no animation, so any animation
            // already running keeps its state.
            2 -> {
                EventDispatcher.track(ByteStringDecoder.decode(byteArrayOf(), 229))
                binding.processingGroup.visibility = View.VISIBLE
                binding.resultGroup.visibility = View.GONE
            }
            else -> dismiss()
        }
    }

    /**
     * Cancels any running animation first so the asset swap below starts from a clean state rather
     * than mid-loop.
     */
    fun playGuideAnimation() {
        val lottieAnimationView = binding.lottieView
        if (lottieAnimationView.isAnimating) {
            lottieAnimationView.cancelAnimation()
        }
        // With infinite repeats, playback never ends on its own, so in practice the listener
        // pauses the view when the animation is cancelled.
        lottieAnimationView.repeatCount = ValueAnimator.INFINITE
        lottieAnimationView.repeatMode = ValueAnimator.RESTART
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieAnimationView.pauseAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieAnimationView.pauseAnimation()
            }
        })
        // Mode 0 loads one asset folder and animation; any other mode, which given the observer
        // means mode 1, loads the other pair.
        when (mode) {
            0 -> {
                lottieAnimationView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 35)
                lottieAnimationView.setAnimation(StringDecoder.decode(byteArrayOf(), 253))
            }
            else -> {
                lottieAnimationView.imageAssetsFolder =
                    ByteStringDecoder.decode(byteArrayOf(), 192)
                lottieAnimationView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 77))
            }
        }
        lottieAnimationView.playAnimation()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.cleanupx_dialog_album_guide,
            container, false
        )
        // Placed after inflation so the observer can touch binding views. The initial value of -1
        // does not fire the observer, but a stored count outside 0 to 2 dismisses the dialog
        // immediately.
        mode = KvStore.getInstance().getCount()
        // Each listener receives the dialog itself, which lets it act on the dialog when clicked.
        binding.pageButton.setOnClickListener(PageClickListener(this))
        binding.routeButton.setOnClickListener(RouteClickListener(this))
        binding.navigateButton.setOnClickListener(NavigateClickListener(this))
        // The title is built from four spans appended in order, each colored by a parsed color
        // string; Color.parseColor throws IllegalArgumentException if a string is not a valid
        // color.
        val textStyler = TextStyler()
        val builder = SpannableStringBuilder()
        builder.append(
            textStyler.colorText(
                StringDecoder.decode(byteArrayOf(), 8),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 116))
            )
        ).append(
            textStyler.colorText(
                StringDecoder.decode(byteArrayOf(), 18),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 45))
            )
        ).append(
            textStyler.colorText(
                StringDecoder.decode(byteArrayOf(), 47),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 232))
            )
        ).append(
            textStyler.colorText(
                StringDecoder.decode(byteArrayOf(), 34),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 84))
            )
        )
        binding.titleView.text = builder
        return binding
    }

    override fun getDialogTheme(): Int {
        return ActionType.dialogTheme()
    }

    override fun getDialogWidth(): Int {
        return ActionType.dialogWidth()
    }

    /**
     * The background is a drawable built from the context, with 0 passed as its second argument.
     */
    override fun createBackground(): Drawable {
        return DialogBackgroundDrawable(context, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
