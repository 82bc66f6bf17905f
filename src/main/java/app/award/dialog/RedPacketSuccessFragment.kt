/*
 * Shows the red-packet success dialog with a gold amount, close handlers and a short countdown.
 * newInstance puts the amount in the arguments Bundle. onActivityCreated reads a float from the
 * arguments, writes it into the gold text with an enlarged tail, wires the close button and second
 * gold text to listeners, and starts a four-tick timer held in a CompositeDisposable.
 * onDestroyView disposes that container so no tick reaches a torn-down view.
 */
package app.award.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.award.R
import app.award.databinding.RedPacketSuccessBindingBase
import app.storage5.Toaster
import app.common.crypt.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import oO0Oo0Oo.OooOO0o.o0oo0oo

class RedPacketSuccessFragment : BaseBindingDialogFragment<ViewDataBinding>() {

    /**
     * Stays 0 when there are no arguments or the float is absent.
     */
    private var goldAmount = 0f
    /**
     * Created in onActivityCreated and cleared in onDestroyView, so each new view gets a fresh
     * container.
     */
    private var countdownJob: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.libcommon_fragment_lottery_red_packet_suc,
            container,
            false
        ) as RedPacketSuccessBindingBase
        return binding
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        (binding as RedPacketSuccessBindingBase).closeView.setTag(
            androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner,
            this
        )
        Toaster.showMessageFour()
        val args = arguments
        goldAmount = args?.getFloat(StringDecoder.decode(byteArrayOf(), 32), 0f) ?: 0f
        // With goldAmount 1.5 the text reads "+1.5元".
        val spannable = SpannableString("+${goldAmount}元")
        val startIndex = spannable.indexOf(o0oo0oo.oOo0o0O0(byteArrayOf(), 144))
        // The span covers the text from the found index to the end and sets that tail to 20
        // density-independent pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            startIndex,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val goldTextView = (binding as RedPacketSuccessBindingBase).goldText
        goldTextView.text = spannable
        (binding as RedPacketSuccessBindingBase).closeButton.setOnClickListener(
            CloseClickListener(
                this
            )
        )
        (binding as RedPacketSuccessBindingBase).goldText2.setOnClickListener(
            DismissClickListener(
                this
            )
        )
        (binding as RedPacketSuccessBindingBase).closeView.setGoldNum(goldAmount)
        // Reuses a container that is still set; otherwise creates one and stores it in the field.
        var countdownJob2 = countdownJob
        if (countdownJob2 == null) {
            countdownJob2 = CompositeDisposable()
            countdownJob = countdownJob2
        }
        countdownJob2?.let { countdown ->
            val countdownSeconds = 4L
            // With take(4), interval emits 0, 1, 2 and 3, the first at once and then one per
            // second. It runs on the io scheduler and delivers each value on the main thread,
            // where the handler can touch views.
            val countdownFlow = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            countdown.add(
                countdownFlow.subscribeBy(
                    onNext = CountdownHandler(this, countdownSeconds)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks, and nulling the field makes the next onActivityCreated
        // build a new container.
        countdownJob?.dispose()
        countdownJob = null
    }

    companion object {
        init {
            // Decoded when the class loads; the results are not used.
            StringDecoder.decode(byteArrayOf(), 56)
            o0oo0oo.oOo0o0O0(byteArrayOf(), 122)
        }

        /**
         * Puts goldAmount in the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(goldAmount: Float): RedPacketSuccessFragment {
            val bundle = Bundle()
            val goldKey = o0oo0oo.oOo0o0O0(byteArrayOf(), 164)
            bundle.putFloat(goldKey, goldAmount)
            return RedPacketSuccessFragment().apply {
                arguments = bundle
            }
        }
    }
}
