/*
 * A themed dialog showing a loading image, with an endless rotation built but not started here.
 * Both cancel and dismiss close the dialog first and then stop and detach that rotation.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import app.module.cleanup.lib.R

class AppManagerLoadingDialog(context: Context) :
    android.app.Dialog(context, R.style.LoadingDialogTheme) {

    val loadingView: ImageView
    val rotateAnimation: RotateAnimation

    init {
        // The layout must be set before findViewById, otherwise the lookup finds no view.
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        loadingView =
            findViewById(R.id.iv_loading)

        // One full turn from 0 to 360 degrees around the image centre (0.5 of its own width and
        // height), taking 1000 ms and repeating forever at an even speed.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            repeatMode = Animation.RESTART
        }
    }

    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingView.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingView.clearAnimation()
    }
}
