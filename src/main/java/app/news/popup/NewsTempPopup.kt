/*
 * Decides whether a weather-reminder popup should appear and fills in its text. prepare first
 * checks a day of year stored in MMKV and the local hour. It then calls fetchWeather, which reads
 * a location, averages two pairs of numbers into it, requests a forecast and classifies the result
 * into kind and text. prepare turns kind and text into the current item's hint and content and
 * sets shown, which canShow later reports. createFragment stores the current day of year when the
 * wrapped screen reports back.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import app.weather.api.ApiConstants
import app.client.main.feature.news.api.model.ApiResult
import app.client.main.feature.news.api.model.FloatItem
import app.client.main.feature.news.api.model.FloatRange
import app.weather.api.model.ResultWrapper
import app.client.main.feature.news.api.model.WeatherData
import app.client.main.feature.news.api.model.WeatherDetail
import app.client.main.feature.news.api.model.WeatherItem
import app.library.model.DialogItem
import app.news.BaseTabProvider
import app.scenes2.ScenesPreFragment
import app.cpu.data.IconIds
import app.logging4.Logs
import app.download.model.BiConsumer
import app.text.codec.core.impl.ByteStringDecoder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringcodec.decoder.StringDecoder

/**
 * 新闻弹窗：降温或雨雪天气提醒
 */
class NewsTempPopup : BaseTabProvider() {
    /**
     * Result of the last prepare: reset to false on entry and set true only after fetchWeather
     * succeeds and the hint and content are filled; canShow returns it unchanged.
     */
    var shown: Boolean = false
    /**
     * Classification from fetchWeather: 3 or 2 when the third forecast item's value contains one
     * of two markers, 1 when the temperature check fires, 0 otherwise; iconRes and prepare branch
     * on it. It keeps its previous value when fetchWeather returns before classifying.
     */
    var kind: Int = 0
    /**
     * Filled in by fetchWeather with either the mapped weather description or the temperature
     * range, then spliced into the hint and content.
     */
    var text: String = ByteStringDecoder.decode(byteArrayOf(), 176)

    suspend fun fetchWeather(): Boolean {
        //获取原始数据
        val body = withContext(Dispatchers.Default) { ApiConstants.requestLocation() }
        // Starts with code 0; only the fully parsed path below sets it to 1, and the check after
        // the run block relies on that.
        val readResult = ApiConstants.Reading(0)
        if (TextUtils.isEmpty(body)) {
            Logs.logInfo(
                StringDecoder.decode(byteArrayOf(), 80),
                ByteStringDecoder.decode(byteArrayOf(), 219)
            )
        } else {
            Logs.logInfo(
                StringDecoder.decode(byteArrayOf(), 119),
                ByteStringDecoder.decode(byteArrayOf(), 88) + body
            )

            // The run block lets a JSON parse failure leave early with return@run and still reach
            // the code check, which then returns false.
            run {
                val element = try {
                    JsonParser.parseString(body)
                } catch (e: Exception) {
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 92),
                        ByteStringDecoder.decode(byteArrayOf(), 125) + e.message
                    )
                    return@run
                }
                val json_root = element!!.asJsonObject
                val json_data = json_root.get(StringDecoder.decode(byteArrayOf(), 94))
                val json_version = json_root.get(ByteStringDecoder.decode(byteArrayOf(), 226))

                // The safe calls turn an absent field into null, which falls into the else branch
                // below.
                val data = json_data?.asString
                val verPlus = json_version?.asString
                if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(verPlus)) {
                    readResult.log(data!!)

                    // The field must split into exactly two parts, and each part must split into
                    // exactly two numbers.
                    val verPlusSarr = verPlus!!.split(*charArrayOf())
                    if (verPlusSarr.size != 2) {
                        Logs.logInfo(
                            StringDecoder.decode(byteArrayOf(), 236),
                            ByteStringDecoder.decode(byteArrayOf(), 109) + verPlus
                        )
                    } else {
                        val todayArr = verPlusSarr[0].split(StringDecoder.decode(byteArrayOf(), 25))
                        val tomorrowArr = verPlusSarr[1].split(*arrayOf<String>())
                        if (todayArr.size == 2 && tomorrowArr.size == 2) {
                            //两组数值分别取平均
                            val todayTem = (todayArr[0].toDouble() + tomorrowArr[0].toDouble()) / 2
                            // The first numbers of the two parts are averaged here and the second
                            // numbers below: for parts 30 and 120 and 32 and 122, primary becomes
                            // 31.0 and secondary 121.0.
                            readResult.primary = todayTem
                            val todayWea = (todayArr[1].toDouble() + tomorrowArr[1].toDouble()) / 2

                            readResult.secondary = todayWea
                            readResult.code = 1 //success
                        } else {
                            Logs.logInfo(
                                ByteStringDecoder.decode(byteArrayOf(), 68),
                                ByteStringDecoder.decode(byteArrayOf(), 16) + verPlus
                            )
                        }
                    }
                } else {
                    Logs.logInfo(
                        ByteStringDecoder.decode(byteArrayOf(), 112),
                        StringDecoder.decode(byteArrayOf(), 252) + body
                    )
                }
            }
        }

        if (readResult.code != 1) {
            return false
        }

        //获取参考天气
        val result = withContext(Dispatchers.Default) { ApiConstants.requestWeather(readResult) }
        // requestWeather takes the filled reading; an empty reply ends the check with false.
        if (TextUtils.isEmpty(result)) {
            return false
        }

        //解析返回json
        var weatherRoot: ResultWrapper<WeatherData<WeatherDetail>>? = null
        try {
            // BodyHolder supplies the full generic type so Gson can build the nested wrapper. On a
            // parse exception weatherRoot stays null, so every value below becomes null.
            weatherRoot = Gson().fromJson<ApiResult>(result, BodyHolder().type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 85),
                e.message.toString()
            )
        }

        val weatherData: WeatherData<WeatherDetail>? = weatherRoot?.data
        val weatherDetail: WeatherDetail? = weatherData?.detail
        val weatherItems: List<WeatherItem<String>>? = weatherDetail?.items
        val values: List<FloatItem>? = weatherDetail?.values

        var valid: Boolean
        // At least three items are needed because only the item at index 2 is read.
        if ((weatherItems == null) || (weatherItems.isEmpty())) {
            Logs.logInfo(
                StringDecoder.decode(byteArrayOf(), 143),
                ByteStringDecoder.decode(byteArrayOf(), 136)
            )
            valid = false
        } else if (weatherItems.size < 3) {
            Logs.logInfo(
                StringDecoder.decode(byteArrayOf(), 106),
                StringDecoder.decode(byteArrayOf(), 243)
            )
            valid = false
        } else {
            // A null value is treated like an empty one.
            val value = weatherItems[2].value ?: ""
            if (TextUtils.isEmpty(value)) {
                Logs.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 173),
                    ByteStringDecoder.decode(byteArrayOf(), 103)
                )
                valid = false
            } else {
                // Maps the raw value to display text before classifying, so text is overwritten
                // even when this value ends up invalid; an unmatched value gets the default text.
                text = when (value) {
                    StringDecoder.decode(byteArrayOf(), 47) -> StringDecoder.decode(byteArrayOf(), 255)
                    ByteStringDecoder.decode(byteArrayOf(), 167) -> StringDecoder.decode(byteArrayOf(), 96)
                    ByteStringDecoder.decode(byteArrayOf(), 109) -> ByteStringDecoder.decode(byteArrayOf(), 84)
                    StringDecoder.decode(byteArrayOf(), 173) -> ByteStringDecoder.decode(byteArrayOf(), 215)
                    StringDecoder.decode(byteArrayOf(), 110) -> ByteStringDecoder.decode(byteArrayOf(), 116)
                    StringDecoder.decode(byteArrayOf(), 202) -> StringDecoder.decode(byteArrayOf(), 151)
                    ByteStringDecoder.decode(byteArrayOf(), 74) -> ByteStringDecoder.decode(byteArrayOf(), 134)
                    ByteStringDecoder.decode(byteArrayOf(), 164) -> StringDecoder.decode(byteArrayOf(), 241)
                    ByteStringDecoder.decode(byteArrayOf(), 199) -> ByteStringDecoder.decode(byteArrayOf(), 161)
                    StringDecoder.decode(byteArrayOf(), 125) -> ByteStringDecoder.decode(byteArrayOf(), 239)
                    ByteStringDecoder.decode(byteArrayOf(), 229) -> ByteStringDecoder.decode(byteArrayOf(), 195)
                    StringDecoder.decode(byteArrayOf(), 128) -> StringDecoder.decode(byteArrayOf(), 177)
                    ByteStringDecoder.decode(byteArrayOf(), 169) -> ByteStringDecoder.decode(byteArrayOf(), 148)
                    StringDecoder.decode(byteArrayOf(), 209) -> StringDecoder.decode(byteArrayOf(), 109)
                    ByteStringDecoder.decode(byteArrayOf(), 228) -> StringDecoder.decode(byteArrayOf(), 246)
                    StringDecoder.decode(byteArrayOf(), 93) -> ByteStringDecoder.decode(byteArrayOf(), 133)
                    StringDecoder.decode(byteArrayOf(), 54) -> StringDecoder.decode(byteArrayOf(), 54)
                    ByteStringDecoder.decode(byteArrayOf(), 20) -> ByteStringDecoder.decode(byteArrayOf(), 79)
                    ByteStringDecoder.decode(byteArrayOf(), 171) -> StringDecoder.decode(byteArrayOf(), 192)
                    StringDecoder.decode(byteArrayOf(), 193) -> ByteStringDecoder.decode(byteArrayOf(), 227)
                    else -> ByteStringDecoder.decode(byteArrayOf(), 184)
                }
                // The first marker is tested first, so a value containing both markers becomes
                // kind 3. A value with neither marker becomes kind 0 and falls through to the
                // temperature check.
                if (value.contains(ByteStringDecoder.decode(byteArrayOf(), 39))) {
                    kind = 3
                    valid = true
                } else if (!value.contains(StringDecoder.decode(byteArrayOf(), 218))) {
                    kind = 0
                    valid = false
                } else {
                    kind = 2
                    valid = true
                }
            }
        }

        //天气无变化时再比较温差
        if (!valid) {
            // At least three ranges are needed because indexes 1 and 2 are read.
            if ((values == null) || (values.isEmpty())) {
                Logs.logInfo(
                    StringDecoder.decode(byteArrayOf(), 82),
                    StringDecoder.decode(byteArrayOf(), 32)
                )
                valid = false
            } else if (values.size < 3) {
                Logs.logInfo(
                    StringDecoder.decode(byteArrayOf(), 128),
                    ByteStringDecoder.decode(byteArrayOf(), 129)
                )
                valid = false
            } else {
                // Compares the minimum of the range at index 1 with the next range's minimum, and
                // a difference of 3 or more counts as a drop. For current 20.0 and low 16.5 the
                // difference is 3.5 and kind becomes 1; for low 18.0 it is 2.0 and the result is
                // false.
                val current = values[1].min
                val next: FloatRange<Float?> = values[2]
                val low = next.min
                val high = next.max
                if (current != null && low != null) {
                    if (!(current - low < 3)) {
                        kind = 1
                        // toInt truncates, so low 16.5 and high 24.9 give 16 and 24 around the
                        // separator; without a high, only the low value follows the prefix.
                        text = if (high == null) {
                            "${StringDecoder.decode(byteArrayOf(), 211)}${low.toInt()}\u2103"
                        } else {
                            "${low.toInt()}${StringDecoder.decode(byteArrayOf(), 171)}${high.toInt()}\u2103"
                        }
                        valid = true
                    } else {
                        Logs.logInfo(
                            ByteStringDecoder.decode(byteArrayOf(), 84),
                            StringDecoder.decode(byteArrayOf(), 185)
                        )
                        valid = false
                    }
                } else {
                    Logs.logInfo(
                        ByteStringDecoder.decode(byteArrayOf(), 4),
                        ByteStringDecoder.decode(byteArrayOf(), 4)
                    )
                    valid = false
                }
            }
        }
        return valid
    }

    /**
     * Builds the dialog descriptor from fixed values, then sets placementId to 24.
     */
    override fun createConfig(): DialogItem {
        val cTplDesc = DialogItem(
            1, ByteStringDecoder.decode(byteArrayOf(), 127),
            ByteStringDecoder.decode(byteArrayOf(), 245),
            "", ByteStringDecoder.decode(byteArrayOf(), 153),
            ByteStringDecoder.decode(byteArrayOf(), 168),
            ByteStringDecoder.decode(byteArrayOf(), 148), "", ""
        )
        cTplDesc.placementId = 24
        return cTplDesc
    }

    /**
     * Logs kind at error level, then maps 2 and 3 to their own icons; 0 and 1 share the
     * temperature-drop icon.
     */
    override fun iconRes(): Int {
        Logs.logError(
            StringDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 209) + kind
        )
        return when (kind) {
            2 -> //天气转坏
                IconIds.news_tp__pop_weather_rain
            3 -> IconIds.news_tp__pop_weather_snow
            else -> IconIds.news_tp__pop_temp_down
        }
    }

    /**
     * Fixed priority value handed to the base provider.
     */
    override fun priority(): Int {
        return 100
    }

    /**
     * Ignores goal and reports the flag from the last prepare.
     */
    override fun canShow(goal: Any?): Boolean {
        Log.d(StringDecoder.decode(byteArrayOf(), 241), ByteStringDecoder.decode(byteArrayOf(), 187) + shown)
        return shown
    }

    /**
     * Resets shown first, so a failed or gated call leaves canShow false.
     */
    override suspend fun prepare(goal: Any?): Boolean {
        shown = false
        val now = System.currentTimeMillis()
        // Calendar.getInstance(Locale) still uses the device's default time zone; the locale only
        // affects calendar week rules.
        val cal = Calendar.getInstance(Locale.CHINA)
        cal.timeInMillis = now
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        //当日是一年中的第几天
        val day = cal.get(Calendar.DAY_OF_YEAR)

        val MMKV = MMKV.defaultMMKV()
        // The default of -1 can never equal a day of year, which runs from 1 to 366, so the day
        // check passes when nothing is stored.
        val oldDay = MMKV.decodeInt(ByteStringDecoder.decode(byteArrayOf(), 215), -1)
        val notShownInToday = day != (oldDay)
        val afterEvening = hour >= 19
        // Both conditions must hold: at hour 18 the call stops, and at 19 or later it goes on.
        // Only the day of year is compared, so the same day number in another year also counts as
        // matching.
        val can = notShownInToday && afterEvening

        Logs.logInfo(
            StringDecoder.decode(byteArrayOf(), 60),
            StringDecoder.decode(byteArrayOf(), 64)
        )

        if (!can) {
            return false
        }

        //获取天气
        if (!fetchWeather()) {
            return false
        }

        // hint and content are written to the base provider's current item before shown is set.
        currentItem().hint = (
            when (kind) {
                1 -> StringDecoder.decode(byteArrayOf(), 165)
                2, 3 -> {
                    // The color span runs from index 5 to the end, so it covers exactly text only
                    // if the prefix is five characters long; a hint shorter than five characters
                    // makes setSpan throw.
                    val hint = StringDecoder.decode(byteArrayOf(), 50) + this.text
                    val span = SpannableString(hint)
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 44))),
                        5, hint.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    span
                }
                else -> StringDecoder.decode(byteArrayOf(), 140)
            }
        )

        currentItem().content = (
            when (kind) {
                1 -> {
                    // The span starts at index 4 and is text.length characters long. For a
                    // six-character text it covers 4 to 10, which lines up with text only if the
                    // prefix has four characters.
                    val label = StringDecoder.decode(byteArrayOf(), 192) + this.text + ByteStringDecoder.decode(byteArrayOf(), 21)
                    val span = SpannableString(label)
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 48))),
                        4, this.text.length + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    span
                }
                // Kinds 2 and 3 use fixed content; their description appears only in the hint.
                2 -> ByteStringDecoder.decode(byteArrayOf(), 164)
                3 -> StringDecoder.decode(byteArrayOf(), 204)
                else -> {
                    val label = StringDecoder.decode(byteArrayOf(), 103) + this.text
                    val span = SpannableString(label)
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 145))),
                        6, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    span
                }
            }
        )

        // Set only after every step succeeds, so canShow turns true only for a fully filled item.
        shown = true
        return true
    }

    /**
     * Wraps the caller's callback in a ScenesPreFragment. When that fragment reports back, the day
     * is stored and the callback always gets false, whatever result was received.
     */
    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment? {
        val pre = ScenesPreFragment.newInstance(object : BiConsumer<Fragment, Boolean> {
            override fun accept(view: Fragment, result: Boolean) {
                val now = System.currentTimeMillis()
                val cal = Calendar.getInstance(Locale.CHINA)
                cal.timeInMillis = now
                //记录展示当日，当天不再弹出
                val day = cal.get(Calendar.DAY_OF_YEAR)
                // Writes today's day of year into the default MMKV instance before the caller is
                // notified.
                MMKV.defaultMMKV().encode(StringDecoder.decode(byteArrayOf(), 181), day)
                callback.accept(view, false)
            }
        })
        return pre
    }

    /**
     * Subclassing TypeToken keeps the ApiResult type argument available to Gson at runtime.
     */
    class BodyHolder : TypeToken<ApiResult>() {
    }

    companion object {
        /**
         * Runs once when the class is first initialized; both decoded values are discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 213)
            ByteStringDecoder.decode(byteArrayOf(), 252)
        }
    }
}
