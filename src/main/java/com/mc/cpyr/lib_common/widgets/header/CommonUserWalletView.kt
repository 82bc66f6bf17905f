/*
 * Draws a wallet badge whose background is a rounded rectangle tinted from an XML colour
 * attribute, and animates the gold amount it shows. Construction inflates the layout, sets
 * visibility from the privacy state and parses the colour. It then finds an Application for the
 * display density, using reflection when none is cached, and builds a GradientDrawable from values
 * held on an oO0Oo00o instance. setUserGold later reads the current text back as the animation's
 * start value.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.common.text.number.NumberParser
import app.cache.debug.AppProxy
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding
import app.global.oO0Oo00o
import app.global.o0oo0oo

class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding : CommonUserWalletViewBinding

    private var walletColor : String

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.libcommon_view_user_wallet, this, true)
        isVisible = !AppProxy.isPrivacyGranted()
        val typeArray = context.obtainStyledAttributes(attrs,StyleableIds.CommonUserWalletView)
        walletColor = typeArray.getString(StyleableIds.CommonUserWalletView_common_wallet_color) ?: oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 238)
        // Rounded rectangle background filled with the wallet colour
        val builder = oO0Oo00o()
        builder.oO0Oo00o = GradientDrawable.RECTANGLE
        val colorString = walletColor
        // A blank string, or one that Color.parseColor rejects, yields 0, a fully transparent
        // fill, instead of failing construction; for example, "#FF8800" parses to opaque orange.
        builder.oOOoo0O0 = if (colorString.isNotEmpty()) {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
        var application: Application? = o0oo0oo.o0oo0oo
        if (application == null) {
            // No application registered yet, so look it up through reflection
            Log.w("DrawableBuilder", "reflectContext called")
            // Two framework entry points are tried in turn. If both fail, construction throws
            // IllegalStateException, so this view cannot be built without reaching an Application.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // Cached, so later instances skip the reflection.
            o0oo0oo.o0oo0oo = application
        }
        // Converts 16dp to pixels: with a density of 3.0, the corner radius becomes 48px.
        builder.o0oo0oo = 16f * application.resources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.setColor(builder.oOOoo0O0)
        val radius = builder.o0oo0oo
        if (radius != 0f) {
            drawable.cornerRadius = radius
        }
        drawable.shape = builder.oO0Oo00o
        binding.container.background = drawable
        typeArray.recycle()
    }

    fun setUserGold (gold : Float){
        // Starts from whatever number the text shows now, and text that does not parse as a float
        // starts at 0. For example, current text "120" and gold 150 animate from 120 to 150 over
        // one second.
        val origin = NumberParser.parseFloatOrNull(binding.goldText.text.toString())
        val mValueAnim = ValueAnimator.ofFloat(origin ?: 0f, gold)
        mValueAnim.duration = 1000
        mValueAnim.addUpdateListener(WalletAnimatorListener(this))
        mValueAnim.start()
    }

}
