package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's prize kinds, each drawn with its [weight] (gold 20..50, red packet 60..70, gift bag 150..200). */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
