/*
 * Shows a floating view that bobs with a jump animation and counts down to ten minutes after the
 * timestamp of a stored connection record. The record is chosen by the styleable index. It is
 * looked up in the shared store's history the first time it is needed; if it is missing, it is
 * created and added. Each attach starts the countdown again from that record, and each detach
 * stops it and unbinds.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vellafen.baselib.view.anim.JumpAnimator
import androidx.activity.ComponentActivity
import app.ui.common.utils.extensions.context.findActivity
import com.vellafen.module.wifi.R
import app.store.impl.StoreProvider
import com.vellafen.module.wifi.databinding.WifiViewFloatGoldBinding
import app.home.wifi.repo.model.ConnectionRecord
import strings.codec.ByteStringDecoder
import java.util.Date
import kotlin.random.Random

class FloatGoldView : FrameLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The property initializer for index runs before this constructor body, so the styled
        // value, or 0 when it is absent, replaces it.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FloatGoldView)
        index = arr.getInteger(R.styleable.FloatGoldView_index, 0)
        arr.recycle()
    }

    private lateinit var binding: WifiViewFloatGoldBinding

    /**
     * This is read first in onAttachedToWindow and then fixed, so later changes to index do not
     * switch records. Adding the new record means the next view with the same id finds it rather
     * than creating another.
     */
    private val mFloatEntity: ConnectionRecord by lazy {
        val provider = StoreProvider.sharedInstance.value
        val f = provider.getStore().history.find { it.id == index }
        if (f == null) {
            val entity = ConnectionRecord(index, 2)
            provider.getStore().history.add(entity)
            return@lazy entity
        }
        return@lazy f
    }

    var index: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // inflated and set jumping once: attached again, the view keeps its children and its animation
        if (!::binding.isInitialized) {
            binding = WifiViewFloatGoldBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )
            (context.findActivity() as? ComponentActivity)?.apply {
                // This animation is tied to the activity's lifecycle. start gets a random value
                // from 0 to 1000 inclusive. If the context is not a ComponentActivity, the view
                // does not jump.
                JumpAnimator(lifecycle, this@FloatGoldView, -10f, 5f, -10f)
                    .start((0L..1000L).random(Random))
            }
        }
        // 600000 ms is ten minutes. For example, a timestamp 4 minutes ago gives a duration of
        // 360000 ms and a countdown of 360. A timestamp 15 minutes ago gives -300.
        val trigger = 600000L
        val now = Date().time
        val triggerTimestamp = mFloatEntity.timestamp + trigger
        val duration = triggerTimestamp - now
        val countdownTime = duration / 1000
        binding.countdownView.startCountdown(countdownTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach only follows an attach, so binding is already set here.
        binding.countdownView.stopCountdown()
        binding.unbind()
    }

    companion object {
        init {
            // 类加载时执行一次字符串解码
            ByteStringDecoder.decode(byteArrayOf(), 26)
        }
    }
}
