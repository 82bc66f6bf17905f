/*
 * Builds a header bar from an inflated data-binding layout, reading a background drawable and a
 * theme number from XML attributes during construction. The theme decides which of the back and
 * wallet views show, and each of those views gets a click listener built around this toolbar.
 * Callers pass in a ToolbarListener through setToolbarListener and push balances through
 * setWalletBalance, which forwards them to the wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableIds
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbarBinding
import app.ui.header.HeaderClickListener
import app.ui.header.WalletClickListener

class CommonHeaderToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding : CommonHeaderToolbarBinding

    val walletView : CommonUserWalletView
        get() = binding.walletView

    private val background : Drawable

    private val theme : Int

    internal var toolbarListener : ToolbarListener? = null

    init {
        // Attaches the inflated layout to this view, so binding must be set before any line below
        // touches its child views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.libcommon_view_toolbar, this, true)
        val typeArray =  context.obtainStyledAttributes(attrs,StyleableIds.CommonHeaderToolbar)
        // Without the attribute, the container falls back to a plain white fill.
        background = typeArray.getDrawable(StyleableIds.CommonHeaderToolbar_common_toolbar_bg) ?: ColorDrawable(Color.WHITE)
        // A missing theme reads as 0, so a toolbar declared without it shows the back button and
        // hides the wallet.
        theme = typeArray.getInt(StyleableIds.CommonHeaderToolbar_common_toolbar_theme,0)
        // theme 0 hides the wallet, theme 2 hides the back button
        binding.walletView.isVisible = theme != 0
        binding.backView.isVisible  = theme != 2
        binding.container.background = background
        // Recycled only after both attributes are read, because the array must not be used once
        // recycled.
        typeArray.recycle()
        binding.backView.setOnClickListener(WalletClickListener(this))
        binding.walletView.setOnClickListener(HeaderClickListener(this))
    }

    /** The view the page's coins fly to: the wallet. */
    fun getCoinView(): View = walletView

    fun setToolbarListener(listener : ToolbarListener) {
        toolbarListener = listener
    }

    fun setWalletBalance (gold : Float){
        binding.walletView.setUserGold(gold)
    }

    interface ToolbarListener{
        fun onBackClick()
        fun onWalletClick()
    }

}
