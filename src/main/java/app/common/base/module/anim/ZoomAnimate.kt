package app.common.base.module.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.anim.AnimationHelper

/** Pulses the view's scale while [owner] lives. */
fun View.zoomAnimate(owner: LifecycleOwner) = AnimationHelper.zoomAnimate(this, owner)
