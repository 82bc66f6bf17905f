/*
 * Applies a JSON response string to the view model. Non-empty JSON is parsed by Gson into a
 * LotteryAward. That award is kept unless its timestamp falls on a different day. Empty input or a
 * new day falls back to the default award.
 */
package oo00O0oO.oo00oooO.o0oo0oo.oo00O0oO.o00Oo0O0.presenter

import app.lottery.animation.effect.DateUtils
import io.reactivex.rxjava3.functions.Consumer
import lottery.base.app.AppInfoHelper
import lottery.bean.LotteryAward

internal class ResponseConsumer(private val pageViewModel: PageViewModel) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(obj: Any) {
        // Expects a String; any other argument fails the cast.
        val json = obj as String
        if (json.isNotEmpty()) {
            val award = AppInfoHelper.baseAppComponent.gson().fromJson(json, LotteryAward::class.java)
            if (DateUtils.isDifferentDay(award.timestamp)) {
                // 新的一天重置所有数据
                pageViewModel.stateRelay.value = pageViewModel.defaultState()
                // Reset paths set progress to 30, while a kept award sets progress to its total.
                pageViewModel.progressRelay.value = 30
            } else {
                pageViewModel.stateRelay.value = award
                pageViewModel.progressRelay.value = award.total
            }
        } else {
            pageViewModel.stateRelay.value = pageViewModel.defaultState()
            pageViewModel.progressRelay.value = 30
        }
    }

}
