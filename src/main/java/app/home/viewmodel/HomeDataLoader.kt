package app.home.viewmodel

// Loads the home menu data from the repository into the view model's live data.
internal class HomeDataLoader(
    private val viewModel: BaseHomeViewModel
) {
    suspend fun load() {
        viewModel.sceneLiveData.setValue(viewModel.repository.getHomeMenuData())
    }
}
