/*
 * Base controller for a landing scene: it builds and caches the scene's SceneInfo, picks which
 * other scenes to suggest, adds header and content fragments for a landing style, and opens the
 * scene page, after a storage-access check when a subclass requires one. getAvailableSceneIds
 * reads the shared ScenesManager scene map and casts each entry to this type, so controllers
 * filter one another by their dismissed flag and their SceneInfo timestamp. Opening a page calls
 * reloadScenes, which stamps the timestamp and so keeps this scene out of suggestions for five
 * minutes.
 */
package app.scenes.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.SpannableString
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.cache.debug.EventDispatcher
import app.download.model.Consumer
import app.ToolIconRes
import app.scenes.SceneLoader
import app.model.IntPair
import app.model.ItemBundle
import app.model.SceneInfo
import app.model.SceneQuery
import app.model.VersionRecord
import app.common.scenes.permission.PermissionResultConsumer
import app.storage.PreferenceWriter
import app.scenes.anim.SceneAnimFragment
import app.clean.onekey.landing.LandingContentNewsFragment
import app.clean.onekey.landing.LandingContentReportFragment
import app.landing.header.fragment.LandingHeaderCleanFragment
import app.landing.header.fragment.LandingHeaderDefaultFragment
import app.landing.header.fragment.LandingHeaderReportFragment
import app.storage.uri.hasPersistedUriPermission
import app.storage.uri.isAndroidROrLater
import app.storage.uri.requestPersistedAccess
import app.ui.base.binding.BaseBindingFragment
import app.device.TextSpans
import app.diagnostics.FragmentHelper
import app.framework.base.core.di.global.baseAppComponent
import app.framework.base.core.util.format.SizeFormatter
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import app.scenes3.SceneActivity
import kotlin.NoWhenBranchMatchedException

abstract class ScenesLandingController {
    /**
     * Holds the ids last picked by selectSceneIds; it keeps the empty list until that runs.
     */
    var sceneIds: List<Int> = ArrayList()

    /**
     * Stays 0 until showLandingFragment sets it to 201 (report content) or 202 (news content).
     */
    var guideType = 0

    /**
     * Read by getAvailableSceneIds on other controllers; a true value keeps this scene out of
     * their suggestions.
     */
    var dismissed = false

    var resultCallback: ((Boolean) -> Unit)? = null

    private var sceneInfoCache: SceneInfo? = null

    /**
     * Built lazily: the first read calls createSceneInfo and caches it, and later reads return the
     * cached object until loadContent replaces it.
     */
    val sceneInfo: SceneInfo
        get() {
            val sceneInfo = sceneInfoCache
            if (sceneInfo == null) {
                val sceneInfo = createSceneInfo()
                this.sceneInfoCache = sceneInfo
                return sceneInfo
            }
            return sceneInfo
        }


    abstract fun createSceneInfo(): SceneInfo

    // Rebuilds the scene's texts, keeping the time it was last shown
    open fun loadContent(callback: (() -> Unit)?) {
        // A cache that was never built gives 0, which puts the scene outside the five-minute
        // window used by getAvailableSceneIds.
        val timestamp = sceneInfoCache?.timestamp ?: 0
        sceneInfoCache = createSceneInfo().also { it.timestamp = timestamp }
        callback?.invoke()
    }

    open fun isLandingDisabled(): Boolean {
        return false
    }

    open fun isPermissionRequired(): Boolean {
        return false
    }

    open fun getWarningIcon(): Int {
        return ToolIconRes.scenes_icon_guide_warnning
    }

    open fun getStyleSceneIds(): MutableList<Int> {
        // Ids reserved by the current strategy, always ending with this scene's own type. Ordinal
        // 0 gives seven ids and ordinal 1 gives six, without 27. Any other ordinal throws.
        return when (ScenesManager.getInstance().strategy.ordinal) {
            0 -> arrayListOf(
                17,
                20,
                18,
                27,
                28,
                29,
                sceneInfo.type
            )
            1 -> arrayListOf(
                17,
                20,
                18,
                28,
                29,
                sceneInfo.type
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a size summary and a count summary, then returns one of the two at random.
     */
    open fun buildSizeSummary(size: Long, count: Long): CharSequence {
        val summaries = ArrayList<SpannableString>()
        // 10MB及以下时显示10.0~15.9之间的随机大小
        val sizeText = if (size <= 10485760L) {
            val builder = StringBuilder("${(10..15).random()}.${(0..9).random()}")
            oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(byteArrayOf(), 53, builder)
        } else {
            SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size)
        }
        val sizeBuilder = StringBuilder()
        oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o00OO0O(byteArrayOf(), 226, sizeBuilder, sizeText)
        // The formatted size text is the part highlighted, at size 22.
        val sizeSummary = TextSpans.highlightSize(
            oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(byteArrayOf(), 36, sizeBuilder),
            arrayOf(sizeText),
            22
        )
        // 数量不超过10时显示10~15之间的随机数量
        val countBuilder = StringBuilder()
            .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 52))
            .append(
                when {
                    // For example, a count of 4 prints a value from 10 to 15, while a count of 11
                    // prints 11.
                    count <= 10L -> (10..15).random()
                    else -> count
                }
            )
        val countSummary = TextSpans.highlightSize(
            oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oooO0o0o(byteArrayOf(), 237, countBuilder),
            arrayOf(count.toString()),
            22
        )
        // The list is always empty at this point, so both summaries are added and the shuffle then
        // picks between exactly two.
        if (summaries.isEmpty()) {
            summaries.add(sizeSummary)
            summaries.add(countSummary)
        }
        // 随机返回其中一条
        return summaries.shuffled().take(1)[0]
    }


    open fun getExtraPageConfig(): ItemBundle? {
        return null
    }

    open fun selectSceneIds(): List<Int> {
        // 随机选取3个可用场景
       return  getAvailableSceneIds().shuffled().take(3).also {
            sceneIds = it
        }
    }

    open fun getAvailableSceneIds(): List<Int> {
        val sceneDescMap = ScenesManager.getInstance().getSceneMap()
        return sceneDescMap.mapNotNull { entry ->
            val resid = entry.key
            // Recomputed for every map entry; the result depends only on the strategy and this
            // scene's type.
            val styleSceneIds = getStyleSceneIds()
            // 过滤掉当前样式需要使用的场景
            if (styleSceneIds?.contains(resid) == true) {
                return@mapNotNull null
            }
            // Throws ClassCastException if a map value is not a ScenesLandingController.
            val descHolder = entry.value as ScenesLandingController
            val sceneInfo = descHolder.sceneInfo
            // 距离上次检测有效
            val dataUnavailable =
                System.currentTimeMillis() - sceneInfo.timestamp < 5 * 60 * 1000
            if (
                dataUnavailable ||
                descHolder.dismissed
            ) {
                return@mapNotNull null
            }
            resid
        }

    }


    open fun showStyleFragment(
        activity: FragmentActivity,
        parent: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        // Ordinal 7 picks between the report and clean headers based on the manager's
        // content-header setting. Ordinals not listed add no fragment.
        val fragment: BaseBindingFragment<*, *>? = when (style.ordinal) {
            0 -> LandingHeaderDefaultFragment()
            1 -> LandingHeaderReportFragment()
            2 -> LandingHeaderCleanFragment()
            7 -> {
                if (ScenesManager.getInstance().useContentHeader()) {
                    LandingHeaderReportFragment()
                } else {
                    LandingHeaderCleanFragment()
                }
            }
            else -> null
        }
        fragment?.apply {
            // Adds the fragment into the parent view's container with an empty tag.
            FragmentHelper.addFragment(
                activity.supportFragmentManager,
                this,
                parent.id,
                "",
            )
        }
    }

    open fun showLandingFragment(
        activity: FragmentActivity,
        parent: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        var fragment: BaseBindingFragment<*, *>? = null
        when (style.ordinal) {
            // Example: with two available scenes, validCount is 2, so guideType becomes 202 and
            // the news fragment is used.
            1, 2 -> {
                val sceneIds = getAvailableSceneIds()
                val validCount = sceneIds.size
                // 可用场景至少3个时才使用样式页，否则使用资讯页
                if (validCount >= 3) {
                    guideType = 201
                    fragment = LandingContentReportFragment()
                } else {
                    guideType = 202
                    fragment = LandingContentNewsFragment()
                }
            }
            // Ordinal 7 always uses news content, whatever the number of available scenes.
            7 -> {
                guideType = 202
                fragment = LandingContentNewsFragment()
            }
        }
        // For ordinals other than 1, 2 and 7, no fragment is added and guideType keeps its
        // previous value.
        fragment?.apply {
            FragmentHelper.addFragment(
                activity.supportFragmentManager,
                this,
                parent.id,
                "",
            )
        }
    }

    open fun onFragmentEvent(event: () -> Unit) {

    }

    open fun isAppInstalled(type: Int): Boolean {
        //找到对应存在信息
        val context = baseAppComponent.context()
        val installedApps = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        // 只保留非系统应用，并排除自身
        for (info in packageManager.getInstalledPackages(0)) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName &&
                    (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    installedApps.add(info)
                }
            }
        }
        // Only types 2 and 4 are checked, each against one fixed package name; every other type
        // returns false.
        return when (type) {
            2 -> installedApps.any {
                it.packageName == oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 155)
            }
            4 -> installedApps.any {
                it.packageName == oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 36)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the title of the controller registered under id, or an empty string when the id is
     * not in the map or its title is null.
     */
    open fun getSceneName(id: Int) = ScenesManager.getInstance().getSceneMap().entries.find { it.key == id }?.value?.sceneInfo?.title
        ?: ""

    /**
     * Returns true even when the permission request is still pending or later denied; the page
     * opens only when the callback reports true.
     */
    open fun tryShowScenes(context: Context): Boolean {
        val requirePermission = isPermissionRequired()
        if (requirePermission) {
            ensurePermission(context) {
                if (it) {
                    openScenesPage(context)
                }
            }
        } else {
            openScenesPage(context)
        }
        return true
    }


    /**
     * Opens the scene page and records the visit.
     *
     * @param context The context to start the activity from.
     */
    fun openScenesPage(context: Context) {
        // selectSceneIds also stores the picked ids in sceneIds before they go into the record.
        val model = VersionRecord(
            sceneInfo.type,
            selectSceneIds(),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 9),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 163),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 84),
        )
        SceneActivity.startActivity(context, model)
        // Runs right after the activity start, so this scene's timestamp is refreshed and other
        // controllers skip it for the next five minutes.
        reloadScenes()
    }

    // 上报事件，刷新检测时间并重新加载场景
    fun reloadScenes(
        source: String? = null,
    ) {
        // Builds the event's parameter map from the scene title, and then puts the title under one
        // more key.
        val state = oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oOOoo0O0(byteArrayOf(), 63, sceneInfo.title)
            .also {
                val sceneInfo = sceneInfo
                it[oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 224)] = sceneInfo.title
            }
        EventDispatcher.trackEvent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 36), state)
        // Clearing the map after the dispatch call leaves any later reader of this same map with
        // an empty map.
        state.clear()
        // Stamping the time here is what the five-minute check in getAvailableSceneIds compares
        // against.
        sceneInfo.timestamp = System.currentTimeMillis()
        SceneLoader.loader.value.loadScenes(false)
    }

    /**
     * The three ranges run back to back: 0 to 40, 40 to 80, then 80 to 94.
     */
    open fun createSceneConfig() =
        SceneQuery(
            "",
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 163),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94)
        )

    open fun showPermissionFragment(
        activity: FragmentActivity,
        parent: ViewGroup,
        visible: Consumer<Boolean>
    ) {
        // The caller's consumer becomes the fragment's visibility listener before the fragment is
        // added.
        SceneAnimFragment().apply {
            visibilityListener = visible
        }.also {
            FragmentHelper.addFragment(
                activity.supportFragmentManager,
                it,
                parent.id,
                ""
            )
        }
    }


    fun ensurePermission(context: Context, callback: (Boolean) -> Unit) {
        // On Android R and later the check uses a persisted URI grant instead of a runtime
        // permission, and asks for access with the scene title when no grant exists.
        if (isAndroidROrLater()) {
            if (hasPersistedUriPermission(context)) {
                callback.invoke(true)
            } else {
                requestPersistedAccess(context, sceneInfo.title, callback)
            }
        } else if (context is FragmentActivity) {
            val permission = arrayOf(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 118))
            if (ContextCompat.checkSelfPermission(context, permission[0]) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(true)
            } else {
                // Permission has not been granted.
                val rxPermissions = RxPermissions(context)
                // Writes a labeled preference holding the context's string form before the
                // permission dialog is shown.
                PreferenceWriter.instance.saveLabeledPair(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 82), context.toString())
                val requested = permission
                // PermissionResultConsumer receives the grant result and is given the callback and
                // the context.
                rxPermissions.request(*requested).subscribe(PermissionResultConsumer(callback, context))
            }
        }
    }

}
