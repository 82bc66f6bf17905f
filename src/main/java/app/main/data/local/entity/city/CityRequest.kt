package app.main.data.local.entity.city

/** A city kept on the device under its [key], with the last weather answer for it as [json] (null until one came). */
class CityRequest(val key: String, val json: String?)
