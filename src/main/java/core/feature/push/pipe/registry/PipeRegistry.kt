package core.feature.push.pipe.registry

import com.alibaba.android.arouter.launcher.ARouter

/** Finds the service (an ARouter provider) routed at a path; null when none is, or the path is refused. */
object PipeRegistry {
    fun find(path: String): Any? =
        runCatching { ARouter.getInstance().build(path).navigation() }.getOrNull()
}
