/*
 * Hands one bookmark to PhraseViewModel when load is called.
 */
package phrase.ui.count

import app.cache.entry.Bookmark

/**
 * 保存条目的 anchor，并把条目发布到 resultData。
 */
class PhraseLoadLambda(
    private val viewModel: PhraseViewModel,
    private val item: Bookmark
) {

    fun load() {
        viewModel.state.cache.setState(item.anchor)
        // postValue delivers to observers on the main thread, so load may run on any thread.
        viewModel.resultData.postValue(item)

    }
}
