package app.base.ui.core.lib.state.view

/** A page that shows a loading state while its content loads, and leaves it with the load's result. */
interface LoadableView {
    fun showLoading()

    fun onLoadResult(result: Boolean, error: Throwable?)
}
