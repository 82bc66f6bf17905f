package quavilor.guide.component

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mc.cpyr.guide.Guide

/** A tappable area at the top corner of a guide's layer (its close button). */
class ClickableComponent(private val listener: View.OnClickListener) : Guide.Component {
    override fun getView(inflater: LayoutInflater, parent: ViewGroup): View {
        val size = (48 * inflater.context.resources.displayMetrics.density).toInt()
        return View(inflater.context).apply {
            setOnClickListener(listener)
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END)
        }
    }
}
