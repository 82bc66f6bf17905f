package com.app.data.source.home.center

import androidx.lifecycle.MutableLiveData

/** The home page's data: its topics, news and cache each publish their load [State]; the daily work reads whether all are ready. */
object HomeDataCenter {

    class State(val isReady: Boolean)

    val topicData = MutableLiveData<State>()
    val newsData = MutableLiveData<State>()
    val cacheData = MutableLiveData<State>()
}
