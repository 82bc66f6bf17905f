package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.permission.dialog.SizeListener
import oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo as TextBuildHelper
import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo as ByteStringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo as StringDecoder

/**
 * Created only from code, with no attribute set or default style, so the scroll behaviour depends
 * only on the measured content and the current scroll offset.
 */
class CoverScrollView(context: Context) : NestedScrollView(context, null, 0) {

    companion object {
        val TAG: String = this.javaClass.name
    }

    /**
     * Measured height of the first child of this view's only child. It is refreshed on every
     * measure pass and is 0 until the first one.
     */
    private var contentHeight = 0
    private var currentScrollY = 0
    private var scrollListener: SizeListener? = null

    /**
     * Distance in pixels that sets the reset point for the scroll mode. With contentHeight 1000, a
     * scroll offset below 800 resets the mode to DEFAULT.
     */
    private val triggerOffset = 200f
    private var scrollMode = ScrollMode.DEFAULT

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.d(
            TAG,
            StringDecoder.oOo0o0O0(byteArrayOf(), 219) + ev?.y + ByteStringDecoder.o0oo0oo(byteArrayOf(), 141) + contentHeight + StringDecoder.oOo0o0O0(byteArrayOf(), 21) + scrollY
        )
        // This is the part of the cover content still on screen. With contentHeight 600 and
        // scrollY 200 it is 400, so a touch at y 300 lands on the content and one at y 450 does
        // not.
        val contentTrueHeight = contentHeight - scrollY
        val y = ev!!.y
        val result = if (contentTrueHeight > 0 && y < contentTrueHeight) {
            //传递子控件
            if (canScrollContent()) {
                super.onInterceptTouchEvent(ev)
            } else {
                true
            }
        } else {
            // Touches below the content, or after it has scrolled fully away, are intercepted only
            // in DEFAULT mode.
            scrollMode == ScrollMode.DEFAULT
        }
        return result
    }

    /**
     * Returning false declines the touch, so it goes back to the parent views.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScrollContent()) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView =
            getChildAt(0) ?: throw NullPointerException(ByteStringDecoder.o0oo0oo(byteArrayOf(), 110))
        // The cast assumes the only child is a ViewGroup and throws a ClassCastException
        // otherwise.
        contentHeight = (childView as ViewGroup).getChildAt(0).measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        TextBuildHelper.oOo0O000(byteArrayOf(), 111, builder, l)
        Log.d(TAG, builder.append(StringDecoder.oOo0o0O0(byteArrayOf(), 12)).append(t).toString())
        // The listener gets the horizontal and vertical offsets first. Then t is stored for
        // canScrollContent to compare against contentHeight.
        scrollListener?.onSizeChanged(l, t)
        currentScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {

        // A scroll on the horizontal axis alone is refused, so only scrolls with a vertical
        // component continue.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            return false
        }

        return if (!canScrollContent()) {
            false
        } else {
            // The parent's answer is only logged. The nested scroll is accepted whatever it
            // returns.
            Log.d(TAG, StringDecoder.oOo0o0O0(byteArrayOf(), 69) + super.onStartNestedScroll(child, target, nestedScrollAxes))
            true
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        val builder = StringBuilder()
        builder.append(StringDecoder.oOo0o0O0(byteArrayOf(), 209))
        builder.append(scrollMode)
        builder.append(ByteStringDecoder.o0oo0oo(byteArrayOf(), 119))
        builder.append(target)
        TextBuildHelper.oOoOo0oo(byteArrayOf(), 100, builder, dyConsumed)
        TextBuildHelper.oOoOo0oo(byteArrayOf(), 64, builder, dyUnconsumed)
        Log.d(
            TAG,
            builder.append(ByteStringDecoder.o0oo0oo(byteArrayOf(), 155)).append(type).toString()
        )
        // In DEFAULT mode, the vertical distance the nested child could not use is reported as
        // consumed and scrolled here. This moves the cover once the child reaches its edge.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed //这里会消耗处理自己消耗的滑动距离,否则自身不会滑动
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }


    /**
     * This method also resets the mode as a side effect, so every touch and nested-scroll check
     * can change scrollMode.
     */
    fun canScrollContent(): Boolean {
        if (currentScrollY < contentHeight - triggerOffset) {
            scrollMode = ScrollMode.DEFAULT
        }

        return (scrollMode == ScrollMode.DEFAULT)
    }

    /**
     * Each call replaces the previous listener, so only one receives scroll offsets.
     */
    fun setOnScrollEventListener(listener: SizeListener) {
        scrollListener = listener
    }


}
