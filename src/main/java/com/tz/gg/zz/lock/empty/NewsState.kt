package com.tz.gg.zz.lock.empty

/** State of a news page: nothing yet, news shown, or none to show (the page then shows its empty screen). */
enum class NewsState {
    EMPTY,
    LOADED,
    FAILED
}
