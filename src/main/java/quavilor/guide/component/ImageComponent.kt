/*
 * Builds a guide component as an ImageView that shows the given drawable resource.
 */
package quavilor.guide.component

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mc.cpyr.guide.Guide

/** A picture shown in the middle of a guide's layer. */
class ImageComponent(private val imageRes: Int) : Guide.Component {
    /**
     * The view uses the inflater's context; parent is never used to add the view.
     */
    override fun getView(inflater: LayoutInflater, parent: ViewGroup): View =
        ImageView(inflater.context).apply {
            setImageResource(imageRes)
            // Gravity CENTER only takes effect in a FrameLayout parent; WRAP_CONTENT on both axes
            // sizes the view to its drawable.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        }
}
