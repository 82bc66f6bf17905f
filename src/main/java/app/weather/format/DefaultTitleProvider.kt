/*
 * Supplies a forecast title as text, with an empty string when no title is available.
 */
package app.weather.format

import app.main.ui.home.data.remote.model.forecast.ForecastResult

class DefaultTitleProvider : AppInfoHelper<ForecastResult>(null) {

    fun title(): String {
        return data?.title ?: ""
    }
}
