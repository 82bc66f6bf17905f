/*
 * Converts the weather answers into display values; realtime and daily temperatures become whole
 * degrees through toInt, which drops the fraction.
 */
package app.base.weather.lib.ui.display

import app.base.weather.lib.data.remote.api.model.DailyForecast
import app.base.weather.lib.data.remote.api.model.LocationInfo
import app.base.weather.lib.data.remote.api.model.RealtimeWeather

/** Turns the weather answers into what the views show (temperatures rounded down to whole degrees). */
class WeatherRepository {

    fun displayOf(location: LocationInfo): WeatherDisplay = WeatherDisplay()

    /**
     * For example, 23.8 °C becomes 23 and -2.7 °C becomes -2, since toInt cuts toward zero.
     */
    fun mapRealtime(realtime: RealtimeWeather): Mapped<WeatherDisplay.RealtimeInfo> =
        Mapped(WeatherDisplay.RealtimeInfo(realtime.skycon, realtime.temperature.toInt()))

    /**
     * A null temperature list gives a DailyInfo whose days are null.
     */
    fun mapDaily(daily: DailyForecast): WeatherDisplay.DailyInfo =
        WeatherDisplay.DailyInfo(daily.temperature?.map { WeatherDisplay.DayInfo(it.min.toInt(), it.max.toInt()) })

    class Mapped<T>(private val value: T) {
        fun result(): T = value
    }
}
