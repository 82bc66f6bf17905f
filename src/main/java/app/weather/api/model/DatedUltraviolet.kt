/*
 * Ultraviolet index model that adds a private date field filled by Gson.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

class DatedUltraviolet: LifeIndexes.Ultraviolet() {

    @SerializedName("date")
    private val date = ""

}
