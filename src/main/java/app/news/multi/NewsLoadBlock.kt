package app.news.multi

/** Loads the channel tabs of [viewModel]'s type into its newsData. */
class NewsLoadBlock(private val viewModel: NewsMultiViewModel, completion: Any?) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.newsData.postValue(viewModel.repository.loadTabs(viewModel.type))
    }
}
