/*
 * Describes a landing scene to its base controller. It supplies a scene descriptor built from
 * decoded strings, a query split into three integer spans, and an extra page of three timed
 * actions. It also adds style scene ids and a warning icon. Each override builds a new value on
 * every call, so the random part of the descriptor can differ between calls.
 */
package app.scenes.wifi

import app.ToolIconRes
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.text.codec.StringDecoder
import app.text.helper.BuilderDecoder
import kotlin.random.Random
import kotlinx.coroutines.delay
import strings.codec.ByteStringDecoder

/**
 * 网络提速页
 */
class NetworkSpeedScenes : ScenesLandingController() {

    /**
     * Scene type 4. The seventh argument starts with a StringBuilder holding a decoded prefix
     * followed by a random whole number from 10 to 20 inclusive, for example the prefix then "17".
     * BuilderDecoder.appendDecoded then adds a further decoded fragment to that builder.
     */
    override fun createSceneInfo(): SceneInfo = SceneInfo(
        type = 4,
        key = ByteStringDecoder.decode(
            byteArrayOf(),
            67
        ),
        title = ByteStringDecoder.decode(
            byteArrayOf(),
            229
        ),
        path = StringDecoder.decode(
            byteArrayOf(),
            255
        ),
        "",
        StringDecoder.decode(
            byteArrayOf(),
            179
        ),
        ByteStringDecoder.decode(
            byteArrayOf(),
            157
        ),
        BuilderDecoder.appendDecoded(
            byteArrayOf(),
            139,
            StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 170))
                .append((10..20).random(Random))
        ),
        StringDecoder.decode(
            byteArrayOf(),
            235
        ),
        note = StringDecoder.decode(
            byteArrayOf(),
            130
        )
    )

    /**
     * The spans are contiguous because each span's second value is the next span's first.
     * Together, 0–40, 40–120 and 120–151 cover 0 to 151, with shared boundaries at 40 and 120.
     */
    override fun createSceneConfig(): SceneQuery = SceneQuery(
        queryId = "",
        queryName = ByteStringDecoder.decode(
            byteArrayOf(),
            56
        ),
        start = IntPair(
            first = 0,
            second = 40
        ),
        middle = IntPair(
            first = 40,
            second = 120
        ),
        end = IntPair(
            first = 120,
            second = 151
        )
    )

    /**
     * Each action suspends for 700 ms and then reports true, so running all three one after
     * another takes about 2.1 seconds.
     */
    override fun getExtraPageConfig(): ItemBundle = ItemBundle(
        name = ByteStringDecoder.decode(
            byteArrayOf(),
            10
        ),
        title = "",
        items = arrayListOf(
            NamedAction(
                name = ByteStringDecoder.decode(
                    byteArrayOf(),
                    216
                ),
                action = {
                    delay(700)
                    true
                }
            ),
            NamedAction(
                name = ByteStringDecoder.decode(
                    byteArrayOf(),
                    137
                ),
                action = {
                    delay(700)
                    true
                }
            ),
            NamedAction(
                name = StringDecoder.decode(
                    byteArrayOf(),
                    2
                ),
                action = {
                    delay(700)
                    true
                }
            )
        )
    )

    /**
     * Appends 4 and 9 after the ids the base class returns, without removing duplicates.
     */
    override fun getStyleSceneIds(): MutableList<Int> =
        super.getStyleSceneIds().apply { addAll(listOf(4, 9)) }

    override fun getWarningIcon(): Int = ToolIconRes.ic_networkacceleration_function

}
