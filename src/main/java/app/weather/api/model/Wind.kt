/*
 * Open Gson model of wind with float speed and direction, both defaulting to zero.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

open class Wind {
    @SerializedName("speed") val speed = 0f
    @SerializedName("direction") val direction = 0f

}
