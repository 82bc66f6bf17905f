package app.modules.news.impl.repository

import app.download.model.Outcome
import app.feed.model.NameValue
import com.vellafen.apiimpl.news.manager.NewsLoadManager

/** The news channels: the tab set [type] of the current news source. */
class NewsRepository {

    suspend fun loadTabs(type: Int): Outcome<List<NameValue>> {
        return NewsLoadManager.instance.dataSource.loadTabs(type)
    }
}
