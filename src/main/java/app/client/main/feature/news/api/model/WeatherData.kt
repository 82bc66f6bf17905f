package app.client.main.feature.news.api.model

/** The payload of a weather reply: its [detail]. */
class WeatherData<T> {
    var detail: T? = null
}
