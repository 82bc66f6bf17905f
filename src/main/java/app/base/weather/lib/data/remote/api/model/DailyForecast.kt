package app.base.weather.lib.data.remote.api.model

/** The forecast by day, today first: each day's temperature range (°C). */
class DailyForecast {
    var temperature: List<Range>? = null

    class Range {
        var min: Float = 0f
        var max: Float = 0f
    }
}
