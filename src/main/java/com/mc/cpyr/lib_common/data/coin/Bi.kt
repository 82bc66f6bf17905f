package com.mc.cpyr.lib_common.data.coin

import app.settings.precision.model.SliderController

/**
 * The player's coin balance, kept on the device by the wallet ([SliderController]): read, formatted, and
 * credited with the awards won.
 */
class Bi private constructor() {
    private val wallet: SliderController
        get() = SliderController.instance

    fun format(amount: Float): String = wallet.formatValue(amount)

    /** The multiple the wallet's present step gives an award. */
    fun getMultiple(): Int = wallet.stepCount

    /** Reads the stored balance again (the wallet loads it on first use). */
    fun refresh() {
        wallet.initialize()
    }

    fun getBalance(): Float = wallet.value

    fun addBalance(amount: Float) {
        wallet.adjust(amount)
    }

    companion object {
        private val shared by lazy { Bi() }

        @JvmStatic
        fun getInstance(): Bi = shared
    }
}
