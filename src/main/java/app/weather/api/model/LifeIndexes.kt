/*
 * Gson model holding five life indexes, each an open class with an integer index and a
 * description.
 */
package app.weather.api.model

import com.google.gson.annotations.SerializedName

class LifeIndexes {

    @SerializedName("ultraviolet") val ultraviolet = Ultraviolet()
    @SerializedName("comfort") val comfort = Comfort()
    @SerializedName("carWashing") val carWashing = CarWashing()
    @SerializedName("dressing") val dressing = Dressing()
    @SerializedName("coldRisk") val coldRisk = ColdRisk()

    /**
     * Only Ultraviolet exposes index publicly. The other four keep it private, so outside code
     * cannot read it.
     */
    open class Ultraviolet {
        @SerializedName("index") val index = 0
        @SerializedName("desc") val desc: String? = null
    }

    /**
     * Only Comfort defaults desc to an empty, non-null String. The other four default to null, so
     * their readers must handle a missing description.
     */
    open class Comfort {
        @SerializedName("index") private val index = 0
        @SerializedName("desc") val desc = ""
    }

    open class CarWashing {
        @SerializedName("index") private val index = 0
        @SerializedName("desc") val desc: String? = null
    }

    open class ColdRisk {
        @SerializedName("index") private val index = 0
        @SerializedName("desc") val desc: String? = null
    }

    open class Dressing {
        @SerializedName("index") private val index = 0
        @SerializedName("desc") val desc: String? = null
    }

}
