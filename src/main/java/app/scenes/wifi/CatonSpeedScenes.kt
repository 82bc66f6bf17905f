package app.scenes.wifi

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.common.span.SpanHelper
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
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.ByteStringDecoder

class CatonSpeedScenes : ScenesLandingController() {

    override fun getWarningIcon(): Int = ToolIconRes.ic_slowoptimization_function

    override fun createSceneInfo(): SceneInfo = SceneInfo(
        sceneId = 16,
        sceneTitle = ByteStringDecoder.Codec.decode(byteArrayOf(), 91),
        sceneSubTitle = ByteStringDecoder.Codec.decode(byteArrayOf(), 159),
        sceneDesc = if (ScenesManager.getInstance().isEnabled()) {
            ByteStringDecoder.Codec.decode(byteArrayOf(), 164)
        } else {
            StringDecoder.Impl.decode(byteArrayOf(), 192)
        },
        sceneScanDesc = "",
        sceneIcon = ByteStringDecoder.Codec.decode(byteArrayOf(), 247),
        targetRoute = StringDecoder.Impl.decode(byteArrayOf(), 30),
        actionTitle = ByteStringDecoder.Codec.decode(byteArrayOf(), 24),
        actionDesc = ByteStringDecoder.Codec.decode(byteArrayOf(), 128),
        styleSceneContent = run {
            val totalText = StringDecoder.Impl.decode(byteArrayOf(), 55)
            val highlightText = ByteStringDecoder.Codec.decode(byteArrayOf(), 190)
            val highlightColor = Color.parseColor(StringDecoder.Impl.decode(byteArrayOf(), 209))
            val styledText = SpannableString(totalText)
            if (highlightColor != 0) {
                // 对内容中的关键字设置字号、颜色和样式
                val start = totalText.indexOf(highlightText)
                if (start >= 0) {
                    val end = highlightText.length + start
                    styledText.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    SpanHelper.setColorSpan(highlightColor, styledText, start, highlightText.length + start, 33)
                    SpanHelper.setStyleSpan(1, styledText, start, highlightText.length + start, 33)
                }
            }
            styledText
        }
    )
    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(16, 10, 1, 8))
        }
    }
    override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            imageMode = "",
            videoMode = ByteStringDecoder.Codec.decode(byteArrayOf(), 83),
            imageRange = IntPair(0, 40),
            videoRange = IntPair(40, 80),
            internalRange = IntPair(80, 94)
        )
    }
    override fun getExtraPageConfig(): ItemBundle {
        val actions = ArrayList<NamedAction>()
        actions.add(
            NamedAction(ByteStringDecoder.Codec.decode(byteArrayOf(), 213)) {
                val engine = ScanEngine.getInstance()
                val filters = ArrayList<SpeedScanFilter>()
                filters.add(SpeedScanFilter())
                val builder = ScanConfigBuilder()
                builder.setType(16)
                builder.setFilters(filters)
                builder.extra = null
                engine.start(ScanRequest(builder)) { }
                delay(700L)
                true
            }
        )
        actions.add(
            NamedAction(ByteStringDecoder.Codec.decode(byteArrayOf(), 134)) {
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
                delay(700L)
                true
            }
        )
        return ItemBundle(
            StringDecoder.Impl.decode(byteArrayOf(), 128),
            "",
            actions
        )
    }}
