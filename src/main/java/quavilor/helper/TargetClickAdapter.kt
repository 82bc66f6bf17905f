package quavilor.helper

import android.view.View
import com.mc.cpyr.guide.Guide

/** A tap on a guide's target, handed to [listener]. */
class TargetClickAdapter(private val listener: View.OnClickListener) : Guide.OnTargetClickListener {
    override fun onTargetClick(view: View) = listener.onClick(view)
}
