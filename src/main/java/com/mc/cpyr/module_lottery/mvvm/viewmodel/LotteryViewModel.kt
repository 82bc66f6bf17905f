/*
 * Loads the wheel's LotteryInfo from the key-value store as JSON when created, or falls back to
 * the defaults, and writes it back through saveLotteryInfo. updateLotteryInfo replaces the held
 * info and saves it at once.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import app.cache.debug.WeightedPicker
import app.ui.base2.BaseViewModel
import com.google.gson.Gson
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.storage.kv.MmkvHelper
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import oO0Oo0Oo.o0Ooo000.OoooO_2

/** The wheel page's state: the stored [LotteryInfo], chances left, the stage prizes and each spin's pick. */
class LotteryViewModel : BaseViewModel() {
    val lotteryInfo = OoooO_2<LotteryInfo>()
    val residueCount = OoooO_2<Int>()
    val prizeData = OoooO_2<List<LotteryInfo.Prize>>()
    val spinResult = OoooO_2<WeightedPicker.Item<IntRange>>()
    val messageEvent = OoooO_2<MessageEvent>()

    private val gson = Gson()

    init {
        val stored = MmkvHelper.getInstance().mmkv.decodeString(KEY_INFO, null)
        // With no stored JSON this gives LotteryInfo(): 30 chances, auto-spin on, and prizes at 5,
        // 10 and 15 spins.
        val info = stored?.let { gson.fromJson(it, LotteryInfo::class.java) } ?: LotteryInfo()
        lotteryInfo.value = info
        // Chances left start from autoNum, not from totalNum.
        residueCount.value = info.autoNum
    }

    fun saveLotteryInfo() {
        // Does nothing while lotteryInfo holds null.
        lotteryInfo.value?.let { MmkvHelper.getInstance().mmkv.encode(KEY_INFO, gson.toJson(it)) }
    }

    fun updateLotteryInfo(info: LotteryInfo?) {
        // A null info is ignored, which leaves both the held value and the stored value as they
        // were.
        info ?: return
        lotteryInfo.value = info
        saveLotteryInfo()
    }

    companion object {
        private const val KEY_INFO = "lottery_info"
    }
}
