package app.weather.api

import app.text.helper.TextBuildHelper
import app.text.codec.bytes.decoder.ByteStringDecoder
import runtime.strings.StringDecoder

class ApiConstants {

    class Reading(var code: Int) {

        var primary: Double = 0.0
        var secondary: Double = 0.0

        fun log(message: String) {
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Reading && code == other.code) return true
            return false
        }

        override fun hashCode(): Int {
            return code
        }

        override fun toString(): String {
            val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 117)).append(code)
            return TextBuildHelper.appendAndBuild(byteArrayOf(42), 3, builder)
        }
    }

    companion object {
        // Decoded at class load; the result is not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 230)
        }

        /** The IP location of this device as the location service's JSON body; "" when the request fails. */
        suspend fun requestLocation(): String {
            return try {
                WeatherApi.shared.ipService.fetchIp(StringDecoder.decode(byteArrayOf(), 64)).string()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /** The daily forecast at the location [reading] holds, as the weather service's JSON body; "" on failure. */
        suspend fun requestWeather(reading: Reading): String {
            return try {
                WeatherApi.shared.dailyService.fetchDaily(reading.primary.toString(), reading.secondary.toString()).string()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

}
