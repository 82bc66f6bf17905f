/*
 * Does the same job as TemperatureTextAction, but for an AddEventModel. It chooses the branch with
 * if/else, not when. Index 1 parses the city JSON as ForecastResult and writes a "min~max°" range.
 * Index 0 parses it as ConnectingTask, shows both views and sets a small icon from skycon. An
 * empty key or JSON, or a null parse, leaves the views untouched. The binding must be an
 * AddEventModel, or the cast fails.
 */
package unnamed

import android.view.View
import app.main.data.local.entity.city.CityRequest
import app.base.weather.lib.data.remote.api.model.RealtimeWeather as ConnectingTask
import app.main.ui.home.data.remote.model.forecast.ForecastResult
import app.main.feature.weather.view.ui.page.home.event.AddEventModel
import app.base.weather.lib.ui.display.WeatherIconMapper as BitmapInfo
import app.weather.format.WeatherFormatter as TemperatureFormatter
import support.json.parse.JsonParser as JsonParser2
import kotlin.jvm.internal.Lambda

/**
 * Updates the weather views of an [AddEventModel] from cached city data:
 * [index] 0 shows the weather icon, 1 shows the temperature range.
 */
class WeatherIconAction(
    @JvmField val index: Int,
    @JvmField val binding: Any,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Only index 0 and index 1 are handled; any other index reaches the throw below.
        if (index != 0) {
            if (index == 1) {
                val cityResponse = value as CityRequest
                // The key and the JSON must both be non-empty before parsing is attempted.
                if (cityResponse.key.isNotEmpty() && !cityResponse.json.isNullOrEmpty()) {
                    val taskInfo = JsonParser2
                        .parse(cityResponse.json, ForecastResult::class.java)
                    if (taskInfo != null) {
                        // Values are truncated through float to int, so "19.9" becomes 19; a null
                        // item value throws.
                        val tempList = taskInfo.items?.map { it.value!!.toFloat().toInt() }
                            ?.let { TemperatureFormatter.minMaxRange(it) }

                        val textView = (binding as AddEventModel).mBinding.temperature
                        // For example, a range of (12, 20) is shown as "12~20°".
                        textView.text = "${tempList?.first}~${tempList?.second}°"
                        return Unit
                    }
                    return Unit
                }
                return Unit
            } else {
                throw NullPointerException()
            }
        } else {
            val city = value as CityRequest
            if (city.key.isNotEmpty() && !city.json.isNullOrEmpty()) {
                val weatherInfo = JsonParser2
                    .parse(city.json, ConnectingTask::class.java)
                if (weatherInfo != null) {
                    // The binding's icon view is read twice: once here to make it visible, and
                    // again below before setting its image.
                    var imageView = (this.binding as AddEventModel).mBinding.weatherIcon
                    imageView.visibility = View.VISIBLE
                    val textView = (this.binding as AddEventModel).mBinding.temperature
                    textView.visibility = View.VISIBLE

                    // smallIconOf is used here, where TemperatureTextAction uses iconOf; both take
                    // the same skycon value.
                    val drawable = BitmapInfo.smallIconOf(weatherInfo.skycon)
                    imageView = (this.binding as AddEventModel).mBinding.weatherIcon
                    imageView.setImageResource(drawable)
                }
            }
            return Unit
        }
    }
}
