/*
 * Hosts an H5 page that WbTallaRa opens when the activity is created, and answers the page's
 * requests through a nested listener. The listener holds the host activity, the WbTallaRa instance
 * and the last URL it received. For an ad request it looks up the current RuleSet item, loads the
 * ad and sends the outcome back through returnAdResult. For a layout request it finds the first
 * WebView in the container and runs ClearViewTask or AdLayoutTask on TaskExecutor. Tracking events
 * go to EventDispatcher, and the close callback finishes the activity.
 */
package app.tallara

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbTallaRa
import app.download.model.Consumer
import app.ad.loader.AppInfoHelper as AdLoader
import app.ad.card.AdSlot
import ad.group.entry.AdSlot as GroupAdSlot
import app.ad.loader.RuleSet
import framework.common.core.base.log.api.Logger
import framework.common.core.base.ui.activity.BaseWebActivity
import framework.text.decode.codec.util.StringDecoder
import app.text.helper.TextBuildHelper
import framework.view.support.web.cleanup.util.AdViewUtils
import framework.web.draw.R
import app.ad.h5.webview.AdLayoutTask
import app.ad.h5.webview.ClearViewTask
import app.cache.debug.EventDispatcher
import platform.codec.ByteStringDecoder
import platform.ui.activity.HostActivity
import runtime.thread.pool.executor.core.TaskExecutor

/**
 * 通过 WbTallaRa 打开 H5 页面的活动，并处理其广告、埋点与关闭回调
 */
class TallaRaActivity : BaseWebActivity() {

    override fun onInitViews() {
        // 无需额外初始化
    }

    /**
     * super.onCreate runs first so the base activity is set up before WbTallaRa receives it. The
     * listener gets the same WbTallaRa instance so it can send ad results back to the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tallaRa = WbTallaRa(this)
        tallaRa.openTallaRa(this, false, TallaRaListener(this, tallaRa))
    }

    /**
     * WbTallaRa 的回调实现
     */
    class TallaRaListener(
        activity: HostActivity,
        val tallaRa: WbTallaRa
    ) : WbTallaRa.o0oo0oo {

        /**
         * Stored as nullable even though the constructor argument is non-null. Most callbacks
         * guard it with safe calls, but oOOoo0O0 asserts it with !!.
         */
        val activity: HostActivity? = activity
        var currentUrl = ""
        var webViewContainer: ViewGroup? = null

        /**
         * 按 adKey 加载广告，加载结果通过 returnAdResult 通知 H5
         */
        override fun oOOoo0O0(adKey: String?) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 152) + adKey + "")
            // A null key becomes an empty string, and that same key is used for the rule lookup,
            // the load call and the reply.
            val key = adKey ?: ""
            val item = RuleSet.getInstance().getCurrent()?.findItem(key, 0)
            // When no rule item matches, the ad type is reported as an empty string.
            val type = item?.type ?: ""

            // The activity is passed twice, and the !! throws if the listener's activity is null.
            AdLoader.instance.loadAdInActivity(
                key, activity!!, activity,
                object : Consumer<AdSlot<GroupAdSlot>> {
                    override fun accept(slot: AdSlot<GroupAdSlot>) {
                        val logger = getLogger()
                        val builder = StringBuilder()
                        val bs = ByteArray(6)
                        for (i in 5 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (130.toByte().toInt() xor bs[0].toInt()).toByte()
                        logger.log(
                            builder.append(String(bs, Charsets.UTF_8))
                                .append(StringDecoder.decode(byteArrayOf(), 55)).append(slot).toString()
                        )
                        // Only two status ordinals produce a reply: ordinal 6 sends result 0 and
                        // ordinal 7 sends result 1. A slot at ordinal 3, for example, is logged
                        // but the page gets no answer. Matching by ordinal ties this to the
                        // declaration order of the status enum, so reordering that enum changes
                        // which reply is sent.
                        when (slot.status.ordinal) {
                            6 -> {
                                tallaRa.returnAdResult(type, 0, key)
                            }
                            7 -> {
                                tallaRa.returnAdResult(type, 1, key)
                            }
                            else -> {}
                        }
                    }
                }
            )
        }

        /**
         * 判断当前规则中是否配置了该广告位
         */
        override fun oo00O0oO(adKey: String?): Boolean {
            getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 82) + adKey + "]")
            // Returns true only when a current rule set exists and findItem with second argument 0
            // returns an item. A null key is looked up as an empty string.
            val contains = (RuleSet.getInstance().getCurrent()?.findItem(adKey ?: "", 0)) != null
            return contains
        }

        /**
         * 记录地址，并按 code 与 mode 调整或清理容器中的 WebView
         */
        override fun ooO0O0OO(url: String?, code: Int, mode: Int, opy: Int, ody: Int) {
            val logger = getLogger()
            val builder = StringBuilder()
            TextBuildHelper.appendString(byteArrayOf(), 13, builder, url)
            TextBuildHelper.appendInt(byteArrayOf(), 166, builder, code)
            TextBuildHelper.appendNumber(byteArrayOf(77, 109), 97, builder, mode)
            TextBuildHelper.appendNumber(byteArrayOf(), 135, builder, opy)
            logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 114)).append(ody).append(')').toString())
            // A null or empty url is replaced by a fixed string built from a one-byte buffer, so
            // currentUrl is never null or left stale.
            val actualUrl = if (url.isNullOrEmpty()) {
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (34 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            } else url
            currentUrl = actualUrl

            // Nothing below runs once activity is null. The container is looked up by its layout
            // id on every call.
            activity?.let { act ->
                // 获取 WebView 容器（layout 中为 FrameLayout）
                val container: ViewGroup = act.findViewById<FrameLayout>(R.id.webViewContainer)
                // 查找容器中的第一个 WebView
                var webView: WebView? = null
                // Only the first WebView child is used. If the container has none, the call ends
                // after updating currentUrl.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is WebView) {
                        webView = child
                        break
                    }
                }

                webView?.let { wv ->
                    // mode 与 code 均为 0 时执行 ClearViewTask，否则执行 AdLayoutTask
                    if (mode == 0 && code == 0) {
                        getLogger().warn(ByteStringDecoder.decode(byteArrayOf(), 214))
                        TaskExecutor.getInstance().execute(ClearViewTask(wv))
                    } else {
                        // 构建任务
                        val task = AdLayoutTask(this, wv.context, wv, mode, code)
                        TaskExecutor.getInstance().execute(task)
                    }
                }
            }
        }

        override fun o0OooOoo(parentStyle: String?) {
            getLogger().log(StringDecoder.decode(byteArrayOf(), 65) + parentStyle + "]")
            // 取出旧的引用并置空
            val oldContainer = webViewContainer
            webViewContainer = null
            // 交由 TaskExecutor 清理旧容器
            TaskExecutor.getInstance().execute(ClearContainerTask(oldContainer))
        }


        /**
         * 埋点事件回调，转发到 EventDispatcher
         *
         * @param eventType   事件类型
         * @param eventParams 附加参数键值对（可为空）
         */
        override fun o0oo0oo(eventType: String?, eventParams: Map<String, String>?) {
            val logger = getLogger()
            val builder = StringBuilder()
            TextBuildHelper.appendText(byteArrayOf(), 216, builder, eventType)
            logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 78)).append(eventParams?.size).append(')').toString())
            // Events with a null or empty type are still logged but never dispatched. A null
            // parameter map is sent as an empty map.
            if (eventType.isNullOrEmpty()) return
            // 转发到内部事件分发器
            EventDispatcher.dispatchEvent(eventType, eventParams ?: emptyMap())
        }

        /**
         * 退出 Activity
         */
        override fun oO0Oo00o() {
            getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 172))
            // Does nothing if activity is null.
            activity?.finish()
        }

        /**
         * Builds a tagged logger on each call rather than caching one.
         */
        fun getLogger() = Logger.forTag(StringDecoder.decode(byteArrayOf(), 175))

        /**
         * 清除容器任务
         */
        class ClearContainerTask(
            val container: ViewGroup?
        ) : Runnable {
            override fun run() {
                // WebViews in the container are destroyed before the children are removed, because
                // after removeAllViews they could no longer be reached through the container.
                container?.let { cont ->
                    AdViewUtils.destroyWebViews(cont)

                    // 清空所有子View
                    cont.removeAllViews()
                }
            }
        }
    }
}
