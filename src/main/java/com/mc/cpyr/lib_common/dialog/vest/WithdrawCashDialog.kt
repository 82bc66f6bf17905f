/*
 * Shows a withdrawal dialog built from two amounts passed in its arguments: the current amount and
 * the maximum. onActivityCreated does all the setup. It builds a message with the maximum amount
 * enlarged and colored, and a title that contains the app's label. It then chooses the button text
 * by whether the current amount has reached the maximum. The withdraw and close listeners both
 * receive the dialog itself, and the progress view is given the same two amounts.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import core.foundation.app.base.component.global.AppComponentHolder
import core.foundation.app.base.component.global.ScreenUtil
import core.lib.common.ui.anim.startScaleAnimation
import core.lib.common.ui.databinding.WithdrawCashBinding
import core.lib.common.ui.dialog.BaseBindingDialog
import dialog.listener.WithdrawDismissListener as CloseClickListener
import dialog.listener.WithdrawSubmitListener as WithdrawClickListener
import core.stats.sdk.event.report.EventReporter
import core.text.codec.internal.StringDecoder.ByteStringDecoder
import app.text.helper.TextBuildHelper
import security.text.StringCipher
import uikit.util.display.density.DensityUtil

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog() {
    /**
     * Current amount; stays 0 unless the arguments supply it, and is exposed to Java as a plain
     * field.
     */
    @JvmField
    var money: Float = 0f

    /**
     * Maximum amount; stays 0 unless the arguments supply it.
     */
    @JvmField
    var maxMoney: Float = 0f

    /**
     * Inflated without attaching to the group, so the dialog decides where the view goes.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return WithdrawCashBinding.inflate(inflater, group, false)
    }

    // Screen width minus a 74dp margin
    override fun getDialogWidth(): Int {
        // The 74dp is converted with the application's density: at density 3 it is 222px, so a
        // 1080px screen gives 858px.
        return ScreenUtil.getScreenWidth() - DensityUtil.dp2px(AppComponentHolder.baseAppComponent.application(), 74)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Reports an event each time the dialog's activity is created, before the arguments are
        // read.
        EventReporter.onEvent(ByteStringDecoder.decode(byteArrayOf(), 173))
        val args = arguments
        // With no arguments, both amounts keep their current values, so the message shows "0".
        if (args != null) {
            money = args.getFloat(ByteStringDecoder.decode(byteArrayOf(), 111))
            maxMoney = args.getFloat(StringCipher.decode(byteArrayOf(), 179))
        }
        // toInt truncates, so a maximum of 29.9 is shown as "29".
        val maxText = maxMoney.toInt().toString()
        val builder = StringBuilder()
        TextBuildHelper.appendDecoded(byteArrayOf(), 231, builder, maxText)
        val moneyText = TextBuildHelper.buildDecoded(byteArrayOf(), 235, builder)
        val tvMoney: TextView = (getBinding() as WithdrawCashBinding).tvMoney
        // parseColor throws if the string can't be parsed; a result of 0 skips the highlight
        // below.
        val highlightColor = Color.parseColor(StringCipher.decode(byteArrayOf(), 161))
        val spannable = SpannableString(moneyText)
        // Enlarge and color the amount inside the message
        if (highlightColor != 0) {
            // Only the first occurrence of the amount is styled; if it is missing (-1), the text
            // is shown plain.
            val start = moneyText.indexOf(maxText)
            if (start >= 0) {
                // The size is in dp because the second argument is true; with start 5 and "30",
                // the span covers indexes 5 and 6.
                spannable.setSpan(AbsoluteSizeSpan(63, true), start, maxText.length + start, 33)
                TextBuildHelper.setColorSpan(highlightColor, spannable, start, maxText.length + start, 33)
            }
        }
        tvMoney.text = spannable

        val titleBuilder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 121))
        // If anything fails here, the title is built with an empty name instead of crashing.
        val appName = try {
            val packageManager = AppComponentHolder.baseAppComponent.application().packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.application().packageName, 0
            )
            // A null applicationInfo throws here, and a labelRes of 0 makes getString throw; the
            // catch handles both.
            val labelRes = packageInfo.applicationInfo!!.labelRes
            AppComponentHolder.baseAppComponent.application().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val title = TextBuildHelper.buildDecoded(byteArrayOf(), 207, titleBuilder.append(appName))
        val tvAppName: TextView = (getBinding() as WithdrawCashBinding).tvAppName
        tvAppName.text = title

        // Equal amounts count as reached: money 30 with maxMoney 30 takes the first branch.
        if (money >= maxMoney) {
            (getBinding() as WithdrawCashBinding).btnWithdraw.text = ByteStringDecoder.decode(byteArrayOf(), 192)
        } else {
            (getBinding() as WithdrawCashBinding).btnWithdraw.text = ByteStringDecoder.decode(byteArrayOf(), 14)
        }
        val btnWithdraw: AppCompatButton = (getBinding() as WithdrawCashBinding).btnWithdraw
        btnWithdraw.startScaleAnimation(this)
        (getBinding() as WithdrawCashBinding).btnWithdraw
            .setOnClickListener(WithdrawClickListener(this))
        (getBinding() as WithdrawCashBinding).ivClose
            .setOnClickListener(CloseClickListener(this))
        (getBinding() as WithdrawCashBinding).progressView.mMoney = money
        (getBinding() as WithdrawCashBinding).progressView.setMMax(maxMoney.toInt())
    }

    override fun getBackgroundDrawable(): Drawable {
        // A fully transparent background, so only the layout's own drawing shows.
        return ColorDrawable(0)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 193)
            StringCipher.decode(byteArrayOf(), 203)
            StringCipher.decode(byteArrayOf(), 193)
        }
    }
}
