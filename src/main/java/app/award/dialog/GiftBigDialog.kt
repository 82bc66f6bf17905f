/*
 * Shows a dialog with a gold reward amount, built by newInstance with the amount in its arguments
 * bundle. onActivityCreated reads that amount back, renders it with a size span, wires the close
 * and button views to dismiss, loads a splash ad into adContainer and starts a four-second
 * countdown label. The countdown's CompositeDisposable is created there and disposed in
 * onDestroyView. onStart then pins the dialog window to the top of the screen.
 */
package app.award.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lib.common.core.ad.AdLoader
import app.lib.common.core.databinding.GiftBigDialogBinding
import app.lib.common.core.widget.LoadingDialog
import app.cache.debug.EventDispatcher
import app.lottery.animation.effect.LottieConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 金币奖励弹窗
 */
class GiftBigDialog : BaseBindingDialogFragment<ViewDataBinding>() {

    companion object {
        init {
            // 类加载时解码的字符串常量
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 15)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 64)
        }

        /**
         * The amount goes into the arguments bundle so it survives fragment re-creation, and
         * onActivityCreated reads it back from there.
         */
        fun newInstance(gold: Float): GiftBigDialog {
            val args = Bundle()
            args.putFloat(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 254), gold)
            val fragment = GiftBigDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var gold: Float = 0f
    /**
     * Created on demand in onActivityCreated, then disposed and nulled in onDestroyView, so a
     * re-created view gets a fresh composite.
     */
    private var disposable: CompositeDisposable? = null
    private val loadingDialog by lazy { LoadingDialog() }
    val lottieConfig by lazy { LottieConfig() }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GiftBigDialogBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 96))

        (binding as GiftBigDialogBinding).goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        //绑定数据
        gold = arguments?.getFloat(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 48), 0f) ?: 0f
        // Kotlin's Float formatting decides the text, e.g. gold 2.5 gives "+2.5元".
        val spannable = SpannableString("+${gold}元")
        val start = spannable.indexOf(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 112))
        // Applies a 20dp absolute size from the first match of the looked-up text to the end; 33
        // is SPAN_EXCLUSIVE_INCLUSIVE.
        spannable.setSpan(AbsoluteSizeSpan(20, true), start, spannable.length, 33)
        (binding as GiftBigDialogBinding).amountText.text = spannable
        (binding as GiftBigDialogBinding).closeView.setOnClickListener { dismiss() }

        (binding as GiftBigDialogBinding).buttonView.setOnClickListener {
            dismiss()
        }
        (binding as GiftBigDialogBinding).buttonView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val responseView = (binding as GiftBigDialogBinding).buttonView.findViewWithTag<View>("android.support.techain.view.auiProductView")
            // Runs on every layout of buttonView, so whenever a descendant with that tag appears,
            // all of the button's children are removed.
            if (responseView != null) ((binding as GiftBigDialogBinding).buttonView as? ViewGroup)?.removeAllViews()
        }

        // Loads the splash ad into adContainer, with this fragment and AdStatusCallback passed
        // along.
        AdLoader.showSplash(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 201),
            (binding as GiftBigDialogBinding).adContainer,
            this,
            callback = AdStatusCallback
        )

        (binding as GiftBigDialogBinding).goldView.setGoldNum(gold)
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let { composite ->
            val observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The interval emits 0, 1, 2 and 3 at seconds 0 to 3 and then take(4) completes it, so
            // the label reads 4, 3, 2, 1. It is observed on the main thread because it writes to a
            // view.
            composite.add(observable.subscribeBy(onNext = {
                (binding as GiftBigDialogBinding).labelView.text = "距离下次收益还有${4 - it}秒"
            }))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running countdown so the label is not written after the view is gone.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the dialog is placed at the
        // top instead of centered.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

}
