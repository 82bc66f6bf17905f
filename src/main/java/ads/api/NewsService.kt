package ads.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news api that News360Impl calls (its base url is hidden there). Paths and query names are not in the tree:
 * they are named after the calls and their arguments.
 */
interface NewsService {
    @GET("newsCate")
    fun getNewssCate(
        @Query("host") host: String,
        @Query("query") query: String,
        @Query("fragment") fragment: String,
        @Query("scheme") scheme: String,
        @Query("userInfo") userInfo: String
    ): Call<HttpResponse<List<NewsCate>>>

    @GET("newsLatest")
    fun getNewsLatest(
        @Query("host") host: String,
        @Query("query") query: String,
        @Query("c") categoryKey: String,
        @Query("fragment") fragment: String,
        @Query("scheme") scheme: String,
        @Query("userInfo") userInfo: String
    ): Call<HttpResponseWarp<List<News>>>

    @GET("singleNewsLatest")
    fun getSingleNewsLatest(
        @Query("host") host: String,
        @Query("query") query: String,
        @Query("fragment") fragment: String,
        @Query("scheme") scheme: String,
        @Query("userInfo") userInfo: String
    ): Call<HttpResponseWarp<List<News>>>
}
