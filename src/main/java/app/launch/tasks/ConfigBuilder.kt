/*
 * Turns a page count and RouteParams into a configured NewsFeedTabFragment, as an RxJava
 * BiFunction. It chooses the config from the params or a default, picks the fragment's page store
 * from that config and the persistent flag, and picks its host from the cacheable flag.
 */
package app.launch.tasks

import ad.cpu.feed.AdListProvider
import ad.cpu.feed.ChannelRepository
import androidx.fragment.app.Fragment
import app.cpu.data.Items
import app.cpu.data.NativeAdCache
import app.cpu.data.NewsFeedTabFragment
import app.cpu.data.PageDataSource
import app.cpu.data.SelectBinding
import app.fragmentroute.RouteCache.RouteParams
import app.text.helper.TextBuildHelper
import io.reactivex.rxjava3.functions.BiFunction
import app.lottie.strings.XorStrings

internal class ConfigBuilder : BiFunction<Int, RouteParams, Fragment> {
    override fun apply(count: Int, param: RouteParams): Fragment {
        val n = count as Int?
        val routeParams = param as RouteParams?

        if (n == 0) throw RuntimeException(XorStrings.decode(byteArrayOf(), 192))

        // A null config, or null params, falls back to NativeAdCache.Defaults.CONFIG.
        var contractParams = routeParams?.config ?: NativeAdCache.Defaults.CONFIG

        // Null params still fail here with a NullPointerException, even though the config had a
        // fallback.
        val shown = routeParams!!.attached
        val preload = routeParams.cacheable
        val useNewsAd = routeParams.persistent

        return NewsFeedTabFragment().apply {
            // For example, isNewsSdk true with persistent false gives ChannelRepository, and
            // persistent true gives AdListProvider.
            pageStore = if (contractParams.isNewsSdk) {
                if (!useNewsAd) ChannelRepository() else AdListProvider()
            } else {
                PageDataSource(TextBuildHelper.decode(byteArrayOf(), 173))
            }

            appConfig = contractParams
            this.shown = shown
            this.preload = preload
            // cacheable true gives a SelectBinding host; false gives an Items host.
            if (preload) {
                host = SelectBinding()
            }
            else {
                host = Items("")
            }
        }
    }
}
