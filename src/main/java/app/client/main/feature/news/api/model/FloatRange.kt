package app.client.main.feature.news.api.model

/** A range of one day's forecast values; either end may be missing. */
open class FloatRange<T> {
    var min: T? = null
    var max: T? = null
}
