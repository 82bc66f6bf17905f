package app.base.weather.lib.data.remote.api.model

/** A city the user picked for the weather. */
class CityInfo(var name: String? = null)
