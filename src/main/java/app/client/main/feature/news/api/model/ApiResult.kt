package app.client.main.feature.news.api.model

import app.weather.api.model.ResultWrapper

/** The weather service's daily reply: the forecast detail under "data". */
typealias ApiResult = ResultWrapper<WeatherData<WeatherDetail>>
