/*
 * A full-screen, transparent, undimmed dialog that hosts one ad. Its arguments live in the
 * fragment bundle as a serializable Args. When the view is created it logs the request. It
 * dismisses itself with result code -2 if the ad id is empty, or if a non-replay id has no key in
 * AdManager. Otherwise it asks AdManager to load the ad into the container, passing the fragment
 * and two consumers built from it. On dismissal the stored callback gets one ERROR AdSlot and is
 * then cleared.
 */
package app.ads.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.common.base.ui.dialog.BaseDialogFragment
import app.download.model.Consumer as DataConsumer
import app.ad.loader.AppInfoHelper as AdManager
import app.ui.notify.card.host.group.ViewGroupHost as ViewAdContainer
import app.ad.card.AdSlot
import ad.group.entry.AdSlot as AdInfo
import app.modules.openscreen.R
import app.modules.openscreen.databinding.OpenDialogAdBinding
import app.diagnostics.MessageLogger
import app.util.call.support.CallHelper
import app.util.text.codec.core.StringCodec
import lib.text.TextCodec

class AdDialogFragment : BaseDialogFragment() {

    /**
     * Set only by createDialog; onDismiss reports to it and then nulls it, so an instance delivers
     * at most one result through it.
     */
    var callback: DataConsumer<AdSlot<AdInfo>>? = null
    /**
     * Assigned in createBinding and read in onViewCreated for the ad container, so it must not be
     * read before the view exists.
     */
    lateinit var binding: OpenDialogAdBinding
    // kept in the arguments, so that a dialog the system recreates has them again
    var args: Args
        get() = requireArguments().getSerializable(ARGS) as Args
        set(value) {
            // The setter replaces the whole arguments Bundle; the getter throws through
            // requireArguments if args was never set.
            arguments = Bundle().apply { putSerializable(ARGS, value) }
        }

    override fun getDialogBackground(): Drawable = resources.getDrawable(android.R.color.transparent, null)

    override fun getDialogWidth(): Int = -1

    override fun getDialogHeight(): Int = -1

    override fun getAnimationStyle(): Int = 49

    override fun getTheme(): Int = R.style.OpenThemeDialog_Full

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = OpenDialogAdBinding.inflate(inflater, container, false)
        this.binding = binding
        // Overlay visibility follows Args.isVisible, which show() sets equal to isReplay, so only
        // replays show the overlay.
        if (args.isVisible) {
            binding.overlay.visibility = View.VISIBLE
        } else {
            binding.overlay.visibility = View.GONE
        }
        return this.binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Zero dim keeps the area behind the transparent background from darkening.
            window?.setDimAmount(0f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.apply {
            // show() leaves useAlternateSource false, so its dialogs always take the second
            // branch.
            val message = if (args.useAlternateSource) {
                StringCodec.decode(byteArrayOf(), 137)
            } else {
                StringCodec.decode(byteArrayOf(), 86)
            }
            // The status here is always ERROR, whatever happened before the dismissal.
            accept(
                AdSlot(AdInfo(args.adId), AdStatus.ERROR, message),
            )
        }
        // Cleared afterwards so a later dismissal cannot report a second result.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 隐藏状态栏和导航栏
        dialog?.window?.apply {
            CallHelper.setSystemUiVisibilityFromBytes(byteArrayOf(), 58, decorView, 5638)
            // Cutout mode only exists from API 28; short edges lets the content draw into the
            // cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reassigning attributes hands the changed params back to the window so they take
                // effect.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        val adId = args.adId
        // Collects both early-exit cases so they share one dismissal path below.
        var skipAd = false
        val isReplay = args.isReplay
        val tag = StringCodec.decode(byteArrayOf(), 184)
        val builder = StringBuilder()
        CallHelper.appendTo(byteArrayOf(), 59, builder, adId)
        MessageLogger.logInfo(
            tag,
            builder.append(StringCodec.decode(byteArrayOf(), 143)).append(isReplay).toString(),
        )

        // 检查广告ID是否为空
        if (adId.isEmpty()) {
            MessageLogger.logInfo(
                StringCodec.decode(byteArrayOf(), 210),
                TextCodec.decode(byteArrayOf(), 91),
            )
            skipAd = true
        } else if (!isReplay) {
            // The key is only checked outside replay, so a replay with a missing key still goes on
            // to the request.
            if (!AdManager.instance.hasKey(adId)) {
                MessageLogger.logInfo(
                    StringCodec.decode(byteArrayOf(), 245),
                    TextCodec.decode(byteArrayOf(), 176),
                )
                // Example: adId "x", isReplay false, no key: showAdSimple("x") runs, the code
                // becomes -2, the dialog closes, and onDismiss sends ERROR.
                AdManager.instance.showAdSimple(adId)
                skipAd = true
            }
        }

        if (skipAd) {
            setResultCode(-2)
            // Allowing state loss avoids a throw if state is already saved; the return skips the
            // ad request.
            dismissAllowingStateLoss()
            return
        }

        val manager = AdManager.instance
        val adContainer = binding.adContainer
        // Load results come back through the fragment and the two consumers built from it.
        manager.requestAdWithCallbacks(adId, ViewAdContainer(adContainer), this, CredentialsConsumer(this), DialogStateConsumer(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARGS = "args"

        fun show(
            adId: String,
            isReplay: Boolean = true,
            callback: DataConsumer<AdStatus>,
        ): AdDialogFragment =
            createDialog(Args(adId, isReplay, false, isReplay), StatusCallback(callback))

        fun createDialog(args: Args, callback: DataConsumer<AdSlot<AdInfo>>): AdDialogFragment =
            AdDialogFragment().apply {
                this.args = args
                this.callback = callback
            }
    }

    data class Args(
        val adId: String,
        val isReplay: Boolean,
        val isPersistent: Boolean,
        val isVisible: Boolean
    ) : java.io.Serializable {
        /**
         * These fields sit outside the constructor, so data-class equals, hashCode and toString
         * ignore them, though they are still serialized.
         */
        var extraText: String? = null
        var extraTitle: String? = null
        var useAlternateSource: Boolean = false
        var cancelRequested: Boolean = true
        var adShown: Boolean = false
    }

    class StatusCallback(private val delegate: DataConsumer<AdStatus>) : DataConsumer<AdSlot<AdInfo>> {
        override fun accept(result: AdSlot<AdInfo>) {
            // Drops the id and message and forwards only the status.
            delegate.accept(result.status)
        }
    }
}
