/*
 * Once the observed view first lays out, asks the dialog's lottieConfig to add a Lottie view to
 * the panel, anchored to the confirm button with computed offsets.
 */
package app.award.dialog

import android.view.View
import app.award.lottery.redpacket.databinding.GiftBigDialogBinding
import base.lib.common.util.dpToPx

class ButtonLayoutListener(val dialog: GiftBigDialog) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaches itself first so the view is added only once, even when later layout passes
        // fire.
        v.removeOnLayoutChangeListener(this)
        val btn = (dialog.binding as GiftBigDialogBinding).confirmButton
        // Half the button width minus 40 dp; for example, width 200 px with 40 dp as 80 px gives
        // 20 px.
        val offsetX = btn.width / 2 - dpToPx(
            dialog.requireActivity(),
            40
        )
        val offsetY = dpToPx(dialog.requireActivity(), 10)
        dialog.lottieConfig.addLottieView(
            (dialog.binding as GiftBigDialogBinding).panel,
            btn,
            offsetX,
            offsetY
        )
    }
}
