package app.base.weather.lib.data.remote.api.model

/** The weather now: its sky condition code ([skycon]) and temperature (°C). */
class RealtimeWeather {
    var skycon: String? = null
    var temperature: Float = 0f
}
