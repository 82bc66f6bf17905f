/*
 * A header widget that inflates its layout into itself and exposes setters that forward values and
 * click listeners to the inflated child views. All setters go through the binding created at
 * construction, so they may be called any time after the constructor returns.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import support.binding.AdHolder

import core.lib.common.ui.RedPacketGoldPresenter.GameHeaderBinding
import core.lib.common.ui.LayoutIds

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {

    lateinit var binding: GameHeaderBinding

    init {
        // The layout is inflated with this view as parent and the attach flag set, so its children
        // become part of this ConstraintLayout.
        binding = AdHolder.inflate(
            LayoutInflater.from(context), LayoutIds.libcommon_fragment_header, this, true
        )
    }

    fun setGo2CornucopiaBackground(@DrawableRes drawable: Int) {
        binding.go2Cornucopia.setBackgroundResource(drawable)
    }

    fun setGo2CornucopiaClickListener(onClickListener: OnClickListener?) {
        binding.go2Cornucopia.setOnClickListener(onClickListener)
    }

    fun setGo2CornucopiaText(str: String) {
        binding.go2Cornucopia.text = str
    }

    fun setIcon(@DrawableRes drawable: Int) {
        binding.icon.setImageResource(drawable)
    }

    fun setImageBackground(@DrawableRes drawable: Int) {
        binding.imageBackground.setBackgroundResource(drawable)
    }

    fun setImageBackgroundColor(@ColorRes color: Int) {
        // Takes a color resource id and resolves it to a color value through resources, unlike
        // setTxColor, which expects an already resolved color.
        binding.imageBackground.setBackgroundColor(binding.imageBackground.context.resources.getColor(color))
    }

    fun setMoney(str: String) {
        binding.money.text = str
    }

    /**
     * One color is applied to the label, money and subtitle together.
     */
    fun setTxColor(@ColorInt color: Int) {
        binding.label.setTextColor(color)
        binding.money.setTextColor(color)
        binding.subtitle.setTextColor(color)
    }

    fun setWithdrawClickListener(onClickListener: OnClickListener?) {
        binding.withdraw.setOnClickListener(onClickListener)
    }

    /**
     * Returns this same instance, typed as ViewGroup.
     */
    fun getView(): ViewGroup {
        return this
    }

}
