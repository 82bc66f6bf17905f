package app.base.weather.lib.ui.display

import app.base.weather.lib.R

/** The icon of a sky condition code (clear, rain, snow, else cloudy), large or for the status bar. */
object WeatherIconMapper {

    fun iconOf(skycon: String?): Int = when {
        skycon == null -> R.drawable.weather_icon_cloudy
        skycon.startsWith("CLEAR") -> R.drawable.weather_icon_sunny
        skycon.contains("RAIN") -> R.drawable.weather_icon_rain
        skycon.contains("SNOW") -> R.drawable.weather_icon_snow
        else -> R.drawable.weather_icon_cloudy
    }

    fun smallIconOf(skycon: String?): Int =
        if (skycon != null && skycon.startsWith("CLEAR")) R.drawable.ic_sunny_small else iconOf(skycon)
}
