package quavilor.helper

import app.download.model.Consumer
import com.mc.cpyr.guide.Guide

/** Tells [onShown] when a guide shows and [onDismissed] when it goes (both with true). */
class ShowDismissAdapter(private val onShown: Consumer<Boolean>, private val onDismissed: Consumer<Boolean>) :
    Guide.OnVisibilityChangedListener {
    override fun onShown() = onShown.accept(true)

    override fun onDismissed() = onDismissed.accept(true)
}
