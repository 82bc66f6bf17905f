package app.base.weather.lib.data.remote.api.model

/** Where the weather is read for: the located position. */
class LocationInfo {
    var lat: Double = 0.0
    var lng: Double = 0.0
}
