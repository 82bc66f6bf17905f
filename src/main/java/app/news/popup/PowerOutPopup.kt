/*
 * Provides a dialog tab whose message shows a duration taken from a configured percentage, along
 * with a two-step action list. createConfig puts timeText into the message and also passes it as
 * the substring to highlight, so that part is drawn in the decoded color. createSteps returns two
 * suspend actions that each pause for 700 ms. The first action also sets state 2 on the task-group
 * item whose name matches the second action's label.
 */
package app.news.popup

import android.graphics.Color

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import app.ad.lifecycle.AdsConfig
import app.lib.text.codec.internal.StringDecoder
import app.cpu.data.IconIds
import app.library.model.DialogItem
import app.library.model.AppListState as Category
import app.model.NamedAction
import app.news.BaseTabProvider
import app.text.helper.TextBuildHelper as TextHighlighter
import secure.strings.TextDecoder

class PowerOutPopup :BaseTabProvider() {
    override fun createConfig():DialogItem= DialogItem(4,
        StringDecoder.decode(byteArrayOf(), 62),
        StringDecoder.decode(byteArrayOf(), 184),
        "",
        StringDecoder.decode(byteArrayOf(), 172),
        TextDecoder.decode(byteArrayOf(), 145),
        TextHighlighter.highlight("${StringDecoder.decode(byteArrayOf(), 141)}${timeText}钟",
            arrayOf("${timeText}钟"),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 114))),
        TextDecoder.decode(byteArrayOf(), 59),
        "").apply {
        this.placementId = 14
    }

    // 27 h 13 min scaled by the configured percentage, shown as hours and minutes
    @JvmField
    val timeText = run {
        val hourMillis = TimeUnit.HOURS.toMillis(27L)
        val mills = (TimeUnit.MINUTES.toMillis(13L) + hourMillis).let {
            // A null state or a null progress counts as 0, which yields "0". At progress 50,
            // 97,980,000 ms becomes 48,990,000 ms, which is 816 whole minutes, so the text is 13,
            // then the decoded separator, then 36.
            val mills_ =  Math.round(it.toDouble() * (AdsConfig.updateState.value?.progress ?: 0) / 100).toLong()
            mills_
        }.let {
            val minutes = it / 1000 / 60
            val hour = minutes/60
            val min = minutes%60
            if(hour>0){
                "$hour${StringDecoder.decode(byteArrayOf(), 197)}$min"
            }else{
                "$min"
            }
        }
        mills
    }

    override fun iconRes(): Int = IconIds.news_tp_pop_power_out


    override fun createSteps(): Category = Category(
        TextDecoder.decode(byteArrayOf(), 114), "",
        mutableListOf<NamedAction>().apply {
            this.add(NamedAction(StringDecoder.decode(byteArrayOf(), 212)) {
                // If taskGroup() or its items is null, or no item name matches, nothing is marked,
                // and the step still returns true after its delay.
                taskGroup()?.items?.firstOrNull { it.name == StringDecoder.decode(byteArrayOf(), 24) }?.state = 2;
                delay(700);
                true
            })
            this.add(NamedAction(StringDecoder.decode(byteArrayOf(), 24)) {
                delay(700);
                true
            })
        }
    )
}
