/*
 * After a two-second wait, kills background apps and returns the change in available memory
 * relative to the earlier reading.
 */
package app.scene.data.model.impl

import kotlinx.coroutines.delay
import app.diagnostics.ProcessUtils

/** 清理后台应用前后可用内存的相对变化 */
suspend fun AppListState(): Float {
    delay(2000)
    val before = ProcessUtils.getAvailableMemoryMb()
    ProcessUtils.killBackgroundApps()
    val after = ProcessUtils.getAvailableMemoryMb()
    return (after - before) / before
}
