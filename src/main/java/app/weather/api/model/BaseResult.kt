package app.weather.api.model

import com.google.gson.annotations.SerializedName

/** The weather server's reply envelope: the payload under "data". */
open class BaseResult<T> {

    @SerializedName("data")
    var data: T? = null

}
