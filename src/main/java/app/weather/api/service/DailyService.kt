/*
 * Retrofit interface that fetches the daily forecast as a raw body, sending lat as query x and lng
 * as query y.
 */
package app.weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyService {

    @GET("cy/daily/v4")
    suspend fun fetchDaily(@Query("x") lat: String,
                           @Query("y") lng: String,
    ): ResponseBody

}
