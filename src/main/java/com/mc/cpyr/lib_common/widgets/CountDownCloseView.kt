/*
 * Shows a close control that counts down before it can be used. The init block inflates the
 * layout, reads count_down_time (default 3 seconds), disables the view and starts a CloseCountDown
 * with a one-second tick. The countdown therefore begins when the view is constructed, not when it
 * is attached.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import appkit.lib.common.main.AppListState
import appkit.lib.common.main.LayoutIds
import appkit.lib.common.main.StyleableIds
import appkit.tool.runtime.core.support.logging.Logger
import textcodec.decoder.StringDecoder
import app.ui.countdown.CloseCountDown

class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var countDownTime = 3
    var closeTimeText: AppCompatTextView
    var closeIcon: AppCompatImageView
    var countDownTimer: CountDownTimer?

    init {
        val view =
            View.inflate(context, LayoutIds.libcommmon_view_count_down_close, this)
        closeTimeText = view.findViewById<AppCompatTextView>(AppListState.withdrawViewCloseTimeTv)
        closeIcon = view.findViewById<AppCompatImageView>(AppListState.withdrawViewCloseIv)
        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableIds.CountDownCloseView
        )
        countDownTime = ta.getInteger(StyleableIds.CountDownCloseView_count_down_time, 3)
        ta.recycle()
        isEnabled = false
        // The time is given in seconds and turned into milliseconds, so 3 gives a 3000 ms timer
        // that ticks every 1000 ms.
        countDownTimer = CloseCountDown(this, countDownTime * 1000L, 1000L)
        countDownTimer?.start()
    }

    /**
     * Builds a new Logger on every access, and logOf exposes it outside the class.
     */
    private val log
        get() = Logger.create(StringDecoder.decode(byteArrayOf(), 141))

    companion object {
        fun logOf(view: CountDownCloseView) = view.log
    }
}
