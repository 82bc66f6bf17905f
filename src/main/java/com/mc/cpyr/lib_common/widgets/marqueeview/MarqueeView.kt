/*
 * A ViewFlipper that cycles through a list of messages, showing each one as a TextView that slides
 * in while the previous one slides out. XML attributes are read once at construction and set the
 * flip interval, the text style and gravity, and which pair of slide animations is used.
 * startWithList stores the list and posts a MarqueeStarter with the chosen animation ids.
 * createView supplies the TextView for an item, reusing a child when one exists, and tags it with
 * messagePosition so that position and the click callback can report which item is on screen.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import app.base.common.ui.widgets.marquee.MarqueeStarter
import com.mc.cpyr.lib_common.AnimIds
import com.mc.cpyr.lib_common.StyleableIds

class MarqueeView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    var isAnimStarted = false
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Index of the item currently being built; createView copies it into the view's tag, and
     * position reads it back.
     */
    @JvmField
    var messagePosition = 0
    private var interval = 3000 //表示flipping change事件间隔时间
    var animDuration = 1000 //动画时间
    var textSize = 14 //字体大小
    var textColor = Color.BLACK //字体颜色默认黑色
    var gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT //默认左对齐，垂直居中
    private var inAnimResId = 0 //进场动画id
    private var outAnimResId = 0 //出场动画id
    var messages: List<T> = mutableListOf() //通告文本集合
    /**
     * True only when the layout sets mvAnimDuration; otherwise animDuration keeps its default of
     * 1000.
     */
    var hasSetAnimDuration = false //是否设置过动画持续时间
    var isSetTextMaxLine: Boolean = false
    private var mFont: Typeface? = null
    private var direction = DEFAULT_FLAG

    init {
        init(context, attrs)
    }

    /**
     * Every attribute falls back to the field's initial value when it is absent from the layout.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inAnimResId = AnimIds.libcommon_anim_bottom_in//设置默认进场动画id
        outAnimResId = AnimIds.libcommon_anim_top_out//设置默认出场动画id
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MarqueeViewStyle, 0, 0)
        interval = typedArray.getInteger(StyleableIds.MarqueeViewStyle_mvInterval, interval)
        hasSetAnimDuration = typedArray.hasValue(StyleableIds.MarqueeViewStyle_mvAnimDuration)
        animDuration = typedArray.getInteger(StyleableIds.MarqueeViewStyle_mvAnimDuration, animDuration)
        isSetTextMaxLine = typedArray.getBoolean(StyleableIds.MarqueeViewStyle_mvSingleLine, false)
        if (typedArray.hasValue(StyleableIds.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, and dividing by density gives the number that
            // createView passes to TextView.textSize, which treats it as sp; for example, 42px at
            // density 3.0 gives 14.
            textSize = typedArray.getDimension(StyleableIds.MarqueeViewStyle_mvTextSize, textSize.toFloat()).toInt()
            textSize = (textSize / getContext().resources.displayMetrics.density).toInt()
        }
        textColor = typedArray.getColor(StyleableIds.MarqueeViewStyle_mvTextColor, textColor)
        val fontId = typedArray.getResourceId(StyleableIds.MarqueeViewStyle_mvFont, 0)
        if (fontId != 0) mFont = ResourcesCompat.getFont(context, fontId)
        val i = typedArray.getInt(StyleableIds.MarqueeViewStyle_mvGravity, 0)
        // The layout values map as follows: 0 is left, 1 is centred and 2 is right; any other
        // value also gives left, and all of them keep vertical centring.
        gravity = when (i) {
            0 -> Gravity.CENTER_VERTICAL or Gravity.LEFT
            1 -> Gravity.CENTER
            2 -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
            else -> Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        if (typedArray.hasValue(StyleableIds.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(StyleableIds.MarqueeViewStyle_mvDirection, direction)
            // Values 0 to 3 choose bottom-in/top-out, top-in/bottom-out, right-in/left-out or
            // left-in/right-out; any other value keeps the bottom-in/top-out pair set at the start
            // of init.
            when (direction) {
                0 -> {
                    //设置默认进场动画id
                    inAnimResId = AnimIds.libcommon_anim_bottom_in
                    //设置默认出场动画id
                    outAnimResId = AnimIds.libcommon_anim_top_out
                }

                1 -> {
                    //设置进场动画id
                    inAnimResId = AnimIds.libcommon_anim_top_in
                    //设置出场动画id
                    outAnimResId = AnimIds.libcommon_anim_bottom_out
                }

                2 -> {
                    //设置进场动画id
                    inAnimResId = AnimIds.libcommon_anim_right_in
                    //设置出场动画id
                    outAnimResId = AnimIds.libcommon_anim_left_out
                }

                3 -> {
                    //设置进场动画id
                    inAnimResId = AnimIds.libcommon_anim_left_in
                    //设置出场动画id
                    outAnimResId = AnimIds.libcommon_anim_right_out
                }
            }
        } else {
            //设置默认进场动画id
            inAnimResId = AnimIds.libcommon_anim_bottom_in
            //设置默认出场动画id
            outAnimResId = AnimIds.libcommon_anim_top_out
        }
        // The TypedArray must not be read after recycle, so every attribute is taken before this
        // point.
        typedArray.recycle()
        setFlipInterval(interval)
    }

    //当前显示条目的位置，取自其 tag
    val position: Int
        get() {
            val currentView = currentView
            val tag = currentView.tag
            return tag as Int
        }

    fun createView(item: T): TextView {
        //复用下一个要显示的子 view，没有则新建
        var textView = getChildAt((getDisplayedChild() + 1) % 3) as TextView?
        if (textView == null) {
            // Styling and the click listener are applied only when a view is created, so a reused
            // view keeps the settings it was built with.
            textView = TextView(context)
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.textSize = textSize.toFloat()
            textView.includeFontPadding = true
            textView.isSingleLine = isSetTextMaxLine
            if (isSetTextMaxLine) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (mFont != null) textView.typeface = mFont
            textView.setOnClickListener(object : OnClickListener{
                override fun onClick(p0: View?) {
                    onItemClickListener?.let {
                        // This reports position, the tag of the displayed child, rather than
                        // reading the clicked view's own tag.
                        it.onItemClick(position, p0 as TextView)
                    }
                }

            })
        }
        // CharSequence items are shown as they are, MarqueeItem items through text(), and any
        // other type shows empty text.
        when (item) {
            is CharSequence -> {
                textView.text = item
            }

            is MarqueeItem -> {
                textView.text = (item as MarqueeItem).text()
            }
            else -> {
                textView.text = ""
            }
        }
        textView.tag = messagePosition
        return textView
    }

    /** Shows the [list] items one after another, each flipping in with the in and out animations. */
    fun startWithList(list: List<T>) {
        // An empty list is ignored, which leaves messages and any running flip as they were.
        if (list.isEmpty()) return
        messages = list
        // The MarqueeStarter is posted to the view's message queue, so it runs after this call
        // returns rather than during it.
        post(MarqueeStarter(this, inAnimResId, outAnimResId))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * This only affects TextViews created after the call, because reused views keep their
     * typeface.
     */
    fun setTypeface(typeface: Typeface?) {
        mFont = typeface
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
