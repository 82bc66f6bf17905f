/*
 * Passes each log call to the LogSink held in its ValueHolder, as one shared instance from
 * getInstance. Every level method in Logger routes through here. A call is dropped silently when
 * enabled is false or no sink is held.
 */
package app.log

import net.api.client.ValueHolder

/**
 * 日志转发器：把调用方输出交给当前注入的 [LogSink]。
 */
class DelegatingLogger : ValueHolder<LogSink?>(), LogSink {
    /** 为 false 时丢弃所有日志。 */
    @JvmField
    var enabled: Boolean = true

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (!this.enabled) return
        // A missing sink is not an error; the line is simply discarded.
        val sink = getValue() ?: return
        sink.log(level, tag, message, throwable)
    }

    companion object {
        private val instanceLazy = lazy { DelegatingLogger() }

        fun getInstance(): DelegatingLogger {
            return instanceLazy.value
        }
    }
}
