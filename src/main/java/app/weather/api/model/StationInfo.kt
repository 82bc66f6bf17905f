/*
 * Gson model pairing a local and a nearest reading, each with a float intensity and a status
 * string. Nearest adds a distance, Local a datasource.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

class StationInfo {

    /**
     * Every field is private and has no getter, so only reflection-based parsers such as Gson can
     * set them.
     */
    @SerializedName("local")
    private val local = Local()
    @SerializedName("nearest")
    private val nearest = Nearest()

    class Local {
        @SerializedName("intensity")
        private val intensity = 0f
        @SerializedName("status")
        private val status = ""
        @SerializedName("datasource")
        private val datasource = ""
    }

    class Nearest {
        @SerializedName("distance")
        private val distance = 0f
        @SerializedName("intensity")
        private val intensity = 0f
        @SerializedName("status")
        private val status = ""
    }

}
