/*
 * Shows a money amount, how much is left up to a maximum, and a progress bar, with confirm and
 * close buttons, as a routed dialog fragment. onActivityCreated reads both amounts from the
 * fragment arguments and turns them into styled spans. It also sets up the button listeners,
 * starts the confirm button's zoom animation and passes the values to the progress layout. onStop
 * cancels and clears the progress layout's animator. The window background is transparent, and the
 * width is the screen width less 74 dp.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.module.anim.zoomAnimate
import app.common.base.module.databinding.LibcommonDialogMoneyTaskBinding
import app.award.dialog.BaseBindingDialogFragment
import dialog.listener.MoneyTaskClickListener
import dialog.listener.MoneyTaskDismissListener
import app.framework.core.kit.basic.global.ScreenUtils
import app.framework.core.kit.basic.global.baseAppComponent
import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.support.codec.text.bytes.ByteStringDecoder
import app.support.span.text.helper.TextSupport
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import shared.strings.StringCipher
import utils.android.ui.display.DensityUtils
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<LibcommonDialogMoneyTaskBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LibcommonDialogMoneyTaskBinding {
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, group, false)
    }

    /**
     * Width in pixels is the screen width minus a 74 dp margin, converted with the app context.
     */
    override fun dialogWidth(): Int =
        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(baseAppComponent.context(), 74)

    /**
     * Both amounts stay 0 when the fragment has no arguments, because they are read only inside
     * the arguments block.
     */
    private var money = 0f
    private var maxMoney = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            money = it.getFloat(StringCipher.decode(byteArrayOf(), 70))
            maxMoney = it.getFloat(StringCipher.decode(byteArrayOf(), 233))
        }
        EventDispatcher.trackScreen(ByteStringDecoder.decode(byteArrayOf(), 160))

        val moneyText = String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 7), money)
        val moneyTextView = binding.moneyText
        val moneyFull = moneyText + ""
        val moneyColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 146))
        val moneySpannable = SpannableString(moneyFull)
        // Enlarge and color the amount inside the text
        if (moneyColor != 0) {
            val start = moneyFull.indexOf(moneyText)
            if (start >= 0) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The size 63 is in dip because the
                // second argument is true.
                moneySpannable.setSpan(AbsoluteSizeSpan(63, true), start, start + moneyText.length, 33)
                TextSupport.setColorSpan(moneyColor, moneySpannable, start, start + moneyText.length, 33)
            }
        }
        moneyTextView.text = moneySpannable

        // The remaining amount is clamped at 0. For example, money 3.5 with maxMoney 10 gives 6.5,
        // and money 12 with maxMoney 10 gives 0.
        val nextMax = String.format(
            Locale.getDefault(),
            ByteStringDecoder.decode(byteArrayOf(), 47),
            if (maxMoney >= money) (maxMoney - money) else 0f
        )
        // Only the whole part is shown, since toInt truncates toward zero: 9.9 becomes 9.
        val maxText = maxMoney.toInt().toString()
        val builder = StringBuilder()
        TextSupport.appendDecoded(byteArrayOf(), 169, builder, nextMax)
        val rewardFull = builder.append(StringCipher.decode(byteArrayOf(), 135)).append(maxText).append('\u5143').toString()
        val rewardTextView = binding.rewardText
        val highlights = arrayOf<String?>(nextMax, maxText)
        val rewardColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 188))
        val rewardSpannable = SpannableString(rewardFull)
        // Color each highlighted part; stops at the first part not found
        if (rewardColor != 0) {
            for (part in highlights) {
                if (part != null) {
                    // indexOf finds only the first occurrence, so each highlight colors the
                    // earliest matching spot in the sentence.
                    val start = rewardFull.indexOf(part)
                    if (start < 0) {
                        break
                    }
                    TextSupport.setColorSpan(rewardColor, rewardSpannable, start, start + part.length, 33)
                }
            }
        }
        rewardTextView.text = rewardSpannable

        var confirmText = StringCipher.decode(byteArrayOf(), 140)
        // The extra decoded text is combined with the label only while privacy consent has not
        // been granted.
        if (!AppProxy.instance.isPrivacyGranted()) {
            confirmText = TextSupport.concatDecoded(byteArrayOf(), 12, StringBuilder(), confirmText)
        }
        binding.confirmButton.text = confirmText
        binding.confirmButton.setOnClickListener(MoneyTaskClickListener(this))
        binding.closeButton.setOnClickListener(MoneyTaskDismissListener(this))

        binding.confirmButton.zoomAnimate(viewLifecycleOwner)
        // The progress layout gets the float amount but an Int maximum truncated from maxMoney, so
        // maxMoney 9.9 becomes 9.
        binding.progressLayout.mMoney = money
        binding.progressLayout.setMMax(maxMoney.toInt())
    }

    override fun onStop() {
        super.onStop()
        val layout: CashProgressLayout = binding.progressLayout
        val animator: ValueAnimator? = layout.animator
        // The animator is cancelled before the field is nulled, because once the reference is
        // cleared a running animator could no longer be reached from here.
        animator?.cancel()
        layout.animator = null
    }

    override fun windowBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val version = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 157)
            StringCipher.decode(byteArrayOf(), 114)
            ByteStringDecoder.decode(byteArrayOf(), 189)
        }
    }

}
