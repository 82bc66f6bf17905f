package app.cpu.data

internal class PageIndexObserver<T>(private val fragment: NewsFeedFragment) : oO0Oo0Oo.o0Ooo000.oo000o0o<T> {
    override fun onChanged(t: T) {
        val lastEl = t as Int?
        if (fragment.isResumed) {
            lastEl?.let {
                if (it >= 0) {
                    fragment.viewModel.retryLoad()
                }
            }
        }
    }

}
