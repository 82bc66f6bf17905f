/*
 * Car washing index model that adds a private date field filled by Gson.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

class DatedCarWashing: LifeIndexes.CarWashing() {

    @SerializedName("date")
    private val date = ""

}
