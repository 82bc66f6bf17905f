package app.networktest.viewmodel

/** The speed test's first step: measures the delay (ping) and moves the progress to 30. */
class PrepareTestTask(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.testNetDelay()
        viewModel.progressData.oO0Oo0oO(30f)
        return true
    }
}
