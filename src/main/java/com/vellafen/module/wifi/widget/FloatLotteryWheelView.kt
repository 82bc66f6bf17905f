/*
 * Floating lottery wheel container that only inflates its layout into itself on attach and unbinds
 * on detach; it has no drawing or animation of its own. @JvmOverloads yields both the Context and
 * the Context-plus-AttributeSet constructors, so it can be built from XML, with the default style
 * attribute fixed at 0.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.strings.text.codec.StringDecoder
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryWheelBinding

class FloatLotteryWheelView : FrameLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0)

    private lateinit var binding: WifiViewFloatLotteryWheelBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiViewFloatLotteryWheelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    companion object {
        init {
            // 类加载时执行一次字符串解码
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }
}
