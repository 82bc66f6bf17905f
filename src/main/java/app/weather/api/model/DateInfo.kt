/*
 * Open Gson model with one private field filled from the JSON key date.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

open class DateInfo {

    @SerializedName("date")
    private val date = ""

}
