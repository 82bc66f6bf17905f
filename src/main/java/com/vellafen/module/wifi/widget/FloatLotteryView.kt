/*
 * Floating view that inflates its layout into itself on attach and spins the inflated image with a
 * SpinAnimator tied to the host activity's lifecycle. On detach it unbinds. It has only a Context
 * constructor, so LayoutInflater cannot build it from XML.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vellafen.baselib.view.anim.SpinAnimator
import androidx.activity.ComponentActivity
import app.ui.common.utils.extensions.context.findActivity
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryBinding
import strings.codec.ByteStringDecoder

class FloatLotteryView(context: Context) : FrameLayout(context, null, 0) {
    private lateinit var binding: WifiViewFloatLotteryBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiViewFloatLotteryBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        (context.findActivity() as? ComponentActivity)?.apply {
            val lifecycle = lifecycle
            val view = binding.imageView
            SpinAnimator(lifecycle, view, -90f, 360f, -90f)
                .start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    companion object {
        init {
            // 类加载时执行一次字符串解码
            ByteStringDecoder.decode(byteArrayOf(), 237)
        }
    }
}
