/*
 * Gson model of a draw-config response: an error code, a message and a nested data block with a
 * timestamp, login days, a description URL, two untyped withdraw lists and a sign string. It is
 * Serializable, so it can be passed whole between components.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val `data`: DrawConfigData?
) : Serializable {
    /**
     * All fields are nullable vars, so a key missing from the JSON stays null, and callers can
     * overwrite values after parsing.
     */
    data class DrawConfigData(
        @SerializedName("timestamp")
        var timestamp: String?,
        @SerializedName("loginDays")
        var loginDays: Int?,
        @SerializedName("descriptionUrl")
        var descriptionUrl: String?,
        @SerializedName("withdrawActivity")
        var withdrawActivity: java.util.ArrayList<Any>?,
        @SerializedName("withdrawHistory")
        var withdrawHistory: java.util.ArrayList<Any>?,
        @SerializedName("sign")
        var sign: String?
    )
}
