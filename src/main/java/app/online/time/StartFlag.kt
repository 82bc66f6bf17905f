/*
 * Holds one AtomicBoolean that starts false until a caller sets it.
 */
package app.online.time

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 启动标记类
 * 持有一个原子布尔值作为标记
 */
class StartFlag {
    @JvmField
    val started = AtomicBoolean(false)
}
