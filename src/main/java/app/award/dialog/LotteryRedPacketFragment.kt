/*
 * Runs the lottery red packet dialog: createBinding makes its views, then onActivityCreated sets
 * up the confirm button and starts a tick stream that feeds CountdownEndLambda on the main thread.
 * The ticks live in disposable, which is made in onActivityCreated and disposed in onDestroyView,
 * so they stop with the view.
 */
package app.award.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.award.databinding.AdRewardBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The lottery's red packet offer: a count-down, after which its button shows; the button plays the reward
 * video ([AdRequestClickListener]), whose close ends the dialog with the result -1.
 */
class LotteryRedPacketFragment : BaseBindingDialogFragment<AdRewardBinding>() {
    private var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdRewardBinding =
        AdRewardBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.confirmButton.setOnClickListener(AdRequestClickListener(this))
        disposable = CompositeDisposable().apply {
            // COUNT applies only when there are no arguments. With arguments but no seconds key,
            // getInt yields 0 and take(0) emits nothing. newInstance(3) gives 3.
            val count = arguments?.getInt(KEY_SECONDS)?.toLong() ?: COUNT
            // The first tick comes at once, so with count 3 ticks 0, 1 and 2 arrive at 0 s, 1 s
            // and 2 s. They are observed on the main thread so the lambda may touch views.
            add(Observable.interval(0, 1, TimeUnit.SECONDS).take(count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownEndLambda(this@LotteryRedPacketFragment, count)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so none reach a view that is gone. Nulling lets a later
        // onActivityCreated make a fresh one.
        disposable?.dispose()
        disposable = null
    }

    companion object {
        /**
         * Used only when the fragment has no arguments.
         */
        private const val COUNT = 4L
        private const val KEY_SECONDS = "seconds"

        /** The offer whose button shows after [seconds] seconds. */
        fun newInstance(seconds: Int): LotteryRedPacketFragment =
            LotteryRedPacketFragment().apply { arguments = Bundle().apply { putInt(KEY_SECONDS, seconds) } }
    }
}
