package quavilor.helper

import android.view.View
import com.mc.cpyr.guide.Guide

/** A tap on a guide's target: [first] handles it, then [second]. */
class TargetClickPairAdapter(private val first: View.OnClickListener, private val second: View.OnClickListener) :
    Guide.OnTargetClickListener {
    override fun onTargetClick(view: View) {
        first.onClick(view)
        second.onClick(view)
    }
}
