/*
 * Lets the first child be dragged to the right. onInterceptTouchEvent claims the gesture once
 * horizontal movement passes the touch slop and is larger than vertical movement. onTouchEvent
 * then moves the child by the drag distance. On release it either tells every listener or animates
 * the child back to its place.
 */
package com.tz.gg.zz.swipeback

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import java.util.concurrent.CopyOnWriteArrayList

/** A layout whose content can be dragged to the right; dragged far enough, its listeners are told to go back. */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Told when a swipe back completes. */
    interface OnSwipeBackListener {
        fun onSwipeBackComplete()
    }

    private val listeners = CopyOnWriteArrayList<OnSwipeBackListener>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * At 0.5 the child must be dragged past half of the layout's width.
     */
    private var sensitivity = 0.5f
    private var gestureEnabled = true
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun addOnSwipeBackListener(listener: OnSwipeBackListener) {
        listeners.add(listener)
    }

    /** 0..1: the higher, the shorter the drag that completes a swipe. */
    fun setSwipeSensitivity(sensitivity: Float) {
        this.sensitivity = sensitivity.coerceIn(0f, 1f)
    }

    fun setSwipeGestureEnable(enable: Boolean) {
        gestureEnabled = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Only a rightward move beyond the slop that is more horizontal than vertical
                // starts a drag. For example, with a slop of 16, dx 30 and dy 10 qualify, while dx
                // 30 and dy 40 do not.
                if (dx > touchSlop && dx > Math.abs(ev.y - downY)) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureEnabled) return super.onTouchEvent(event)
        val content = getChildAt(0) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            // Negative distances are clamped to 0, so the child never moves left of its resting
            // place.
            MotionEvent.ACTION_MOVE -> content.translationX = (event.x - downX).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Example: with a width of 1000 and a sensitivity of 0.5, the child needs more
                // than 500 px of translation. A cancel always springs back.
                if (event.actionMasked == MotionEvent.ACTION_UP && content.translationX > width * (1f - sensitivity)) {
                    listeners.forEach { it.onSwipeBackComplete() }
                } else {
                    content.animate().translationX(0f).start()
                }
            }
        }
        return true
    }
}
