/*
 * Turns a cached CityRequest into updates on a GuideFragment's weather views, with the branch
 * fixed by the index given at construction. Index 0 parses the city JSON as ConnectingTask, shows
 * both the temperature and icon views, and sets the icon from its skycon. Index 1 parses the same
 * JSON as ForecastResult and writes a "min~max°" range into the temperature text. Either branch
 * leaves the views untouched when the key is empty, the JSON is null or empty, or parsing returns
 * null. Any other index throws NullPointerException.
 */
package unnamed

import android.view.View
import app.main.data.local.entity.city.CityRequest
import app.base.weather.lib.data.remote.api.model.RealtimeWeather as ConnectingTask
import app.main.ui.home.data.remote.model.forecast.ForecastResult
import app.main.feature.weather.view.ui.page.home.guide.GuideFragment
import app.base.weather.lib.ui.display.WeatherIconMapper as BitmapInfo
import app.weather.format.WeatherFormatter as TemperatureFormatter
import support.json.parse.JsonParser as JsonParser2
import kotlin.jvm.internal.Lambda

/**
 * Updates the weather views of a [GuideFragment] from cached city data:
 * [index] 0 shows the weather icon, 1 shows the temperature range.
 */
class TemperatureTextAction(
    @JvmField val index: Int,
    @JvmField val binding: Any,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (index) {
            0 -> {
                val city = value as CityRequest
                // Both the key and the JSON must be non-empty before parsing; otherwise the call
                // returns Unit with no view change.
                if (city.key.isNotEmpty() && !city.json.isNullOrEmpty()) {
                    val weatherInfo = JsonParser2
                        .parse(city.json, ConnectingTask::class.java)
                    if (weatherInfo != null) {
                        val textView = (this.binding as GuideFragment).mBinding.temperature
                        // The temperature view is only made visible here; its text is filled by
                        // the index 1 branch.
                        textView.visibility = View.VISIBLE
                        val imageView = (this.binding as GuideFragment).mBinding.weatherIcon
                        imageView.visibility = View.VISIBLE

                        // iconOf maps the skycon value to a drawable resource id, whereas
                        // WeatherIconAction uses smallIconOf for the same value.
                        val drawable = BitmapInfo.iconOf(weatherInfo.skycon)
                        (this.binding as GuideFragment).mBinding.weatherIcon.setImageResource(drawable)
                    }
                }
                return Unit
            }

            1 -> {
                val cityRequest = value as CityRequest
                if (cityRequest.key.isNotEmpty() && !cityRequest.json.isNullOrEmpty()) {
                    val taskInfo = JsonParser2
                        .parse(cityRequest.json, ForecastResult::class.java)
                    if (taskInfo != null) {
                        // Each item value is parsed as a float and truncated toward zero, so
                        // "23.7" becomes 23 and "-1.5" becomes -1; a null value throws. If items
                        // is null, the whole chain is null.
                        val temperatureList = taskInfo.items?.map { it.value!!.toFloat().toInt() }
                            ?.let { TemperatureFormatter.minMaxRange(it) }

                        val textView = (binding as GuideFragment).mBinding.temperature
                        // For example, a range of (18, 26) is shown as "18~26°".
                        textView.text = "${temperatureList?.first}~${temperatureList?.second}°"
                        return Unit
                    }
                    return Unit
                }
                return Unit
            }

            else -> throw NullPointerException()
        }
    }

}
