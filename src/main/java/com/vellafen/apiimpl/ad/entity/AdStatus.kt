package com.vellafen.apiimpl.ad.entity

/**
 * What happened to an ad load or show. The order counts: AdParamHelper.updateParamStatus marks the SDK's param
 * loaded, opened or closed for ordinals 3, 5 and 8 (LOAD_SUCCESS, SHOW_SUCCESS, CLOSE).
 */
enum class AdStatus {
    LOAD_START, LOADING, LOAD_FAILED, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, SHOW_FAILED, CLICK, CLOSE, REWARD,
    LOAD_TIMEOUT, RENDER_FAIL, ERROR, NORMAL
}
