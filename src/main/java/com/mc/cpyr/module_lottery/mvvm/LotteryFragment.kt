/*
 * Runs a lottery wheel screen. initData connects the activity-scoped LotteryViewModel's LiveData
 * to the views, and a throttled tap on the start button lowers the remaining count, picks a
 * weighted result and advances prize progress. The pick flows back through spinResult into spinTo,
 * which turns the arrow with rotationAnimator. playSpinEffect animates the gold amount with
 * valueAnimator and plays a shared MediaPlayer sound, and reward dialogs chained through
 * AwardPresenter end in flyCoins. The animators are set in initData and cleared in onDestroyView;
 * until they are set, the safe calls turn spins into no-ops.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.frame.core.net.http.HttpManager
import com.base.frame.core.util.log.api.LoggerFactory
import app.cache.debug.WeightedPicker
import base.util.LogUtil
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import app.settings.precision.model.SliderController
import app.award.dialog.GiftBigDialog
import app.award.dialog.LotteryRedPacketFragment
import app.award.dialog.AwardPresenter
import app.award.dialog.AwardDialogFragment
import app.award.dialog.RedPacketSuccessFragment
import app.device.NetworkHelper
import com.mc.cpyr.lib_common.storage.kv.MmkvHelper
import app.lottery.animation.effect.FlyAnimationHelper
import com.mc.cpyr.lib_common.utils.Model
import app.lottery.animation.effect.ToastUtils as ModelManager
import app.lottery.animation.effect.PlayerHolder as SoundUtil
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.helper.anim.PropertyUpdateStateListener as BaseAnim
import com.mc.cpyr.lib_common.helper.anim.handle
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.toast.ToastUtils
import android.animation.Animator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import lottery.mvvm.ui.LotteryStateObserver
import lottery.mvvm.ui.WalletGoldObserver

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<GameLotteryFragmentDialBinding>() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same
     * LotteryViewModel instance.
     */
    private val viewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }
    private val presenter: AwardPresenter by lazy { AwardPresenter(requireActivity()) }
    /**
     * A getter, so LoggerFactory is asked for a logger on each access rather than once.
     */
    val logger get() = LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)

    override fun initData() {
        with(viewModel) {
            logger.d(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 245))
            // Fetches config with empty success and error handlers, and hands the subscription to
            // dispatch.
            dispatch(
                HttpManager.api().getConfig(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 132))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { })
            )
            AdManager.showFeedAd(
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 89),
                binding.content.adContainer,
                this@LotteryFragment,
                awardCall = { }
            )
            // handle builds the rotation animator; its stateHolder is then observed so
            // LotteryStateObserver reacts to spin state changes.
            rotationAnimator = handle(this@LotteryFragment, AnimType.ROTATION) { data -> data.observe(this@LotteryFragment) { } }
            rotationAnimator?.stateHolder?.observe(this@LotteryFragment, LotteryStateObserver(this@LotteryFragment))
            // The value animator drives the gold count, and WalletGoldObserver follows its state.
            valueAnimator = handle(this@LotteryFragment, AnimType.VALUE) { data -> data.observe(this@LotteryFragment) { } }
            valueAnimator?.stateHolder?.observe(this@LotteryFragment, WalletGoldObserver(this@LotteryFragment))
            binding.goldView.setOnClickListener(ShareClickHandler)
            // Each lotteryInfo emission rebuilds the adapter and a three-row horizontal grid from
            // the new prize list.
            lotteryInfo.observe(this@LotteryFragment) { data ->
                binding.content.residueView.autoNum = data.autoNum
                binding.content.residueView.autoLottery = data.autoLottery
                with(this@LotteryFragment) {
                    prizes = data.prizeList
                    prizeAdapter = PrizeAdapter(prizes)
                    val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                    binding.content.rvPrize.run {
                        this.layoutManager = layoutManager
                        adapter = prizeAdapter
                    }
                    prizeAdapter?.setOnItemClickListener { _, _, _ -> }
                }
            }
            residueCount.observe(this@LotteryFragment) {
                binding.content.residueView.autoNum = it
            }
            // Later prize updates only swap the list and ask the existing adapter to redraw.
            prizeData.observe(this@LotteryFragment) {
                prizes = it
                prizeAdapter?.notifyDataSetChanged()
            }
            // The picked item's weight is logged and then used as the spin target, for example
            // weight 60 turns the arrow to 270 degrees.
            spinResult.observe(this@LotteryFragment) {
                it.weight
                    .apply { logger.d("${oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 14)}$this") }
                    .run {
                        lastResult = it
                        spinTo(this, binding.content.ivArrow)
                    }
            }

            // Toggling the switch flips autoLottery on the current info and persists it through
            // saveLotteryInfo.
            binding.content.residueView.setSwitchListener { _, isChecked -> viewModel.run { lotteryInfo.value?.apply { autoLottery = isChecked }; saveLotteryInfo() } }

            // throttleFirst passes the first tap and drops any further taps within one second.
            binding.content.ivStart.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
                if (!NetworkHelper.isNetworkAvailable()) {
                    ToastUtils.showToast(
                        getString(R.string.network_cnn_err)
                    )
                } else {
                    if (binding.content.guideView.visibility == View.VISIBLE) binding.content.guideView.visibility = View.GONE
                    with(viewModel) {
                        // With no count yet, 30 is assumed, so the first tap leaves 29.
                        val times = residueCount.value ?: 30
                        (times - 1).run {
                            // When no spins remain (count 0 gives -1), the negative value is
                            // stored and a message event is posted instead of spinning.
                            if (this < 0) {
                                MmkvHelper.getInstance().mmkv.encode(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 76), this)
                                messageEvent.oOo00000(MessageEvent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 112)))
                            } else {
                                LogUtil.log(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 100))
                                residueCount.oOo00000(this)

                                // weight of each entry decides which reward is shown: 60, 15 or 25
                                val random = WeightedPicker<IntRange>()
                                random.add(WeightedPicker.Item(20..50), 60)
                                random.add(WeightedPicker.Item(60..70), 15)
                                random.add(WeightedPicker.Item(150..200), 25)
                                spinResult.oOo00000(random.pick())

                                lotteryInfo.value?.apply {
                                    autoNum = this@run
                                    // Spins used so far. For example, with totalNum 30 and 27
                                    // left, used is 3, which falls in the first tier.
                                    val used = totalNum - this@run
                                    val builder = StringBuilder()
                                    oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOo0O000(byteArrayOf(), 179, builder, used)
                                    logger.d(builder.append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 78)).toString())
                                    when {
                                        // Tiers by spins used: under 6 advances prize 0, which is
                                        // marked challenged at count 5; under 16 advances prize 1,
                                        // marked at 10; under 31 advances prize 2, whose count is
                                        // capped at 30 and which is marked at 15. Beyond that
                                        // nothing changes.
                                        used < 6 -> prizeList[0].apply { if (++count == 5) challenged = true }.run { prizeData.oOo00000(prizeList) }
                                        used < 16 -> prizeList[1].apply { if (++count == 10) challenged = true }.run { prizeData.oOo00000(prizeList) }
                                        used < 31 -> prizeList[2].apply { if (prizeList[2].count < 30) prizeList[2].count++; if (count == 15) challenged = true }.run { prizeData.oOo00000(prizeList) }
                                        else -> {}
                                    }
                                }
                                updateLotteryInfo(lotteryInfo.value)
                            }
                        }
                    }
                }
            })

            // Each slider emission replays the gold count animation and the coin sound.
            SliderController.instance.liveData.observe(this@LotteryFragment) {
                playSpinEffect()
            }
        }
    }

    override fun initLayout() {
        LogUtil.log(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 201))
        binding.setViewModel(viewModel)
    }

    /**
     * Shows ivGold, flies it toward the coin icon of goldView inside rlRoot, and hides it again
     * when the animation ends.
     */
    fun flyCoins() {
        if (binding.ivGold.visibility != View.VISIBLE) {
            binding.ivGold.visibility = View.VISIBLE
        }
        FlyAnimationHelper.animateViews(binding.rlRoot, binding.ivGold, binding.goldView.binding.ivCoin, 4, object : FlyAnimationHelper.AnimationCallback {
            override fun update(progress: Float) {}
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) { binding.ivGold.visibility = View.GONE }
        })
    }

    /**
     * The weight chooses the dialog: 60 shows the award dialog, 15 the countdown red packet and 25
     * the big gift. Null or any other weight shows nothing. The award and gift dialogs end in
     * flyCoins.
     */
    fun showReward(weight: Int?, reward: Float, seconds: Int = 5) {
        when (weight) {
            60 -> presenter.show(AwardDialogFragment.newInstance(reward), parentFragmentManager, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 188)) { flyCoins() }
            15 -> showCountdownDialog(seconds, reward)
            25 -> presenter.show(GiftBigDialog.newInstance(reward), parentFragmentManager, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 158)) { flyCoins() }
        }
    }

    private fun showCountdownDialog(seconds: Int, reward: Float) {
        presenter.show(LotteryRedPacketFragment.newInstance(seconds), parentFragmentManager, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 189)) {
            // A callback value of -1 leads to the success dialog and flying coins. Any other value
            // re-presses start when auto lottery is on, then replays the gold effect.
            if (it.toInt() == -1) {
                presenter.show(RedPacketSuccessFragment.newInstance(reward), parentFragmentManager, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 144)) { flyCoins() }
            } else {
                if (isAutoLottery) binding.content.ivStart.performClick()
                playSpinEffect()
            }
        }
    }

    /**
     * Requires lotteryInfo to hold a value; the !! throws if it is null.
     */
    val isAutoLottery get() = viewModel.lotteryInfo.value?.autoLottery!!

    // region rotation animation
    private var rotationAnimator: BaseAnim? = null

    private var valueAnimator: BaseAnim? = null

    /**
     * Each target adds four full turns, so weight 15 runs from currentAngle to 315 + 1440 = 1755
     * degrees. Only the 0 to 360 angle is kept for the next spin's start.
     */
    private fun spinTo(spinIndex: Int, arrow: View) { when(spinIndex) {
        15 -> {logger.d(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 231));animateRotation(arrow, currentAngle, 315f+360f*4); currentAngle = 315f}
        25 -> {logger.d(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 57));animateRotation(arrow, currentAngle, 180f+360f*4); currentAngle = 180f}
        60 -> {logger.d(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 160));animateRotation(arrow, currentAngle, 270f+360f*4); currentAngle = 270f}
    } }

    private var currentAngle = 0f

    /**
     * Each rotation runs for 2000 ms through the shared rotation animator and does nothing while
     * it is null.
     */
    private fun animateRotation(imageView: View, vararg values: Float) { rotationAnimator?.start(imageView, 2000L, *values) }
    // endregion

    var lastResult: WeightedPicker.Item<IntRange>? = null

    var counter = 0

    /**
     * Gold value last animated to, used as the start value of the next count animation.
     */
    private var goldAmount = 0f

    private var prizes: List<LotteryInfo.Prize> = ArrayList()

    private var prizeAdapter: PrizeAdapter? = null

    /**
     * Animates ivGold from the previous gold amount to the slider's current value over 1000 ms.
     */
    fun playSpinEffect() {
        val lastGold = goldAmount
        goldAmount = SliderController.instance.value
        valueAnimator?.start(binding.ivGold, 1000L, lastGold, goldAmount)
        val context = requireContext()
        // The player is created once on the application context and reused for every spin until
        // onDestroyView releases it.
        if (SoundUtil.mediaPlayer == null) {
            SoundUtil.mediaPlayer = MediaPlayer.create(context.applicationContext, com.mc.cpyr.lib_common.R.raw.libcommon_gold)
        }
        SoundUtil.mediaPlayer?.start()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): GameLotteryFragmentDialBinding =
        GameLotteryFragmentDialBinding.inflate(inflater, group, false)

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the animators makes later start calls no-ops, and releasing the player makes
        // the next playSpinEffect create a fresh one.
        valueAnimator = null
        rotationAnimator = null
        SoundUtil.mediaPlayer?.release()
        SoundUtil.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Sets the LOTTERY model on each resume, so it is restored whenever the screen comes back.
        ModelManager.setModel(Model.LOTTERY)
    }
}
