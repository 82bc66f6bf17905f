/*
 * Declares a Retrofit call that downloads any absolute URL and streams the response body instead
 * of buffering it in memory.
 */
package app.download.api

import retrofit2.Call as ResponseCall
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface StreamingApi {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): ResponseCall<ResponseBody>
}
