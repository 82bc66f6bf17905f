package app.data.remote.api.city.model

/** The user service's answer to a posted WeChat user. */
class CityRequest
