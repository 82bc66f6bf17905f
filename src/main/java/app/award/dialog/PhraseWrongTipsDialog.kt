/*
 * Shows a dialog anchored to the top of the screen. On creation it hides its close button, runs a
 * four-tick countdown, reports an impression event and loads a splash ad into its container. The
 * close and confirm buttons each report their own event, set result code -2 and dismiss. The
 * countdown subscription lives in a CompositeDisposable that is created in onActivityCreated and
 * disposed in onDestroyView, so ticks stop once the view is gone.
 */
package app.award.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.analytics.event.core.EventReporter
import app.award.ad.AdLoader
import app.award.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding
import app.crypto.strings.codec.core.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * @Description: 短语纠错提示
 */
class PhraseWrongTipsDialog : BaseBindingDialogFragment<LibcommonFragmentPhraseWrongTipsDialogBinding>() {

    /**
     * This is null between onDestroyView and the next onActivityCreated. A disposed
     * CompositeDisposable discards anything added to it later, so a fresh one must be created each
     * time.
     */
    private var subscription: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LibcommonFragmentPhraseWrongTipsDialogBinding {
        return LibcommonFragmentPhraseWrongTipsDialogBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The close button starts hidden. Its click handler below only matters once other code
        // makes it visible.
        binding.closeButton.visibility = View.GONE
        if (null == subscription) {
            subscription = CompositeDisposable()
        }
        // interval(0, 1s) emits 0 immediately, then 1, 2 and 3 at one-second steps. take(4) ends
        // after the fourth emission, so the ticks span about three seconds. Each tick reaches
        // CountdownTickAction on the main thread, together with the count 4.
        subscription?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(
            4
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = CountdownTickAction(this,4)))
        EventReporter.report(
            o0oo0oo.oOo0o0O0(byteArrayOf(), 113),
            mapOf(Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 193), o0oo0oo.oOo0o0O0(byteArrayOf(), 90)))
        )
        // The loader receives adContainer and this fragment, and status changes go to
        // AdStatusCallback.
        AdLoader.showSplash(
            StringDecoder.decode(byteArrayOf(), 58),
            binding.adContainer,
            this,
            callback = AdStatusCallback
        )
        binding.closeButton.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 30),
                mapOf(Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 45), o0oo0oo.oOo0o0O0(byteArrayOf(), 10)))
            )
            // Both buttons end with the same code -2, so a caller reading the result cannot tell
            // them apart. Only their reported events differ.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 119),
                mapOf(Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 95)))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any remaining countdown ticks, so the tick action never touches a
        // destroyed view.
        subscription?.dispose()
        subscription = null
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // This runs after the base onStart has applied the dim, and it only moves the dialog to
        // the top edge.
        lp?.gravity = Gravity.TOP
    }

    companion object {
        fun newInstance(): PhraseWrongTipsDialog = PhraseWrongTipsDialog()
    }
}
