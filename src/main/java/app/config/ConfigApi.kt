package app.config

import o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.o0oo0o0o_2
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
  @GET("appCfg/v30")
  fun fetchAppConfig(@Query("value") payload: String): o0oo0o0o_2<ApiResponse<OnlineConfigData>>

  @GET("/atActive/V1")
  fun fetchActive(@Query("value") payload: String): o0oo0o0o_2<ApiResponse<ReportInfo>>
}
