package core.lib.common.ui.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.anim.AnimationHelper

/** Pulses the view's scale while [owner] lives. */
fun View.startScaleAnimation(owner: LifecycleOwner) = AnimationHelper.zoomAnimate(this, owner)
