/*
 * Shows a reward dialog for a gold amount passed in through the fragment arguments. It adds a
 * short countdown, a multiplier read from the shared SliderController, and an action button that
 * loads an ad. onActivityCreated does all the wiring: it reads the amount, starts a four-tick
 * timer owned by a CompositeDisposable, fills the texts, adds a one-time layout listener that
 * places a Lottie view next to the button, and sets the click handling. A click loads an ad
 * through AdLoader and branches on the AdStatus ordinal it reports, while a splash ad goes into
 * adContainer through AdShowCallback. onDestroyView stops the timer, and onStart sizes the dialog
 * window.
 */
package app.award.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.core.common.arch.util.ActionRunner
import app.base.core.common.arch.util.ActionType
import app.base.core.common.arch.util.BaseAppHolder
import app.modules.shared.libcommon.R
import app.modules.shared.libcommon.ad.AdLoader
import app.ads.anim.AnimationHelper
import app.modules.shared.libcommon.anim.FloatFormatter
import app.settings.precision.model.SliderController
import app.modules.shared.libcommon.databinding.AwardDialogBinding
import app.lottery.animation.effect.ConfigStore
import app.lottery.animation.effect.LottieConfig
import app.modules.shared.libcommon.helper.AdShowHelper
import app.cache.debug.AppProxy
import app.cache.debug.EventDispatcher
import app.support.cipher.StringCipher
import app.support.format.codec.impl.StringAssembler
import app.support.text.codec.impl.StringDecoder
import app.support.util.DisplayUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AwardDialogFragment : BaseBindingDialogFragment<AwardDialogBinding>() {
    /**
     * Defaults to 0 and is overwritten from the arguments in onActivityCreated.
     */
    var goldAmount = 0f
    /**
     * Starts at 1 but is replaced by SliderController's stepCount before it is shown or used.
     */
    private var multiplier = 1
    private val presenter = ActionRunner(this)
    /**
     * Nullable so onDestroyView can drop it and a later onActivityCreated can create a fresh one.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Kotlin's default lazy is synchronized; StateHolderFactory builds the LottieConfig on first
     * read, which happens inside the button's first layout callback.
     */
    private val sliderLazy = lazy(StateHolderFactory.INSTANCE)

    companion object Factory {
        // Decoded once at class load; the results are not used
        init {
            StringDecoder.decode(byteArrayOf(), 192)
            StringDecoder.decode(byteArrayOf(), 203)
        }

        // Stores the amount as a Float in the arguments bundle, which the framework keeps across
        // fragment recreation.
        fun newInstance(amount: Float): AwardDialogFragment {
            val dialog = AwardDialogFragment().apply {
                val b = Bundle().apply {
                    putFloat(StringCipher.decode(byteArrayOf(), 3), amount)
                }
                arguments = b
            }
            return dialog
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): AwardDialogBinding {
        // attachToParent is false because the returned root is attached by the fragment machinery,
        // not here.
        val binding = DataBindingUtil.inflate<AwardDialogBinding>(inflater, R.layout.libcommon_fragment_dial_suc_dialog, group, false, null)
        return binding
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Registers the fragment under the tag that ViewTreeLifecycleOwner lookups read, so code
        // inside goldView can find a lifecycle owner.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        val args = arguments
        // Falls back to 0 when there are no arguments or the key is absent.
        goldAmount = args?.getFloat(StringDecoder.decode(byteArrayOf(), 182), 0.0f) ?: 0.0f
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let { d ->
            val interval = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            // With an initial delay of 0, the interval emits 0 at once, then 1, 2 and 3 one second
            // apart; take(4) completes after the fourth tick, about three seconds in. Subscription
            // work runs on the io scheduler, and each tick reaches CountdownConsumer on the main
            // thread.
            val limited = interval.take(4L)
            val subscribedOn = limited.subscribeOn(Schedulers.io())
            val mainThread = subscribedOn.observeOn(AndroidSchedulers.mainThread())
            d.add(mainThread.subscribeBy(onNext = CountdownConsumer(this, 4L)))
        }
        // Model ordinals 1 and 2 each log a different screen event; any other model logs nothing.
        when (ConfigStore.model.ordinal) {
            1 -> {
                EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 114))
            }

            2 -> {
                EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 106))
            }

            else -> {}
        }

        val closeView = binding.closeView
        // The close view starts hidden; its click records result code -2 and then dismisses.
        closeView.setVisibility(View.GONE)
        binding.closeView.setOnClickListener { view ->
            setResultCode(-2)
            // The state-loss variant avoids the exception that a plain dismiss throws once the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

        multiplier = SliderController.instance.stepCount
        val multiplierView = binding.multiplierText
        multiplierView.setText("" + multiplier)

        // Worked example: goldAmount 1.5 with stepCount 3 passes 4.5 to adjust, while goldText
        // below still shows the unmultiplied 1.5 after its prefix.
        val amount = goldAmount * multiplier
        SliderController.instance.adjust(amount)

        val goldControllerView = binding.goldText
        val formattedGold = FloatFormatter.formatFloat(goldAmount, 2)
        val displayText = StringCipher.decode(byteArrayOf(), 65) + formattedGold
        goldControllerView.setText(StringBuilder().append(displayText).append("").toString())

        binding.goldView.setGoldNum(goldAmount)
        val actionButton = binding.actionButton

        actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the body run only on the first layout pass, once the
                // button width is known. Example: a 600 px button on a density-3 screen gives 300
                // - 120 = 180 px, plus a 30 px margin, for addLottieView.
                view.removeOnLayoutChangeListener(this)
                val button = binding.actionButton
                val buttonWidth = button.getWidth() / 2
                val context = requireActivity()
                val widthMinus40 = buttonWidth - DisplayUtils.dp2px(context, 40)
                val context2 = requireActivity()
                val margin10 = DisplayUtils.dp2px(context2, 10)
                val lottieConfig = sliderLazy.value
                val rootLayout = binding.rootLayout
                val actionButtonRef = binding.actionButton
                lottieConfig.addLottieView(rootLayout, actionButtonRef, widthMinus40, margin10)
            }
        })

        val actionButtonRef = binding.actionButton
        val buttonTextResId = R.string.libcommon_dialog_award_tx
        var fetchedString = getString(buttonTextResId)
        // Without privacy consent, the resource text goes through StringAssembler with a fresh
        // builder, and its result is what the button shows.
        if (!AppProxy.isPrivacyGranted()) {
            val builder = StringBuilder()
            fetchedString = StringAssembler.appendDecoded(byteArrayOf(), 12, builder, fetchedString)
        }
        actionButtonRef.setText(fetchedString)

        val button = binding.actionButton
        val lifecycleOwner = getViewLifecycleOwner()
        // The zoom animation is tied to the view lifecycle owner, not to the fragment itself.
        AnimationHelper.zoomAnimate(button, lifecycleOwner)
        binding.actionButton.setOnClickListener { view ->
            val button = binding.actionButton
            // Disabled at once so repeated taps cannot start more ad loads; only the ordinal 7
            // branch below enables it again.
            button.setEnabled(false)
            when (ConfigStore.model.ordinal) {
                1 -> {
                    EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 147))
                }
                2 -> {
                    EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 218))
                }
            }

            val adLoader = AdLoader
            val adSlot = StringDecoder.decode(byteArrayOf(), 234)
            val fragmentManager = getChildFragmentManager()

            adLoader.loadAd(adSlot, fragmentManager) { status ->
                // Branches follow the AdStatus ordinal
                when (status.ordinal) {
                    // Dispatches config and, for model ordinal 1, logs a screen event; any ordinal
                    // not listed here does nothing and leaves the button disabled.
                    3 -> {
                        ConfigStore.dispatchConfig()
                        if (ConfigStore.model.ordinal == 1) {
                            EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 106))
                        }
                    }

                    5 -> {
                        // Posted through the presenter rather than run inside the ad callback.
                        presenter.post(GoldNumUpdater(this@AwardDialogFragment))
                    }

                    6 -> {
                        presenter.post(DismissRunnable(this@AwardDialogFragment))
                    }

                    // The only path that re-enables the button. The toast is built on the
                    // application context with Toasty's info icon and colors, duration 0
                    // (Toast.LENGTH_SHORT), and the icon shown and tinted.
                    7 -> {
                        binding.actionButton.setEnabled(true)
                        val errorMessage = getString(R.string.get_award_err)
                        val application = BaseAppHolder.baseAppComponent.application()
                        Toasty.custom(
                            application,
                            errorMessage,
                            AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                            ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                            ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                            0,
                            true,
                            true
                        ).show()
                    }
                }
            }
        }
        // Independent of the click flow: a splash ad is requested into adContainer as soon as the
        // view is set up, and its status goes to the shared AdShowCallback.
        AdLoader.showSplash(StringCipher.decode(byteArrayOf(), 34), binding.adContainer, this, callback = AdShowCallback.INSTANCE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending countdown ticks so CountdownConsumer is not called after the view is
        // gone; clearing the field lets the next onActivityCreated build a new one.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, when the window exists, so the size from ActionType
        // replaces the layout's own.
        getDialog()?.getWindow()?.setLayout(ActionType.windowWidth(), ActionType.windowHeight())
        // 48 is Gravity.TOP, which pins the window to the top edge.
        getDialog()?.getWindow()?.getAttributes()?.gravity = 48
    }

    /**
     * Used as the lazy initializer; the shared INSTANCE holds no state, and each invoke returns a
     * new LottieConfig.
     */
    class StateHolderFactory : Function0<LottieConfig> {
        companion object {
            val INSTANCE = StateHolderFactory()
        }
        override fun invoke(): LottieConfig {
            return LottieConfig()
        }
    }

    class AdShowCallback : Function1<AdStatus, Unit> {
        companion object {
            val INSTANCE = AdShowCallback()
        }
        /**
         * Only SHOW_SUCCESS has an effect: model ordinal 1 dispatches AdShowHelper config and
         * ordinal 2 logs a screen event, while any other status or model does nothing.
         */
        override fun invoke(status: AdStatus): Unit {
            if (status == AdStatus.SHOW_SUCCESS) {
                when (ConfigStore.model.ordinal) {
                    1 -> {
                        AdShowHelper.dispatchConfig()
                    }

                    2 -> {
                        EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 254))
                    }
                }
            }
            return Unit
        }
    }
}//end of AwardDialogFragment class
