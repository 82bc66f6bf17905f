/*
 * Shows a reward dialog that displays a coin amount, lets the user double it by watching a video
 * ad, and shows a feed ad underneath. onActivityCreated reads the amount and mode from the
 * arguments, reports an event, wires up the click handlers, and renders the first state. amount,
 * multiplier and awardMode are shared by every render helper: updateCloseButton and refreshAward
 * read awardMode, and the video-ad callback switches it from 1 to 2. Both close paths set result
 * code -3 and dismiss; the countdown timer is cancelled in onDestroyView.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.sdk.core.EventTracker
import com.base.sdk.core.config.AppConfig
import com.frame.base.di.core.holder.baseAppComponent
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseBindingDialog
import com.mc.cpyr.lib_common.data.coin.Bi
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBinding
import com.mc.cpyr.lib_common.helper.Confetti
import com.mc.cpyr.lib_common.helper.SourceManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.util.ui.ext.dp2px

import es.dmoral.toasty.Toasty

import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialog() {

    /**
     * Reward base value; stays 0f if the arguments carry no float under the key read in
     * onActivityCreated.
     */
    private var amount = 0f
    /**
     * Replaced by Bi.getMultiple() in onActivityCreated before any render, so the 1 only lasts
     * until then.
     */
    private var multiplier = 1

    // 1 = single award, 2 = doubled award
    private var awardMode = 1

    /**
     * Confetti is built on first access, which happens inside the one-shot layout listener.
     */
    private val lazyHolder = lazy {
        Confetti()
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists.
         */
        init {
            o0oo0oo.o0oo0oo(byteArrayOf(), 238)
            o0oo0oo.o0oo0oo(byteArrayOf(), 191)
            o0oo0oo.o0oo0oo(byteArrayOf(), 247)
        }
    }

    private fun getBinding() = requireBinding() as LibcommonDialogAwardBinding

    /**
     * showAd is true once awardMode is 2. The text then comes from the first branch and the
     * compound drawables are cleared; otherwise the text can be rewritten depending on the privacy
     * flag.
     */
    private fun updateCloseButton(showAd: Boolean) {
        if (showAd) {
            getBinding().tvAction.apply {
                setText(o0oo0oo.o0oo0oo(byteArrayOf(), 247))
                setCompoundDrawables(null, null, null, null)
            }
            return
        }

        getBinding().tvAction.apply {
            var text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 64)
            // When privacy consent is not granted, the base text is passed through oOO0oo0o
            // together with a fresh StringBuilder before it is set.
            if (!AppConfig.isPrivacyGranted()) {
                text = oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOO0oo0o(byteArrayOf(), 12, StringBuilder(), text)
            }
            setText(text)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LibcommonDialogAwardBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * Picks the shown value: mode 1 uses amount * multiplier, mode 2 uses plain amount, and
     * doubleAward forces the multiplied value in either mode. For example, amount 0.5 with
     * multiplier 3 gives format(1.5) in mode 1 or when doubleAward is true, and format(0.5)
     * otherwise.
     */
    private fun refreshAward(doubleAward: Boolean) {
        var award = if (1 == awardMode) {
            Bi.getInstance().format(amount * multiplier)
        } else {
            Bi.getInstance().format(amount)
        }
        if (doubleAward) {
            award = Bi.getInstance().format(amount * multiplier)
        }

        getBinding().tvAmount.apply {
            // The amount line is shown only in mode 1 and is GONE after the award has been
            // doubled.
            visibility = if (1 == awardMode) View.VISIBLE else View.GONE
        }
        getBinding().tvAmount.text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 64) + amount + ""

        val text = if (1 == awardMode) {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 149) + award + '\u5143'
        } else {
            o0oo0oo.o0oo0oo(byteArrayOf(), 234) + award + '\u5143'
        }

        getBinding().tvAward.apply {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
            val textColor = Color.parseColor(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 135))
            val rightText = text

            val builder = SpannableString(rightText)
            // A parsed value of 0 (fully transparent black) skips both spans, so the text is shown
            // unstyled.
            if (textColor != 0) {
                val key: String = "" + award
                // indexOf finds the first occurrence of the formatted award, so the highlight
                // covers only that one match.
                val startIndex = text.indexOf(key)
                if (startIndex >= 0) {
                    // The true flag makes 39 a dp size rather than pixels.
                    builder.setSpan(
                        AbsoluteSizeSpan(39, true), startIndex,
                        startIndex + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(textColor), startIndex,
                        startIndex + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            setText(builder)
        }
    }

    /**
     * Prefixes the formatted balance with a fixed label and writes it to tvStatus.
     */
    private fun setStatusText(status: String) {
        getBinding().tvStatus.apply {
            text = o0oo0oo.o0oo0oo(byteArrayOf(), 162) + status + ""
        }
    }

    override fun onActivityCreated(dialog: Bundle?) {
        super.onActivityCreated(dialog)

        // A missing argument Bundle leaves amount at 0f and awardMode at 1.
        arguments?.apply {
            amount = getFloat(o0oo0oo.o0oo0oo(byteArrayOf(), 34), amount)
            awardMode = getInt(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 165), 1)
        }


        if (1 == this.awardMode) {
            EventTracker.track(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 253))
        } else {
            // Branches on the ordinal of the current Source
            SourceManager.subscribeSource {
                when (it.ordinal) {
                    3 -> o0oo0oo.o0oo0oo(byteArrayOf(), 19)
                    4 -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 104)
                    5 -> o0oo0oo.o0oo0oo(byteArrayOf(), 187)
                    9 -> {
                        val bs = ByteArray(25)
                        for (i1 in 24 downTo 1) {
                            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                        }
                        bs[0] = (36 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    else -> null
                }?.let { EventTracker.track(it) }
            }
        }

        // Must run before the first refreshAward below, which multiplies by it.
        multiplier = Bi.getInstance().getMultiple()

        getBinding().clContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself on the first callback, so the confetti view is added only once
                // and only after btnDouble has a measured width.
                v.removeOnLayoutChangeListener(this)
                // Centers against the button: half its width minus 40dp. For example, a 300px
                // button at density 2 gives 150 − 80 = 70px.
                val offset = getBinding().btnDouble.width / 2 - dp2px(requireActivity(), 40)
                val margin =
                    dp2px(requireActivity(), 10)
                lazyHolder.value.apply {
                    val container = getBinding().clContent
                    val confettiView = getBinding().btnDouble
                    addLottieView(container, confettiView, offset, margin)
                }
            }
        }
        )

        // Closing from the countdown view reports an event (fixed in mode 1, chosen by source
        // ordinal in mode 2), then dismisses with result -3.
        getBinding().countDownClose.setOnClickListener {
            SourceManager.subscribeSource {
                if (1 == awardMode) {
                    EventTracker.track(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 38))
                } else {
                    when (it.ordinal) {
                        3 -> o0oo0oo.o0oo0oo(byteArrayOf(), 132)
                        4 -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 103)
                        5 -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 160)
                        9 -> {
                            val bs = ByteArray(26)
                            for (i1 in 25 downTo 1) {
                                bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                            }
                            bs[0] = (8 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        }
                        else -> null
                    }?.let { EventTracker.track(it) }
                }
            }

            setResultCode(-3)
            // The AllowingStateLoss variant avoids an exception if the click arrives after the
            // host has saved its state.
            dismissAllowingStateLoss()
            return@setOnClickListener
        }

        val showAd = 2 == awardMode
        val award = Bi.getInstance().format(amount * 2)
        // The first render uses doubleAward = false, so mode 1 shows amount * multiplier and mode
        // 2 shows amount.
        updateCloseButton(showAd)
        refreshAward(false)
        val coin = Bi.getInstance()
        // refresh is called before getBalance so the status line shows the current balance.
        coin.refresh()
        val status = coin.format(coin.getBalance())
        setStatusText(status)

        getBinding().btnDouble.setOnClickListener {
            // After doubling, the same button acts as a close button: it reports an event and
            // dismisses with result -3 instead of playing another ad.
            if (2 == awardMode) {
                SourceManager.subscribeSource {
                    when (it.ordinal) {
                        3 -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 168)
                        4 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 82)
                        5 -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 161)
                        9 -> {
                            val bs = ByteArray(36)
                            for (i1 in 35 downTo 1) {
                                bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                            }
                            bs[0] = (185 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        }
                        else -> null
                    }?.let { EventTracker.track(it) }
                }

                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            EventTracker.track(o0oo0oo.o0oo0oo(byteArrayOf(), 130))
            AdManager.showVideoAd(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 7),
                childFragmentManager
            ) {
                // Branches on the ordinal of the AdStatus
                when (it.ordinal) {
                    // AdStatus ordinal 5 means the reward was earned. Mode flips to 2, the UI
                    // re-renders with the multiplied award, and addBalance is then credited with
                    // amount * multiplier.
                    5 -> {
                        awardMode = 2
                        updateCloseButton(true)

                        val doubleAmount = amount * multiplier
                        refreshAward(true)
                        val balance = Bi.getInstance()
                        balance.refresh()
                        val text = balance.format(balance.getBalance())
                        setStatusText(text)
                        Bi.getInstance().addBalance(doubleAmount)
                    }
                    // Ordinal 7 shows the get_award_err toast using the application context; any
                    // other status is ignored.
                    7 -> {
                        val error = getString(R.string.get_award_err)
                        getBinding().btnDouble.apply {
                            val err = error
                            val application: Application = baseAppComponent.application()
                            Toasty.info(application, err).show()
                        }
                    }
                }
            }
        }

        // The feed ad is tied to this dialog as its lifecycle owner and is given a no-op award
        // callback.
        AdManager.apply {
            val vgContainer = getBinding().flAdContainer
            val from = this@AwardDialog
            val awardCall: (AdStatus) -> Unit = {}

            showFeedAd(
                name = o0oo0oo.o0oo0oo(byteArrayOf(), 209),
                container = vgContainer,
                lifeOwner = from,
                awardCall = awardCall
            )
        }
    }

    /**
     * Cancels and clears the countdown timer before the view goes away, so it does not keep
     * ticking against a released binding.
     */
    override fun onDestroyView() {
        getBinding().countDownClose.apply {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroyView()
    }
}
