package app.client.main.feature.news.api.model

/** The daily forecast: one sky condition [items] and one temperature range [values] per day, today first. */
class WeatherDetail {
    var items: List<WeatherItem<String>>? = null
    var values: List<FloatItem>? = null
}
