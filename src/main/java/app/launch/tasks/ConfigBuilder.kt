package app.launch.tasks

import app.cpu.data.CpuLpApi
import app.cpu.data.Items
import app.cpu.data.NewsFeedTabFragment
import app.cpu.data.NewsStateReporter
import app.cpu.data.UserSectionStore
import app.cpu.data.feed.AdFeedApi
import app.cpu.data.FeedApi
import app.fragmentroute.RouteParams
import app.text.helper.TextBuildHelper
import io.reactivex.rxjava3.functions.BiFunction
import app.lottie.strings.XorStrings

class ConfigBuilder : BiFunction<Any?, Any?, Any> {
    override fun apply(count: Any?, param: Any?): Any {
        val n = count as Int?
        val routeParams = param as RouteParams?

        if (n == 0) throw RuntimeException(XorStrings.decode(byteArrayOf(), 192))

        var contractParams = routeParams?.config ?: CpuLpApi.Defaults.CONFIG

        val shown = routeParams!!.shown
        val preload = routeParams.preload
        val useNewsAd = routeParams.useNewsAd

        return NewsFeedTabFragment().apply {
            pageStore = if (contractParams.isNewsSdk()) {
                if (!useNewsAd) FeedApi() else AdFeedApi()
            } else {
                UserSectionStore(TextBuildHelper.decode(byteArrayOf(), 173))
            }

            host = contractParams
            this.shown = shown
            this.preload = preload
            if (preload) {
                loader = NewsStateReporter()
            }
            else {
                loader = Items("")
            }
        }
    }
}
