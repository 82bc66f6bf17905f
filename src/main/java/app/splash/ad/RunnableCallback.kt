/*
 * Adapts a Runnable to a boolean Consumer, running it for any value.
 */
package app.splash.ad

import app.download.model.Consumer

internal class RunnableCallback(private val runnable: Runnable) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        runnable.run()
    }
}
