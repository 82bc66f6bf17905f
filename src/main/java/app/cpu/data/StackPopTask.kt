package app.cpu.data

class StackPopTask(private val presenter: FeedLoader) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        val pendingIds = presenter.pendingIds
        var pageId = -1
        if (!pendingIds.ids.isEmpty()) {
            try {
                pageId = pendingIds.ids.pop()
            } catch (e: Exception) {
                // a failed pop leaves the id negative, so nothing is emitted
            }
        }
        pageId.takeIf { it >= 0 }?.let { presenter.pageSubject.value = it }
    }

}
