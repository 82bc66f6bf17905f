package app.client.main.feature.news.api.model

/** One day's value of the forecast. */
class WeatherItem<T> {
    var value: T? = null
}
