/*
 * Shows a cash progress view whose bound fields are updated from a money amount and a maximum.
 * Setting mMoney puts its whole-number part into mProgress and animates from zero up to it, while
 * setMMax formats the remaining amount into sMAX and derives mMaxProgress. The constructor
 * inflates and binds the layout first, and binding.setView hands this view to the binding before
 * the mode attribute is read.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import appkit.lib.common.main.LayoutIds
import appkit.lib.common.main.RedPacketGoldPresenter.ProgressViews
import appkit.lib.common.main.StyleableIds
import app.settings.precision.model.SliderController
import appkit.strings.builder.append.DecodedAppender
import appkit.strings.bytes.codec.impl.ByteStringDecoder
import textcodec.decoder.StringDecoder
import app.ui.countdown.ProgressUpdater

class CashProgressLayout : RelativeLayout {
    var binding: ProgressViews
    /**
     * Kept so that a new amount can end the running animation before another one starts.
     */
    var animator: ValueAnimator? = null

    var mProgress: ObservableField<Int> = ObservableField(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)
    private var max = 100
    var mMoney: Float = 0f
        set(value) {
            field = value

            // The fraction is dropped: 3.7 gives mProgress 3 and an animation from 0 to 3 over
            // 1000 ms. An amount of 0 or below ends any running animation and starts none.
            mProgress.set(value.toInt())
            val cur = field.toInt()
            animator?.end()
            if(cur > 0) {
                animator = ValueAnimator.ofInt(0, cur)
                animator?.apply {
                duration = 1000
                interpolator = DecelerateInterpolator()
                repeatCount = 0
                addUpdateListener(ProgressUpdater(this@CashProgressLayout))
                    start()
                }
            }
        }

    /**
     * 显示的类型
     */
    var mMode: ObservableField<Int> = ObservableField(0)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.libcommon_layout_cash_progress,
            this,
            true
        )
        binding.setView(this)

        var array: TypedArray? = null
        // A failure while reading attributes is only printed, which leaves mMode at 0, and finally
        // still recycles the array.
        try {
            array = context.obtainStyledAttributes(
                attrs,
                StyleableIds.CashProgressLayout
            )
            mMode.set(array.getInt(StyleableIds.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array?.recycle()
        }
    }

    fun getMMax(): Int {
        return max
    }

    fun setMMax(max: Int) {
        // Formats what is left up to the given maximum, so max 100 with mMoney 40 formats 60.
        // mMaxProgress becomes 30 below the maximum, here 70.
        val maxStr = SliderController.instance.formatValue(max - mMoney)
        val builder = StringBuilder()
        DecodedAppender.appendDecoded(byteArrayOf(), 206, builder, maxStr)
        sMAX.set(builder.append(StringDecoder.decode(byteArrayOf(), 37)).toString())
        mMaxProgress.set(max - 30)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
