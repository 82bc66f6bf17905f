package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import app.base.core.lib.common.util.AppComponentHolder
import app.base.core.lib.common.util.ScreenUtils
import animation.animators.ValueAnimatorTask
import app.module.shared.common.databinding.RedPacketDialogBinding
import app.award.dialog.BaseBindingDialogFragment
import dialog.listener.RedPacketCloseListener
import dialog.listener.RedPacketDataLambda
import dialog.listener.RedPacketDismissListener
import app.module.shared.common.ext.zoomAnimate
import app.settings.precision.model.SliderController
import app.text.builder.append.DecodingAppender
import app.text.crypt.bytes.decoder.StringDecoder
import support.codec.ByteStringDecoder
import ui.kit.util.density.DensityUtils

/**
 * ARouter registers this dialog under the path below so callers can look it up by path instead of
 * by class.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketDialogBinding>() {

    @JvmField
    var awardAmount: Float = 0f
    @JvmField
    var currentMoney: Float = 0f
    @JvmField
    var maxMoney: Int = 0

    companion object {
        /**
         * An award equal to this value, converted to 0f, selects the fixed text branch in
         * onActivityCreated.
         */
        const val DEFAULT_VALUE = 0

        init {
            // Decoded at class load; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 234)
            StringDecoder.decode(byteArrayOf(), 69)
            ByteStringDecoder.decode(byteArrayOf(), 135)
            ByteStringDecoder.decode(byteArrayOf(), 201)
        }
    }

    // Screen width minus a 74dp margin.
    override fun dialogWidth(): Int =
        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(AppComponentHolder.baseAppComponent.context(), 74)

    /**
     * A transparent window background leaves only the layout's own drawing visible around the
     * dialog.
     */
    override fun windowBackground(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RedPacketDialogBinding {
        // Passing false leaves attaching the inflated view to the dialog base class.
        return RedPacketDialogBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there are no arguments, all three fields keep 0, so the fixed zero-award text is
        // shown. A missing key also reads as 0 through Bundle's default.
        arguments?.also {
            awardAmount = it.getFloat(ByteStringDecoder.decode(byteArrayOf(), 132))
            currentMoney = it.getFloat(ByteStringDecoder.decode(byteArrayOf(), 12))
            maxMoney = it.getInt(StringDecoder.decode(byteArrayOf(), 138))
        }
        if (awardAmount == DEFAULT_VALUE.toFloat()) {
            binding.amountText.text = ByteStringDecoder.decode(byteArrayOf(), 101)
        } else {
            // The award goes through the slider controller's formatter before it is joined after
            // the decoded prefix.
            val formatted = SliderController.instance.formatValue(awardAmount)
            val text = StringDecoder.decode(byteArrayOf(), 221) + formatted
            val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 201))
            val spannable = SpannableString(text)
            // Enlarge and highlight the formatted amount inside the text.
            if (color != 0) {
                // Only the first match of the formatted value is styled. For example, a
                // 6-character prefix followed by a 4-character value gives a span from 6 to 10.
                // With no match, the plain text is shown.
                val start = text.indexOf(formatted)
                if (start >= 0) {
                    // The true flag makes 15 a dp size rather than pixels.
                    spannable.setSpan(AbsoluteSizeSpan(15, true), start, start + formatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(BackgroundColorSpan(color), start, start + formatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.amountText.text = spannable
        }
        // The task gets the view lifecycle owner, the title view, a 1000 ms duration, 66.01f and
        // currentMoney.
        ValueAnimatorTask(viewLifecycleOwner, RedPacketDataLambda(this@RedPacketDialog))
            .start(binding.titleText, 1000L, 66.01f, currentMoney)
        // The text is built by appending the decoded suffix to '满' followed by the integer
        // maximum.
        binding.maxText.text = DecodingAppender.appendDecoded(byteArrayOf(), 85, StringBuilder().append('满').append(maxMoney))
        binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 156)
        // The action button and the close button get different listeners, both holding this
        // dialog.
        binding.actionButton.setOnClickListener(RedPacketCloseListener(this))
        binding.closeButton.setOnClickListener(RedPacketDismissListener(this))
        binding.actionButton.zoomAnimate(this)
        // The current amount is set before the maximum is applied to the progress layout.
        binding.progressLayout.mMoney = currentMoney
        binding.progressLayout.setMMax(maxMoney)
    }

    override fun onStop() {
        super.onStop()
        // The running progress animation is stopped, and its reference is cleared so a later start
        // does not find the cancelled animator.
        binding.progressLayout.animator?.cancel()
        binding.progressLayout.animator = null
    }

    override fun onDestroyView() {
        // This adds nothing beyond the base class teardown.
        super.onDestroyView()
    }

}
