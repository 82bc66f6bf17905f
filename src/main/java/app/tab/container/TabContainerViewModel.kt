/*
 * Turns a promo tab id into a fragment for the container screen. The single suspend method looks
 * the tab up, picks an RxJava Observable by the tab's type, then awaits that Observable's first
 * item. Every branch, rejections included, yields either a loader or an error Observable. One type
 * builds a Google video loader unless the proxy check blocks it. Another needs a ContainerHost
 * activity, a route option of the expected type, three passing risk checks and a KuaiShouVideo
 * from ARouter before mapping the route to a fragment on the main thread. Every failure ends as
 * Outcome code 1; only a fetched fragment yields code 0.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.PromoTabs
import app.base.host.BaseApp
import com.common.framework.ui.base.activity.BaseActivity as ContainerHost
import app.base.log.Logger
import app.base.risk.RiskInfo
import app.cache.debug.AppProxy
import app.download.model.Outcome
import app.feed.core.RiskControl
import app.feed.tab.loader.GoogleVideo
import app.fragmentroute.VideoRouteFunction as KuaishouPageFunction
import app.fragmentroute.NavRequest as KuaishouPageSource
import app.fragmentroute.FragmentMapper as ToFragmentFunction
import app.lottie.strings.XorStrings
import base.strings.StringCipher
import app.base.core.lib.arch.viewmodel.base.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : BaseViewModel() {

    companion object {
        init {
            // Runs once, when the class is first initialized, before any call to loadDataSync.
            XorStrings.decode(byteArrayOf(), 240)
        }
    }

    /**
     * Resolves the fragment for the given tab id; loading failures are reported through the returned [Outcome].
     */
    suspend fun loadDataSync(activity: FragmentActivity, homeTabId: String): Outcome<Fragment> {
        // An unknown id returns at once with code 1 and no fragment, before any loader or risk
        // check runs.
        val homeTab = PromoTabs.findTab(homeTabId)
            ?: return Outcome(1, StringCipher.decode(byteArrayOf(), 134))

        // Branches return error Observables instead of throwing, so each rejection reaches the
        // single catch below as a thrown error from the await.
        val loader: Observable<Fragment> = when (homeTab.type) {
            XorStrings.decode(byteArrayOf(), 16) -> {
                // When the proxy check reports blocked, the Google loader is never created.
                if (AppProxy.isBlocked()) {
                    Observable.error(IllegalStateException(XorStrings.decode(byteArrayOf(), 187)))
                } else {
                    GoogleVideo(homeTab, activity, true, false).load()
                }
            }
            XorStrings.decode(byteArrayOf(), 33) -> {
                // Only a ContainerHost activity can back the route request; any other activity
                // falls through to the error below.
                if (activity is ContainerHost) {
                    val source = KuaishouPageSource(activity, homeTab)
                    // A null routeOptions and a routeOptions of the wrong type are rejected
                    // separately, each with its own log line and exception type.
                    val sourceTab = source.routeOptions
                    if (sourceTab == null) {
                        Logger.log(StringCipher.decode(byteArrayOf(), 162))
                        // the message is decoded in place
                        val bytes = ByteArray(30)
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (98 xor bytes[0].toInt()).toByte()
                        Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    } else if (sourceTab.type != StringCipher.decode(byteArrayOf(), 214)) {
                        // The unexpected type is appended to the log message to show which route
                        // was refused.
                        Logger.log(XorStrings.decode(byteArrayOf(), 149) + sourceTab.type + "")
                        // the message is decoded in place
                        val bytes = ByteArray(30)
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (98 xor bytes[0].toInt()).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else {
                        val component = BaseApp.baseAppComponent
                        // The checks run in order: device, network, account. The first risky one
                        // is reported with the value 4, and the later checks are skipped. All
                        // three give the same blocked message.
                        if (RiskControl.isDeviceRisky(component.application())) {
                            RiskControl.reportDeviceRisk(4)
                            Logger.log(XorStrings.decode(byteArrayOf(), 235) + RiskInfo.deviceRiskDetail())
                            Observable.error(IllegalStateException(RiskInfo.blockedMessage()))
                        } else if (RiskControl.isNetworkRisky()) {
                            RiskControl.reportNetworkRisk(4)
                            Logger.log(StringCipher.decode(byteArrayOf(), 173) + RiskInfo.networkRiskDetail())
                            Observable.error(IllegalStateException(RiskInfo.blockedMessage()))
                        } else if (RiskControl.isAccountRisky()) {
                            RiskControl.reportAccountRisk(4)
                            Logger.log(XorStrings.decode(byteArrayOf(), 106) + RiskInfo.accountRiskDetail())
                            Observable.error(IllegalStateException(RiskInfo.blockedMessage()))
                        } else {
                            // The safe cast turns a missing or differently typed route target into
                            // null, which is handled below.
                            val video = ARouter.getInstance()
                                .build(XorStrings.decode(byteArrayOf(), 205))
                                .navigation() as? KuaiShouVideo
                            if (video == null) {
                                Observable.error(IllegalStateException(XorStrings.decode(byteArrayOf(), 110)))
                            } else {
                                // Switches to the main thread before both map steps, so the route
                                // function and the fragment mapper run there.
                                Observable.just(sourceTab)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(KuaishouPageFunction(source, video))
                                    .map(ToFragmentFunction).cast(Fragment::class.java)
                            }
                        }
                    }
                } else {
                    Observable.error(IllegalStateException(StringCipher.decode(byteArrayOf(), 165)))
                }
            }
            else -> Observable.error(IllegalStateException(XorStrings.decode(byteArrayOf(), 158)))
        }

        return try {
            // Suspends until the first item arrives. If the Observable completes empty, the result
            // is null and leads to code 1. An error Observable throws here and is caught below.
            val nextFragment = loader.awaitFirstOrNull()
            if (nextFragment != null) {
                Outcome(0, XorStrings.decode(byteArrayOf(), 253), nextFragment)
            } else {
                Outcome(1, StringCipher.decode(byteArrayOf(), 175))
            }
        } catch (e: Throwable) {
            // Every Throwable is caught, so the caller sees only code 1 and a fixed message; the
            // cause survives only in the printed stack trace.
            e.printStackTrace()
            Outcome(1, XorStrings.decode(byteArrayOf(), 222))
        }
    }
}
