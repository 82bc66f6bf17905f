package sdk.popup.core.scenes.page.config

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/**
 * The scene popups' configs by position. They come from the popup config of the server, whose address is hidden
 * in this build: [refresh] finds none, and no position has a config.
 */
class SceneConfigManager private constructor() {
    private val configs = ConcurrentHashMap<Int, SceneConfig>()

    /** The refresh running now, if any. */
    var refreshJob: Job? = null

    fun findConfig(position: Int): SceneConfig? = configs[position]

    suspend fun refresh() {
        configs.clear()
    }

    companion object {
        private val instance = SceneConfigManager()

        @JvmStatic
        fun getInstance(): SceneConfigManager = instance
    }
}
