/*
 * Drives the scratch game. On construction it fetches Settings2 from remote config on an IO thread
 * and hands the result to SettingsConsumer or ErrorConsumer on the main thread, which set
 * settings, progress, loading and toast. It also fills 26 random messages for lists. Each finished
 * scratch lowers progress, draws an award type from ItemHolder and, every PROGRESS_STEP scratches,
 * posts the running count.
 */
package app.game.viewmodel

import android.view.View
import app.ads.timer.JsonTimestampParser
import app.game.lists.ItemHolder
import app.game.settings.Settings2
import app.settings.precision.model.SliderController
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.base.lib.core.remote.config.RemoteConfig
import app.common.base.lib.util.log.Logger
import oO0Oo0Oo.o0Ooo000.OoooO_2

class GameViewModel : BaseViewModel() {

    companion object {
        /** Scratches per progress award (the home page's ProgressAwardDialog counts 5). */
        const val PROGRESS_STEP = 5


        init {
            // Runs once, when the class is first loaded; its result is discarded.
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 237)
        }
    }

    /**
     * A custom getter, so Logger.tag is called on every access.
     */
    val tag get() = Logger.tag(GameViewModel::class.java.simpleName)

    val messages = ArrayList<String>()
    /**
     * Set only by the consumers, so reading it before the fetch completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: Settings2
    var pendingCount = 0
    /**
     * Remaining scratches; stays 50 until a consumer replaces it with settings.limit.
     */
    var progress = 50
    val loading = OoooO_2<Boolean>()
    val toast = OoooO_2<String>()
    val lists = OoooO_2<ArrayList<String>>()
    val awardType = OoooO_2<GameAwardType>()
    val visible = OoooO_2<Boolean>()
    val redPacketTotal = OoooO_2<Float>()
    val giftBagTotal = OoooO_2<Float>()
    val goldTotal = OoooO_2<Float>()
    val soundFlag = OoooO_2<Boolean>()
    val progressLiveData = OoooO_2<Int>()

    val settingsItems: ItemHolder by lazy { ItemHolder() }

    init {

        // creates the item holder before the settings are loaded
        settingsItems


        val key = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 154)
        val disposable = RemoteConfig.instance()
                .fetch(key)
                .map(JsonTimestampParser<String, Settings2>(key, Settings2::class.java))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SettingsConsumer(this), ErrorConsumer(this))
        dispatch(disposable)


        val minLimit = 0

        val maxLimit = 9
        val count = 26
        val range = minLimit..maxLimit
        // Each of the 26 messages interleaves fixed text with six random digits and ends with a
        // value drawn from firstList.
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
            // The same messages list is passed after every addition, so its final state holds all
            // 26 entries.
            lists.oOo00000(messages)
        }
    }

    fun accumulateAward(awardType: GameAwardType) {

        // One value from computeStep is posted to the total that matches the award type; other
        // types post nothing.
        val random = SliderController.instance.computeStep(false)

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

    // A finished scratch uses one of the day's chances (settings limit) and draws the award it shows;
    // every PROGRESS_STEP scratches also earn a progress award.
    fun onScratchEnd(view: View) {
        // With progress at 1 this reaches 0 and the view is disabled.
        progress--
        view.isEnabled = progress > 0
        awardType.oOo00000(settingsItems.secondList.nextValue())
        // pendingCount is never reset, so the posted counts run 5, 10, 15 and so on.
        pendingCount++
        if (pendingCount % PROGRESS_STEP == 0) progressLiveData.oOo00000(pendingCount)
    }

    // The progress award is paid in gold.
    fun onProgressAward(progress: Int) {
        accumulateAward(GameAwardType.GOLD)
    }
}
