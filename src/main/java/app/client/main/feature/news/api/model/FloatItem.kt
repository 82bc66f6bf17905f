package app.client.main.feature.news.api.model

/** One day's temperature range. */
class FloatItem : FloatRange<Float?>()
