/*
 * Builder gathers a Configuration and components; show adds a full-window MaskLayout to the decor
 * view and dismiss removes it, with layer non-null only while shown, so repeated calls do nothing.
 * On each draw and each tap, the mask recomputes the target's rectangle through highlight, so
 * drawing and hit-testing stay in step.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A coach mark: a dimmed layer over the activity's window with a rounded highlight around a target view, and
 * the components (pictures, buttons) shown on it. A tap on the highlight goes to the target click listener; a tap
 * elsewhere dismisses the guide when [Configuration.autoDismiss] is on.
 */
class Guide private constructor(private val configuration: Configuration, private val components: List<Component>) {

    /**
     * Shared by reference: Builder.create hands this same object to the guide, so later changes
     * through the builder's configuration reach that guide too.
     */
    class Configuration {
        var targetView: View? = null
        /**
         * Alpha of the black dim, 0 to 255 as Color.argb takes it; the default 0 leaves the dim
         * invisible.
         */
        var alpha = 0
        var highlightCorner = 0
        var highlightPadding = 0
        var autoDismiss = true
        /**
         * True keeps the target dimmed, since no hole is cut, yet taps inside its rectangle still
         * go to the target listener.
         */
        var overlayTarget = false
        var visibilityListener: OnVisibilityChangedListener? = null
        var targetClickListener: OnTargetClickListener? = null
    }

    /** A view shown on the guide's layer. */
    interface Component {
        fun getView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismissed()
    }

    interface OnTargetClickListener {
        fun onTargetClick(view: View)
    }

    class Builder {
        val configuration = Configuration()
        private val components = ArrayList<Component>()

        fun setTargetView(view: View) = apply { configuration.targetView = view }
        fun setAlpha(alpha: Int) = apply { configuration.alpha = alpha }
        fun setHighlightCorner(corner: Int) = apply { configuration.highlightCorner = corner }
        fun setHighlightPadding(padding: Int) = apply { configuration.highlightPadding = padding }
        fun setOverlayTarget(overlay: Boolean) = apply { configuration.overlayTarget = overlay }
        fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) =
            apply { configuration.visibilityListener = listener }
        fun setOnTargetClickListener(listener: OnTargetClickListener) =
            apply { configuration.targetClickListener = listener }
        fun addComponent(component: Component) = apply { components.add(component) }

        /**
         * toList copies the components, so later addComponent calls leave this guide unchanged,
         * unlike the shared configuration.
         */
        fun create(activity: Activity): Guide = Guide(configuration, components.toList())
    }

    private var layer: MaskLayout? = null

    val isShowing: Boolean
        get() = layer != null

    fun show(activity: Activity) {
        if (layer != null) return
        val root = activity.window.decorView as ViewGroup
        val mask = MaskLayout(activity)
        val inflater = LayoutInflater.from(activity)
        components.forEach { mask.addView(it.getView(inflater, mask)) }
        // Added last to the decor view at full size, the mask draws over the window's content and
        // gets touches first.
        root.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = mask
        configuration.visibilityListener?.onShown()
    }

    fun dismiss() {
        val mask = layer ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        layer = null
        configuration.visibilityListener?.onDismissed()
    }

    /** The highlight: the target's bounds in the layer, widened by the padding. */
    private fun highlight(layer: View): RectF? {
        // Without a target there is no hole, and every tap counts as outside.
        val target = configuration.targetView ?: return null
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { layer.getLocationInWindow(it) }
        val pad = configuration.highlightPadding.toFloat()
        // Both locations are window coordinates, so the difference places the target in the
        // layer's own frame; e.g. a 200×50 target at (100, 300), the layer at (0, 72) and padding
        // 8 give (92, 220, 308, 286).
        val left = (at[0] - origin[0]).toFloat()
        val top = (at[1] - origin[1]).toFloat()
        return RectF(left - pad, top - pad, left + target.width + pad, top + target.height + pad)
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskLayout(context: Context) : FrameLayout(context) {
        /**
         * Read once when the layer is built, so changing alpha later does not affect a shown
         * layer.
         */
        private val dim = Paint().apply { color = Color.argb(configuration.alpha, 0, 0, 0) }
        /**
         * CLEAR erases the pixels it covers, turning the round rect into a hole in the dim.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            // A software layer gives the view its own buffer, so CLEAR erases only this view's dim
            // rather than the window beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            val rect = highlight(this)
            if (rect != null && !configuration.overlayTarget) {
                val corner = configuration.highlightCorner.toFloat()
                canvas.drawRoundRect(rect, corner, corner, clear)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Acts on ACTION_UP only; returning true for every event, ACTION_DOWN included, keeps
            // the gesture here and blocks views beneath.
            if (event.action == MotionEvent.ACTION_UP) {
                val target = configuration.targetView
                val rect = highlight(this)
                // The rectangle is in this view's coordinates, matching event.x and event.y; a tap
                // inside notifies the listener without dismissing.
                if (target != null && rect != null && rect.contains(event.x, event.y)) {
                    configuration.targetClickListener?.onTargetClick(target)
                } else if (configuration.autoDismiss) {
                    dismiss()
                }
            }
            return true
        }
    }
}
