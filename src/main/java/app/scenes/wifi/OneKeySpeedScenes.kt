/*
 * Defines speed-boost scene 27 with decoded text fields and a warning icon. It adds its scene ids
 * to the inherited style list. It builds a three-step task bundle: first it reads available
 * memory, kills background apps and reads memory again, then two fixed 700 ms waits follow.
 */
package app.scenes.wifi

import app.ToolIconRes
import app.diagnostics.ProcessUtils
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import com.textguard.base.core.runtime.TextDecoder
import kotlinx.coroutines.delay
import strguard.runtime.StringDecoder

class OneKeySpeedScenes : ScenesLandingController() {
    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 27,
            title = StringDecoder.decode(byteArrayOf(), 12),
            subtitle = StringDecoder.decode(byteArrayOf(), 116),
            summary = StringDecoder.decode(byteArrayOf(), 136),
            description = StringDecoder.decode(byteArrayOf(), 246),
            key = StringDecoder.decode(byteArrayOf(), 158),
            path = StringDecoder.decode(byteArrayOf(), 54),
            thumbnail = TextDecoder.decode(byteArrayOf(), 108),
            note = TextDecoder.decode(byteArrayOf(), 154)
        )
    }

    override fun getWarningIcon(): Int = ToolIconRes.ic__mobilacceleration_function

    /**
     * The inherited ids are kept and 27, 12 and 26 are appended after them, so a parent list of
     * [5] becomes [5, 27, 12, 26].
     */
    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(27, 12, 26))
        }
    }

    override fun getExtraPageConfig(): ItemBundle {
        // Steps are added in order: memory cleanup, then two timed pauses.
        val taskList = ArrayList<NamedAction>()
        // Reads available memory around killing background apps
        taskList.add(NamedAction(TextDecoder.decode(byteArrayOf(), 24)) {
            ProcessUtils.getAvailableMemoryMb()
            ProcessUtils.killBackgroundApps()
            ProcessUtils.getAvailableMemoryMb()
            true
        })
        taskList.add(NamedAction(StringDecoder.decode(byteArrayOf(), 240)) {
            // delay is a suspending call, so this block runs in a coroutine and waits 700 ms
            // without blocking a thread before succeeding.
            delay(700)
            true
        })
        taskList.add(NamedAction(StringDecoder.decode(byteArrayOf(), 116)) {
            delay(700)
            true
        })
        return ItemBundle(StringDecoder.decode(byteArrayOf(), 148), "", taskList)
    }
}
