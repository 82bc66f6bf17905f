/*
 * Generic JSON reply envelope that Gson fills by reflection; each default remains only when its
 * key is absent.
 */
package app.config

import com.google.gson.annotations.SerializedName

class ApiResponse<out T> {
    @field:SerializedName("code")
    val code: Int = 0

    @field:SerializedName("data")
    val data: T? = null

    @field:SerializedName("message")
    val message: String = ""

    @field:SerializedName("status")
    val status: String = ""
}
