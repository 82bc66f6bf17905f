package app.cpu.data

class StackPopTask(private val presenter: FeedLoader) : o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.o0oo0oo {
    override fun run() {
        val pendingIds = presenter.pendingIds
        var pageId = -1
        if (!pendingIds.stack.isEmpty()) {
            try {
                pageId = pendingIds.stack.pop()
            } catch (e: Exception) {
                // a failed pop leaves the id negative, so nothing is emitted
            }
        }
        pageId.takeIf { it >= 0 }?.let { presenter.pageSubject.oOo00000(it) }
    }

}
