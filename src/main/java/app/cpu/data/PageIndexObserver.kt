/*
 * Asks the fragment's view model to retry loading when an observed index arrives.
 */
package app.cpu.data

internal class PageIndexObserver<T>(private val fragment: NewsFeedFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        val lastEl = value as Int?
        if (fragment.isResumed) {
            lastEl?.let {
                if (it >= 0) {
                    fragment.viewModel.retryLoad()
                }
            }
        }
    }

}
