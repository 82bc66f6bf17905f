/*
 * Runs a suspend block, printing and swallowing any Throwable it throws.
 */
package app.network.client

// 执行挂起代码块，异常只打印不抛出
suspend fun LaunchContinuation(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
