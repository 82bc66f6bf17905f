package app.base.weather.lib.ui.display

/** What the weather views show: sky code and text, temperature now, the day's range and an alert. */
class WeatherDisplay {
    var skycon: String? = null
    var skyText: String? = null
    var temperature: String? = null
    var alert: String? = null
    var minTemperature: Int = 0
    var maxTemperature: Int = 0

    /** The weather now; setting it fills the sky code and the temperature. */
    var realtimeInfo: RealtimeInfo? = null
        set(value) {
            field = value
            skycon = value?.skycon
            temperature = value?.let { "${it.temperature}\u00B0" }
        }

    class RealtimeInfo(val skycon: String?, val temperature: Int)

    class DayInfo(val minTemperature: Int, val maxTemperature: Int)

    class DailyInfo(val days: List<DayInfo>?)
}
