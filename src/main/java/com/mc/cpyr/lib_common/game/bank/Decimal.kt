package com.mc.cpyr.lib_common.game.bank

/** How many decimals the wallet shows ([unit]); the order gives the scale (0, 10, 100, 1000). */
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
