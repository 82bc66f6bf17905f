/*
 * Runs a scratch-card game screen on top of a GameViewModel shared with the host activity.
 * initLayout wires view-model streams to a marquee, a reward ad and three award dialogs. A scratch
 * click passes a one-second throttle and a network check, then requests a reward ad; each ad
 * emission plays the lottie, whose listener locks the button while it plays and settles the
 * scratch when it ends. A value animation built in initLayout drives the gold text, and
 * fadeAndPlaySound moves it from the previous slider value to the current one. Because result is
 * assigned inside initLayout, value animations only run after that point.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import codec.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.basic.sdk.ad.RewardAdObservable
import com.basic.sdk.ad.RewardAdRequest
import com.basic.sdk.app.AppComponentHolder
import com.codec.string.StringCipher
import com.common.lib.util.stat.EventReporter
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.RewardAdManager
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.settings.precision.model.SliderController
import com.mc.cpyr.lib_common.ext.breathe
import com.mc.cpyr.lib_common.helper.LoadingHelper
import com.mc.cpyr.lib_common.helper.PinchAnimator
import app.lottery.animation.effect.ToastUtils
import com.mc.cpyr.lib_common.helper.SoundPlayer
import com.mc.cpyr.lib_common.helper.anim.PropertyUpdateStateListener
import com.mc.cpyr.lib_common.helper.anim.handle
import app.device.NetworkHelper
import com.mc.cpyr.lib_common.popup.FloatFormatterHelper
import com.mc.cpyr.lib_common.popup.GiftBagDialog
import com.mc.cpyr.lib_common.popup.ProgressAwardDialog
import com.mc.cpyr.lib_common.popup.RedPacketDialog
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.game.viewmodel.GameViewModel
import app.mirorio.fragment.lambda.FragmentRefreshLambda
import app.mirorio.fragment.lambda.MirorioRefreshLambda
import app.mirorio.fragment.lambda.WalletBalanceObserver
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 刮刮乐
 * Mirorio
 */
@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseBindingFragment<GameScratchFragmentMirorioBinding>() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    val loadingHelper by lazy { LoadingHelper() }

    /**
     * Scoped to requireActivity(), so other fragments of the same activity get this same instance;
     * it must first be read after the fragment is attached.
     */
    val viewModel_: GameViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GameViewModel::class.java)
    }

    val helper by lazy { FloatFormatterHelper(this) }

    /**
     * A Lazy object rather than a delegated property, so readers must go through .value.
     */
    val scratchResult = lazy { app.lottery.animation.effect.LottieConfig() }

    // Disables the scratch button while the lottie plays and settles the scratch once it ends
    val scratchAnimListener = object : Animator.AnimatorListener {
        // Rewinds the lottie to progress 0 after cancelling, so the next playAnimation starts from
        // the first frame.
        override fun onAnimationEnd(animation: Animator) {
            binding.content.scratchButton.isEnabled = true
            viewModel_.onScratchEnd(binding.content.scratchButton)
            binding.content.lottie.cancelAnimation()
            binding.content.lottie.progress = 0F
        }

        // Keeps the button disabled for the whole animation, which the one-second throttle alone
        // would not cover.
        override fun onAnimationStart(animation: Animator) {
            binding.content.scratchButton.isEnabled = false
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Start value for the next gold animation: if the slider gives 30 and then 50, the first run
     * goes 0→30 and the second 30→50.
     */
    private var lastProgress = 0F

    /**
     * Mirrors the check box state, updated by the listener set in initLayout.
     */
    var checked = false

    /**
     * Null until initLayout assigns it, so before that, start calls through ?. do nothing.
     */
    private var result: PropertyUpdateStateListener? = null

    /**
     * Makes the image visible first because the pinch animation moves it toward the toolbar coin
     * view; the value animation runs only when the pinch completes.
     */
    fun showCard() {
        val image = binding.content.image
        if (image.isVisible.not()) image.isVisible = true
        PinchAnimator.pinchImageAndMarquee(
            binding.container,
            binding.content.image,
            binding.toolbar.getCoinView(),
            4
        ) {
            fadeAndPlaySound()
        }
    }

    /**
     * Observers are registered with the fragment as owner, and the lottie listener is attached
     * before any click can start the animation.
     */
    override fun initLayout() {
        EventReporter.report(StringCipher.decode(byteArrayOf(), 224))
        binding.content.setViewModel(viewModel_)

        viewModel_.lists.observe(this) {
            binding.content.marquee.startWithList(it)
        }

        viewModel_.soundFlag.observe(this) { }

        // Each award type shows a reward ad, and the type is credited through accumulateAward only
        // in the ad's callback.
        viewModel_.awardType.observe(this) { type ->
            RewardAdManager.show(TextDecoder.decode(byteArrayOf(), 73), childFragmentManager) {
                viewModel_.accumulateAward(type)
            }
        }

        // The progress value emitted is passed on to onProgressAward only from the dialog's
        // callback.
        viewModel_.progressLiveData.observe(this) { progress ->
            helper.start(
                ProgressAwardDialog.newInstance(5),
                parentFragmentManager,
                TextDecoder.decode(byteArrayOf(), 105)
            ) {
                viewModel_.onProgressAward(progress)
            }
        }
        viewModel_.giftBagTotal.observe(this) {
            helper.start(
                GiftBagDialog.newInstance(it),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 139),
                FragmentRefreshLambda(this)
            )
        }
        viewModel_.redPacketTotal.observe(this) {
            helper.start(
                RedPacketDialog.newInstance(it),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 8),
                MirorioRefreshLambda(this)
            )
        }

        binding.content.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checked = isChecked
        }

        // The VALUE animation exposes its values as a flow; every emitted value is written into
        // the gold text.
        result = handle(this, AnimType.VALUE) { flow ->
            flow.observe(this) { value ->
                binding.content.goldText.text = value.toString()
            }
        }
        result?.stateHolder?.observe(this, WalletBalanceObserver<Any>(this))
        binding.content.lottie.addAnimatorListener(scratchAnimListener)

        // throttleFirst lets the first click of each one-second window through and drops the rest.
        binding.content.scratchButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkHelper.isNetworkAvailable()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.network_cnn_err),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Each ad emission is moved to the main thread before playAnimation, which in
                    // turn fires the listener above.
                    RewardAdObservable(
                        RewardAdRequest(
                            TextDecoder.decode(byteArrayOf(), 221),
                            StringCipher.decode(byteArrayOf(), 233)
                        )
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = {
                            binding.content.lottie.playAnimation()
                        })
                }
            })

        // Back both closes the activity and sends a local broadcast; the wallet button only closes
        // it.
        binding.toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
                    .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 150)))
            }

            override fun onWalletClick() {
                requireActivity().finish()
            }
        })

        // Runs once the button has been laid out, so the pinch animation works from measured
        // positions; together with the call below and the pinch callback, fadeAndPlaySound can run
        // up to three times here.
        binding.content.scratchButton.doOnLayout {
            showCard()
            // 调用动画方法
            fadeAndPlaySound()
        }
        binding.content.scratchButton.breathe(this)
        fadeAndPlaySound()
    }

    /**
     * Animates the image from the stored lastProgress to the slider's current value over 1000 ms,
     * then plays the gold sound even when result is still null.
     */
    fun fadeAndPlaySound() {
        val oldValue = lastProgress
        val randomNumber = SliderController.instance.value
        lastProgress = randomNumber
        result?.start(binding.content.image, 1000L, oldValue, randomNumber)
        SoundPlayer.playGold(requireContext())
    }

    /**
     * Inflates with attachToRoot false; the parent is passed only for layout parameters.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameScratchFragmentMirorioBinding =
        GameScratchFragmentMirorioBinding.inflate(inflater, container, false)

    /**
     * Hands the base class the same activity-scoped view model.
     */
    override fun provideViewModel(): BaseViewModel = viewModel_

    override fun onResume() {
        super.onResume()
        // Sets the toast model to SCRATCH on every resume, so returning to this screen restores
        // it.
        ToastUtils.setModel(Model.SCRATCH)
    }
}
