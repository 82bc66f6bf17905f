package app.networktest.viewmodel

/** The speed test's last step: frees the download and moves the progress to 100. */
class FinishTestTask(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.scope?.cancel()
        viewModel.downloadManager?.release()
        viewModel.progressData.oO0Oo0oO(100f)
        return true
    }
}
