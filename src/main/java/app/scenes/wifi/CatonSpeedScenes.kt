/*
 * Supplies one scene's display info, a query split into three progress ranges, and an extra page
 * of three named actions. createSceneInfo decodes each text field from a byte array, chooses the
 * path from the scenes manager's enabled flag, and styles one keyword inside the note. Two actions
 * each start a scan on the shared engine with a single-filter config, then wait 700 ms and report
 * true. The third action only waits.
 */
package app.scenes.wifi

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.common.text.codec.StringDecoder
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scan.chain.ScanRequest
import app.scan.chain.config.ScanConfigBuilder
import app.scan.chain.engine.ScanEngine
import app.scan.chain.filter.impl.BasicScanFilter
import app.scan.chain.filter.impl.SpeedScanFilter
import app.scenes.landing.ScenesLandingController
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.ByteStringDecoder

class CatonSpeedScenes : ScenesLandingController() {

    override fun getWarningIcon(): Int = ToolIconRes.ic_slowoptimization_function

    /**
     * A new SceneInfo is built on every call, and the path is chosen then, so later changes to the
     * manager's enabled flag don't alter an info already built. Type 16 matches the scan type that
     * the first action sets.
     */
    override fun createSceneInfo(): SceneInfo = SceneInfo(
        type = 16,
        key = ByteStringDecoder.Codec.decode(byteArrayOf(), 91),
        title = ByteStringDecoder.Codec.decode(byteArrayOf(), 159),
        path = if (ScenesManager.getInstance().isEnabled()) {
            ByteStringDecoder.Codec.decode(byteArrayOf(), 164)
        } else {
            StringDecoder.Impl.decode(byteArrayOf(), 192)
        },
        subtitle = "",
        thumbnail = ByteStringDecoder.Codec.decode(byteArrayOf(), 247),
        summary = StringDecoder.Impl.decode(byteArrayOf(), 30),
        description = ByteStringDecoder.Codec.decode(byteArrayOf(), 24),
        tag = ByteStringDecoder.Codec.decode(byteArrayOf(), 128),
        note = run {
            // Only the first occurrence of the keyword is styled.
            val totalText = StringDecoder.Impl.decode(byteArrayOf(), 55)
            val highlightText = ByteStringDecoder.Codec.decode(byteArrayOf(), 190)
            val highlightColor = Color.parseColor(StringDecoder.Impl.decode(byteArrayOf(), 209))
            val styledText = SpannableString(totalText)
            // Color.parseColor throws on an unrecognised string, and a result of 0 (fully
            // transparent) skips styling and leaves the note plain.
            if (highlightColor != 0) {
                // 对内容中的关键字设置字号、颜色和样式
                val start = totalText.indexOf(highlightText)
                // indexOf returns -1 when the keyword is absent, so no span is set.
                if (start >= 0) {
                    // For example, start 4 and keyword length 3 give end 7, so the spans cover
                    // indices 4 to 6.
                    val end = highlightText.length + start
                    // The true argument makes the size 30 dip rather than pixels.
                    styledText.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    TextBuildHelper.setColorSpan(highlightColor, styledText, start, highlightText.length + start, 33)
                    TextBuildHelper.setStyleSpan(1, styledText, start, highlightText.length + start, 33)
                }
            }
            styledText
        }
    )
    /**
     * The ids are appended to the base list without removing any the base already contains.
     */
    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(16, 10, 1, 8))
        }
    }
    /**
     * The ranges run 0–40, 40–80 and 80–94, each starting where the previous one ends.
     */
    override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            queryId = "",
            queryName = ByteStringDecoder.Codec.decode(byteArrayOf(), 83),
            start = IntPair(0, 40),
            middle = IntPair(40, 80),
            end = IntPair(80, 94)
        )
    }
    override fun getExtraPageConfig(): ItemBundle {
        val actions = ArrayList<NamedAction>()
        actions.add(
            NamedAction(ByteStringDecoder.Codec.decode(byteArrayOf(), 213)) {
                // The completion callback passed to start is empty, so the scan's result is
                // ignored.
                val engine = ScanEngine.getInstance()
                val filters = ArrayList<SpeedScanFilter>()
                filters.add(SpeedScanFilter())
                val builder = ScanConfigBuilder()
                builder.setType(16)
                builder.setFilters(filters)
                builder.extra = null
                engine.start(ScanRequest(builder)) { }
                // The delay is a fixed pause that doesn't wait for the scan, and the action
                // reports true regardless.
                delay(700L)
                true
            }
        )
        actions.add(
            NamedAction(ByteStringDecoder.Codec.decode(byteArrayOf(), 134)) {
                // Same steps as the first action, but with scan type 1 and a BasicScanFilter.
                val engine = ScanEngine.getInstance()
                val filters = ArrayList<BasicScanFilter>()
                filters.add(BasicScanFilter())
                val builder = ScanConfigBuilder()
                builder.setType(1)
                builder.setFilters(filters)
                builder.extra = null
                engine.start(ScanRequest(builder)) { }
                delay(700L)
                true
            }
        )
        actions.add(
            NamedAction(ByteStringDecoder.Codec.decode(byteArrayOf(), 77)) {
                // Starts no scan and only pauses before reporting true.
                delay(700L)
                true
            }
        )
        // The second argument is an empty string.
        return ItemBundle(
            StringDecoder.Impl.decode(byteArrayOf(), 128),
            "",
            actions
        )
    }}
