/*
 * Retrofit interface that calls v3/ip with a key query and returns the raw body.
 */
package app.weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface IpService {

    @GET("v3/ip")
    suspend fun fetchIp(@Query("key") key: String): ResponseBody

}
