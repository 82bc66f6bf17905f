package com.vellafen.api.biz.ad.entity.ad

/**
 * What an ad slot's listeners hear. Its readers match the order: 0 idle, 1 loading, 2 loaded, 3 shown, 4 clicked,
 * 5 reward, 6 closed, 7 error (the queue's statuses reach it through app.ad.cache.toApiStatus).
 */
enum class AdStatus {
    NORMAL, LOADING, LOAD_SUCCESS, SHOW_SUCCESS, CLICK, REWARD, CLOSE, ERROR;

    companion object {
        /** The end of a load: loaded. */
        @JvmField
        val LOAD_END = LOAD_SUCCESS
    }
}
