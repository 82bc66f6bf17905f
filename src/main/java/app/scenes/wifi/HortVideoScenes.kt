/*
 * Defines a WIFI-category scene on top of ShortVideoCleanScenes that adds its own style scene ids,
 * a type-5 SceneInfo and its own warning icon, inheriting all other behaviour from the parent.
 */
package app.scenes.wifi

import app.codec.ByteStringDecoder
import app.model.SceneInfo
import app.text.codec.StringDecoder
import app.ToolIconRes
import com.vellafen.sceneslib.entity.SceneCategory

class HortVideoScenes : ShortVideoCleanScenes() {

    /**
     * The parent's ids stay first and 5, 1, 10 and 16 are appended after them in that order.
     */
    override fun getStyleSceneIds(): MutableList<Int> {
        val ret = super.getStyleSceneIds()
        ret.addAll(listOf(5, 1, 10, 16))
        return ret
    }

    override fun createSceneInfo(): SceneInfo {
        // Every text field except the empty subtitle is decoded from a byte array with its own
        // numeric argument.
        return SceneInfo(
            type = 5,
            key = StringDecoder.decode(byteArrayOf(), 221),
            title = StringDecoder.decode(byteArrayOf(), 155),
            note = ByteStringDecoder.decode(byteArrayOf(), 184),
            path = StringDecoder.decode(byteArrayOf(), 91),
            subtitle = "",
            thumbnail = ByteStringDecoder.decode(byteArrayOf(), 93),
            summary = StringDecoder.decode(byteArrayOf(), 221),
            description = ByteStringDecoder.decode(byteArrayOf(), 247),
            tag = StringDecoder.decode(byteArrayOf(), 30),
            category = SceneCategory.WIFI,
        )
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_hortvideo_function
    }
}
