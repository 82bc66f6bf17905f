/*
 * Counts down a number of seconds in a text view, redrawing a minutes/seconds string once per
 * second. An RxJava interval observed on the main thread feeds setCountdownText while the text is
 * red. When the value reaches zero, that method disposes the subscription itself, turns the text
 * white and shows defaultText. startCountdown, stopCountdown and setCountdownText all share the
 * one Disposable field.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.module.common.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import strings.ByteStringDecoder.StringDecoder

class FloatCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    private var countdownDisposable: Disposable? = null
    var defaultText: String = StringDecoder.decode(byteArrayOf(), 247)
    
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatCountdownView)
        // The XML attribute floatDefaultText overrides the decoded default only when it is set.
        defaultText = typedArray.getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
        typedArray.recycle()
    }

    fun startCountdown(duration: Long) {
        // Values at or above this limit skip counting and show the finished state at once.
        if (duration >= 600000){
            setCountdownText(0)
            return
        }
        if (duration <= 0){
            setCountdownText(duration)
            return
        }
        // 初始化文本
        setCountdownText(duration)
        setTextColor(context.getColor(R.color.red))
        // Ticks start at 0 and first arrive after one second. For a duration of 3, the text shows
        // 3 at once, 3 again at 1 s, 2 at 2 s, then the finished text at 4 s.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                setCountdownText(duration - tick)
            }
    }

    /**
     * Only stops updates; the current text and red color stay.
     */
    fun stopCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    private fun setCountdownText(remaining: Long) {
        val text = if (remaining <= 0) {
            countdownDisposable?.dispose()
            countdownDisposable = null
            setTextColor(context.getColor(R.color.white))
            defaultText
        } else {
            // For example, 125 becomes 2 minutes and 5 seconds.
            val minutes = remaining / 60
            val seconds = remaining % 60
            String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 223), minutes, seconds)
        }
        setText(text)
    }

    companion object {
        init {
            // 类加载时解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
