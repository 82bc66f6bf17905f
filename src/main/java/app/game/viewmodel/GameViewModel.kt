package app.game.viewmodel

import app.ads.timer.JsonTimestampParser
import app.game.lists.ItemHolder
import app.game.settings.Settings2
import app.settings.precision.model.SliderController
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import lib.config.ConfigStore
import lib.log.LogFactory
import oO0Oo0Oo.o0Ooo000.OoooO_2

class GameViewModel : BaseViewModel() {

    companion object {

        init {
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 237)
        }
    }

    val tag get() = LogFactory.create(GameViewModel::class.java.simpleName)

    val messages = ArrayList<String>()
    lateinit var settings: Settings2
    var pendingCount = 0
    var progress = 50
    val loading = OoooO_2<Boolean>()
    val toast = OoooO_2<String>()
    val lists = OoooO_2<ArrayList<String>>()
    val awardType = OoooO_2<GameAwardType>()
    val visible = OoooO_2<Boolean>()
    val redPacketTotal = OoooO_2<Float>()
    val giftBagTotal = OoooO_2<Float>()
    val goldTotal = OoooO_2<Float>()

    val settingsItems: ItemHolder by lazy { ItemHolder() }

    init {

        // creates the item holder before the settings are loaded
        settingsItems


        val key = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 154)
        val disposable = ConfigStore.getInstance()
                .load(key)
                .parse(JsonTimestampParser(key, Settings2::class.java))
                .oO0Oo0oO(o0Ooo000.o0oo0oo.o0oo0oo.oOooOoOO.o0oo0oo.oOOoo0O0_3)
                .oo00000o(o0Ooo000.o0oo0oo.o0oo0oo.o0oo0oo.oOOoo0O0.oO0Oo00o.o0oo0oo())
                .oOooOoOO(SettingsConsumer(this), ErrorConsumer(this))
        dispatch(disposable)


        val minLimit = 0

        val maxLimit = 9
        val count = 26
        val range = minLimit..maxLimit
        for (i in 0 until count) {

            // the first digit is one of 3, 5, 6, 7, 8 or 9
            val firstDigit = range.random()
            messages.add(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 143)
                    + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 244)
                    + (if (firstDigit == 0 || firstDigit == 1 || firstDigit == 2 || firstDigit == 4) 3 else firstDigit).toString()
                    + range.random()
                    + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 98)
                    + range.random()
                    + range.random()
                    + range.random()
                    + range.random()
                    + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 225)
                    + settingsItems.firstList.nextValue().toString()
            )
            lists.oOo00000(messages)
        }
    }

    fun accumulateAward(awardType: GameAwardType) {

        val random = SliderController.computeStep(SliderController.ensureInitialized(), false, 1)

        when(awardType) {

            GameAwardType.REDPACKET -> {

                redPacketTotal.oOo00000(random)
            }
            GameAwardType.GIFTBAG -> {
                giftBagTotal.oOo00000(random)
            }
            GameAwardType.GOLD -> {
                goldTotal.oOo00000(random)
            }
            else -> {
            }
        }
    }
}
