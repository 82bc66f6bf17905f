package app.fragmentroute

import androidx.fragment.app.Fragment
import app.ads.config.AppConfig as PageConfig
import io.reactivex.rxjava3.functions.BiFunction

internal object RouteCache {

    lateinit var fragmentCache: BiFunction<Int, RouteParams, Fragment>

    class RouteParams(
        val config: PageConfig,
        val cacheable: Boolean,
        val persistent: Boolean) {

        var attached: Boolean = false
    }
}
