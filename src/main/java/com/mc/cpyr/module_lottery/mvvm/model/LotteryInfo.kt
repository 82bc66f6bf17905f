package com.mc.cpyr.module_lottery.mvvm.model

/**
 * The wheel's state: chances left of the day's [totalNum], the auto-spin switch, and the stage red packets,
 * each done ([challenged]) once [count] spins reach its [target].
 */
data class LotteryInfo(
    var totalNum: Int = 30,
    var autoNum: Int = 30,
    var autoLottery: Boolean = true,
    var prizeList: MutableList<Prize> = mutableListOf(Prize(5), Prize(10), Prize(15))
) {
    data class Prize(val target: Int, var count: Int = 0, var challenged: Boolean = false)
}
