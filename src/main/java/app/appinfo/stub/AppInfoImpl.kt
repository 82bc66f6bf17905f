/*
 * Implements AppInfo from three sources: the Context held by AppListState.baseAppComponent, that
 * context's PackageManager, and Loader.readString called with decoded keys. Feature checks go to
 * one DefaultFlags instance, and state observers share one ObservableValue that starts false. The
 * remaining members return fixed values or do nothing.
 */
package app.appinfo.stub

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import ad.group.entry.AdItemList
import app.ad.loader.RuleSet
import app.download.model.Outcome
import app.spi.AppInfo
import app.spi.Callback2
import app.spi.FeatureGate
import text.codec.StringDecoder
import app.strings.ByteStringDecoder
import app.base.util.ExpiringValue.Loader
import app.util.observable.ObservableValue
import app.base.core.state.AppListState

class AppInfoImpl : AppInfo {

    // 功能开关提供者：返回默认开关集合
    val defaultFlags = DefaultFlags()

    // 可观察的开关状态（默认关闭）
    val enabledState = ObservableValue(false)

    /**
     * Posts an Outcome built from 1 and a decoded string to the pending handlers of the RuleSet
     * singleton; the passed context is not used.
     */
    override fun init(context: Context) {
        RuleSet.getInstance().pendingHandlers
            .oOo00000(Outcome<AdItemList>(1,StringDecoder.decode(byteArrayOf(), 68)))
    }

    override fun getAppId(): String {
        return Loader.readString(AppListState.baseAppComponent.context(),ByteStringDecoder.decode(byteArrayOf(), 72),"")
    }

    override fun getAppVersion(): String {
        val context = AppListState.baseAppComponent.context()
        val packageName = context.packageName
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // The !! throws NullPointerException when versionName is null, and the catch below
            // does not handle that.
            packageInfo.versionName!! // 获取版本名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getChannel(): String {
        // Unlike the other readString calls, the third argument here is a decoded string rather
        // than an empty one.
        return Loader.readString(AppListState.baseAppComponent.context(),StringDecoder.decode(byteArrayOf(), 133),StringDecoder.decode(byteArrayOf(), 99))
    }

    override fun getBuildType(): String {
        return Loader.readString(AppListState.baseAppComponent.context(),StringDecoder.decode(byteArrayOf(), 59),"")
    }

    override fun getAppName(): String {
        val context = AppListState.baseAppComponent.context()
        val packageName = context.packageName
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // The !! throws if applicationInfo is null; loadLabel resolves the label through the
            // same PackageManager.
            packageInfo.applicationInfo!!.loadLabel(context.packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getPackageName(): String {
        val context = AppListState.baseAppComponent.context()
        return context.packageName
    }

    /**
     * Built from a decoded constant, not read from the device.
     */
    override fun getDeviceId(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 86)
    }

    /**
     * Delegates to getDeviceId, so both always return the same string.
     */
    override fun getUserAgent(): String {
        return getDeviceId()
    }

    override fun getRegion(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 211)
    }

    override fun getBuildId(): String {
        return Loader.readString(AppListState.baseAppComponent.context(),StringDecoder.decode(byteArrayOf(), 132),"")
    }

    override fun getFeatureGate(): FeatureGate {
        return defaultFlags
    }

    /**
     * Returns the same instance on each call; nothing in this class changes it from false.
     */
    override fun observeState(): ObservableValue<Boolean> {
        return enabledState
    }

    override fun getDeviceModel(): String {
        return ""
    }
    override fun getSdkVersion(): String {
        return ""
    }
    override fun getProcessName(): String {
        return ""
    }

    override fun getVersionCode(): Int {
        return -1
    }
    /**
     * These tuning numbers are fixed here, not read from configuration.
     */
    override fun getTimeoutMs(): Int {
        return 2
    }
    override fun getMaxRetries(): Int {
        return 1
    }
    override fun getBatchSize(): Int {
        return 3
    }
    override fun getPoolSize(): Int {
        return 4
    }
    /**
     * The lifecycle, reset, release and callback hooks have empty bodies, so the callback is never
     * stored or called.
     */
    override fun onActivityPaused(activity: Activity) {

    }
    override fun onActivityResumed(activity: Activity) {

    }
    override fun onActivityStopped(activity: Activity) {

    }
    override fun reset() {

    }
    override fun release() {

    }

    override fun registerCallback(callback: Callback2) {

    }
}
