/*
 * A suspend callable that reads DebugFlag.checkFlag() and passes the result to the network test
 * view model's syncFlag.
 */
package app.props.console

import app.cache.debug.DebugFlag

class SyncDataCoroutine(private val viewModel: ConsoleViewModel) {

    suspend operator fun invoke() {
        viewModel.networkTestViewModel.syncFlag(DebugFlag.checkFlag())
    }
}
