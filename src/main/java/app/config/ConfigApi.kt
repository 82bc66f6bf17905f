/*
 * Retrofit interface whose two GET calls each send one string as the value query parameter and
 * return an RxJava Observable.
 */
package app.config

import io.reactivex.rxjava3.core.Observable as o0oo0o0o_2
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
  @GET("appCfg/v30")
  fun fetchAppConfig(@Query("value") payload: String): o0oo0o0o_2<ApiResponse<OnlineConfigData>>

  @GET("/atActive/V1")
  fun fetchActive(@Query("value") payload: String): o0oo0o0o_2<ApiResponse<ReportInfo>>
}
