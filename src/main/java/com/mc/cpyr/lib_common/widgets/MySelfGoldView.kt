/*
 * Shows a gold amount with a title, and both texts are tinted from the tv_color attribute.
 * setGoldNum animates the shown amount from the shared SliderController value up by the given
 * gold, then passes gold to SliderController.adjust. The animation needs a LifecycleOwner, which
 * it finds through the view tree tag on this view or one of its ancestors.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import appkit.lib.common.main.AppListState
import appkit.lib.common.main.LayoutIds
import appkit.lib.common.main.StyleableIds
import animation.animators.AnimatorController
import animation.animators.ValueAnimatorTask
import app.settings.precision.model.SliderController
import appkit.tool.runtime.core.support.logging.Logger
import uikit.widget.text.color.applyTextColor
import app.ui.countdown.GoldLambda

class MySelfGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    /**
     * Defaults to 0 when tv_color is unset, and that value is still applied to both texts.
     */
    var color: Int = 0

    init {
        val view = View.inflate(context, LayoutIds.libcommon_view_myself_gold, this)
        myselfTitle = view.findViewById<AppCompatTextView>(AppListState.myself_tv)
        myselfGold = view.findViewById<AppCompatTextView>(AppListState.myself_gold_tv)
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.MySelfGoldView)
        color = ta.getColor(StyleableIds.MySelfGoldView_tv_color, 0)
        ta.recycle()
        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)
    }

    private val log
        get() = Logger.create(MySelfGoldView::class.java.simpleName)

    fun setGoldNum(gold: Float) {
        // Checks this view first, then walks up through parents that are Views until it finds an
        // owner tag. Without one, no animation runs, but the value is still adjusted.
        var lifecycle = getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?

        if (lifecycle == null) {
            var parent = parent
            while (lifecycle == null && parent is View) {
                val view = parent as View
                lifecycle = view.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                parent = view.parent
            }
        }
        lifecycle?.run {
            val controller: AnimatorController = ValueAnimatorTask(this, GoldLambda(this, this@MySelfGoldView, myselfGold.x))
            // Read before adjust so that the animation starts from the old value: a value of 50
            // with gold 10 animates from 50 to 60.
            val current = SliderController.instance.value
            controller.start(myselfGold, 1000L, current, current + gold)
        }
        SliderController.instance.adjust(gold)
    }
}
