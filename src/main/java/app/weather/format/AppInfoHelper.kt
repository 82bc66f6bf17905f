package app.weather.format

/** Holds the weather model that a formatter reads its texts from; null until one is loaded. */
open class AppInfoHelper<T>(val data: T?)
