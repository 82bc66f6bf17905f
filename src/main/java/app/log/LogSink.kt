/*
 * Receiver of every line DelegatingLogger forwards, with Android Log level constants as level.
 */
package app.log

/** 日志输出抽象接口。 */
interface LogSink {
    fun log(level: Int, tag: String, message: String, throwable: Throwable?)
}
