/*
 * Builds a lottery panel from a data-bound layout that holds a remaining-draw counter with an
 * auto-draw switch, an award grid and the animated lotteryAnimView. A tap on lotteryStartIv,
 * throttled to one per second, goes to LotteryViewUpdateLambda, and award item clicks go to
 * LotteryViewClickListener; both receive this view. playAnimation reports its start and end to
 * lotteryAnimListener, and the listeners are dropped when the view detaches.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.debug.WeightedPicker
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.R
import app.lottery.databinding.LotteryBindingBase
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import lottery.bean.LotteryAward
import lottery.mvvm.listener.IndexListener
import lottery.mvvm.listener.LotteryTypeListener
import lottery.mvvm.listener.view.LotteryViewClickListener
import lottery.mvvm.listener.view.LotteryViewUpdateLambda
import lottery.adapter.LotteryAwardAdapter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView(context: Context) : ConstraintLayout(context, null, 0) {


    lateinit var binding: LotteryBindingBase

    // 剩余抽奖次数
    var lotteryNum = 0
        set(value) {
            field = value
            // Forwarding to the counter needs binding, which init sets before any caller can reach
            // this setter; the initial 0 is stored without running the setter.
            binding.residueDegreeView.autoNum = value
        }
    var animValue = 0f
    var lotteryAnimListener: LotteryTypeListener? = null
    var itemAdapterOnClickListener: IndexListener? = null

    var stageItemData: MutableList<LotteryAward.AwardItem> = mutableListOf()
        set(value) {
            // Each assignment replaces both the adapter and the layout manager; spanCount 3 with
            // HORIZONTAL orientation gives three rows that scroll sideways. The initial empty list
            // bypasses this setter, so no adapter is attached until the first assignment.
            field = value
            stageAdapter = LotteryAwardAdapter(value)
            val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            binding.stageRv.layoutManager = gridLayoutManager
            binding.stageRv.adapter = stageAdapter
            stageAdapter?.setOnItemChildClickListener(LotteryViewClickListener(this))
        }

    private var stageAdapter: LotteryAwardAdapter? = null


    fun setAutoLotterySwitch(isChecked: Boolean) {
        binding.residueDegreeView.autoLottery = isChecked
    }

    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.residueDegreeView.setSwitchListener(listener)
    }


    /**
     * The floats are the animator's keyframes; for example (0f, 360f) moves the animated property
     * from 0 to 360 over one second.
     */
    fun playAnimation(type: LotteryType, vararg floatArray: Float) {
        binding.lotteryAnimView.clearAnimation()
        val animator = ObjectAnimator.ofFloat(
            binding.lotteryAnimView,
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 92),
            *floatArray
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    lotteryAnimListener?.onTypeReset(type)
                }

                // Android also calls this after a cancel, so the result view is shown and
                // onTypeSelected fires in that case too.
                override fun onAnimationEnd(animation: Animator) {
                    val view = binding.lotteryResultView
                    view.visibility = View.VISIBLE
                    lotteryAnimListener?.onTypeSelected(type)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        animator.start()
    }

    // 按奖励类型的权重选取区间
    val weightedPicker: WeightedPicker<IntRange>

    init {
        binding = DataBindingUtil.inflate<LotteryBindingBase>(
            LayoutInflater.from(context),
            R.layout.game_lottery_layout_lottery,
            this,
            true
        )

        val range20To50 = IntRange(20, 50)
        val weight20To50 = LotteryType.GOLD.weight

        val range60To70 = IntRange(60, 70)
        val weight60To70 = LotteryType.RED_PACKET.weight

        val range150To200 = IntRange(150, 200)
        val weight200 = LotteryType.GIFT_BAG.weight

        // Each inclusive range is registered with the weight of its LotteryType; the 150..200
        // range uses the GIFT_BAG weight.
        weightedPicker = WeightedPicker<IntRange>()
        weightedPicker.add(WeightedPicker.Item(range20To50), weight20To50)
        weightedPicker.add(WeightedPicker.Item(range60To70), weight60To70)
        weightedPicker.add(WeightedPicker.Item(range150To200), weight200)


        // throttleFirst passes the first tap in each one-second window and drops the rest; taps at
        // 0 s, 0.4 s and 1.2 s deliver the first and third.
        binding.lotteryStartIv.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = LotteryViewUpdateLambda(this))
    }

    companion object {
        const val INITIAL_STAGE = 0
    }


    override fun onDetachedFromWindow() {
        // With these nulled, animation callbacks that fire after detach do nothing, so a
        // reattached view needs its listeners set again.
        lotteryAnimListener = null
        itemAdapterOnClickListener = null
        super.onDetachedFromWindow()
    }


}
