package app.scenes.wifi

import app.codec.ByteStringDecoder
import app.model.SceneInfo
import app.text.codec.StringDecoder
import app.ToolIconRes
import com.vellafen.sceneslib.entity.SceneCategory

class HortVideoScenes : ShortVideoCleanScenes() {

    override fun getStyleSceneIds(): MutableList<Int> {
        val ret = super.getStyleSceneIds()
        ret.addAll(listOf(5, 1, 10, 16))
        return ret
    }

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            id = 5,
            name = StringDecoder.decode(byteArrayOf(), 221),
            desc = StringDecoder.decode(byteArrayOf(), 155),
            note = ByteStringDecoder.decode(byteArrayOf(), 184),
            icon = StringDecoder.decode(byteArrayOf(), 91),
            btnName = "",
            btnIcon = ByteStringDecoder.decode(byteArrayOf(), 93),
            btnDesc = StringDecoder.decode(byteArrayOf(), 221),
            btnUrl = ByteStringDecoder.decode(byteArrayOf(), 247),
            btnType = StringDecoder.decode(byteArrayOf(), 30),
            category = SceneCategory.WIFI,
        )
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_hortvideo_function
    }
}
