package app.feed.tab.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.PromoTabs
import app.ui.fragment.host.FragmentHost
import io.reactivex.rxjava3.core.Observable

/**
 * Loads a content tab's page: the page the app's fragment host gives for the tab's code (an error when it gives none).
 * [withTitle] and [cached] are the flags its caller hands in.
 */
class GoogleVideo(
    private val tab: PromoTabs.Tab,
    activity: FragmentActivity,
    val withTitle: Boolean,
    val cached: Boolean
) {
    fun load(): Observable<Fragment> = Observable.fromCallable {
        FragmentHost.shared.createFragment(0, tab.sdkCode)
            ?: throw IllegalStateException(tab.toString())
    }
}
