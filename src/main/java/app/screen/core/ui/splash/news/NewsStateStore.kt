package app.screen.core.ui.splash.news

import app.lock.ads.content.NewsStateHolder

/** The state of the news shown on the launch page: the news list's [NewsStateHolder.newsState]. */
object NewsStateStore {
    val state
        get() = NewsStateHolder.newsState
}
