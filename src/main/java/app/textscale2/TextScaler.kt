/*
 * Scales the text of TextViews under a root view by a shared zoom factor. attach records each
 * TextView's current pixel size and applies the view model's current scale. It then installs an
 * attach listener that subscribes scaleObserver to the scale while the view is attached and
 * unsubscribes it on detach. Every scale change resizes all recorded views from their stored base
 * size, so repeated changes do not compound. The optional listener is told about each view and
 * then once at the end.
 */
package app.textscale2

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.zoom.viewmodel.ZoomViewModel
import java.lang.ref.WeakReference
import sdk.lifecycle.Observer

class TextScaler {
    @JvmField
    var scale = 1f
    @JvmField
    var listener: ScaleListener? = null
    @JvmField
    var attachListener: AttachListener? = null
    @JvmField
    val baseSizes = LinkedHashMap<View, Float>()
    @JvmField
    var childDepth = 0

    @JvmField
    val scaleObserver = object : Observer<Float> {
        override fun onChanged(value: Float) {
            // Equal values return early, so no resize or listener callback fires. For example, a
            // 40px base at scale 1.5 becomes 60px, and a later 1.0 restores 40px because the
            // stored base is reused.
            if (scale == value) return
            scale = value
            for ((view, baseSize) in baseSizes) {
                val textView = view as? TextView ?: continue
                val sizeValue = baseSize * scale
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeValue)
                listener?.onTextScaled(textView, sizeValue)
            }
            listener?.onScaleChanged()
        }
    }

    fun attach(activity: View) {
        if (childDepth <= 0) collectTextViews(activity)
        // Falls back to 1 when the scale holds no value yet. Applying it immediately sizes the
        // views before any subscription exists.
        val value = ZoomViewModel.instance.scale.value ?: 1f
        scaleObserver.onChanged(value)

        // Attaching the same view again keeps the existing listener rather than registering a
        // second one.
        if (attachListener?.viewRef?.get() == activity) return

        attachListener = AttachListener(activity)
        activity.addOnAttachStateChangeListener(attachListener)

        // A view that is already attached gets no attach callback, so the callback is invoked by
        // hand to subscribe.
        if (activity.isAttachedToWindow) attachListener?.onViewAttachedToWindow(activity)
    }

    // Stores the unscaled text size of every TextView under root; only top-level calls are counted.
    fun collectTextViews(root: View, isChild: Boolean = false) {
        // Recursive calls pass isChild as true, so one whole tree walk adds exactly one to
        // childDepth.
        if (!isChild) childDepth++
        if (root is ViewGroup) {
            for (childIndex in 0 until root.childCount) {
                val child = root.getChildAt(childIndex)
                collectTextViews(child, true)
            }
        } else if (root is TextView) {
            // textSize is in pixels, matching the COMPLEX_UNIT_PX unit used when scaling.
            baseSizes[root] = root.textSize
        }
    }

    inner class AttachListener(view: View) :
        View.OnAttachStateChangeListener {

        @JvmField
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            // Looks at most one ContextWrapper level deep for a FragmentActivity; a more deeply
            // wrapped context yields null.
            val activity =
                when (v.context) {
                    is FragmentActivity -> v.context as FragmentActivity
                    is ContextWrapper -> {
                        val next = (v.context as ContextWrapper).baseContext
                        if (next is FragmentActivity) next else null
                    }

                    else -> null
                }

            // Without an activity the observer is registered without a lifecycle.
            if (activity != null) {
                ZoomViewModel.instance
                    .scale
                    .observe(activity, scaleObserver)
            } else {
                ZoomViewModel.instance
                    .scale
                    .observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removes the observer however it was registered, so a forever-registered observer
            // also stops at detach.
            ZoomViewModel.instance
                .scale
                .removeObserver(scaleObserver)
        }
    }

    interface ScaleListener {
        /**
         * size is the new size in pixels.
         */
        fun onTextScaled(view: TextView, size: Float)
        fun onScaleChanged()
    }
}
