package app.fragmentroute

import app.ads.config.PromoTabs as TabConfig
import app.page.host.PageRef
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

internal class VideoRouteFunction(
    private val routeRequest: NavRequest,
    private val videoSource: KuaiShouVideo) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val itemData = t as TabConfig.Tab
        try {
            return videoSource.createVideo(routeRequest.routeKey, PageRef(itemData.sdkAppid, itemData.sdkCode, itemData.promoteId))!!
        } catch (error: Throwable) {
            throw RuntimeException(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 25), error)
        }
    }
}
