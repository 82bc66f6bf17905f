package app.base.weather.lib.data.store

import androidx.lifecycle.MutableLiveData
import app.base.weather.lib.data.remote.api.model.DailyForecast
import app.base.weather.lib.data.remote.api.model.LocationInfo
import app.base.weather.lib.data.remote.api.model.RealtimeWeather
import app.download.model.Outcome

/** The last answers of the location and weather requests; null until one came. */
object WeatherCache {
    val location = MutableLiveData<Outcome<LocationInfo>?>()
    val realtime = MutableLiveData<Outcome<RealtimeWeather>?>()
    val daily = MutableLiveData<Outcome<DailyForecast>?>()
}
