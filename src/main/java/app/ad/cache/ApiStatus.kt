package app.ad.cache

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/**
 * The queue's status as the api's listeners know it, by meaning: the end of a load is loaded, every failure is an
 * error; the start of a load has no api status (its loading follows).
 */
fun AdStatus.toApiStatus(): ApiStatus? = when (this) {
    AdStatus.LOAD_START -> null
    AdStatus.NORMAL -> ApiStatus.NORMAL
    AdStatus.LOADING -> ApiStatus.LOADING
    AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END -> ApiStatus.LOAD_SUCCESS
    AdStatus.SHOW_SUCCESS -> ApiStatus.SHOW_SUCCESS
    AdStatus.CLICK -> ApiStatus.CLICK
    AdStatus.REWARD -> ApiStatus.REWARD
    AdStatus.CLOSE -> ApiStatus.CLOSE
    AdStatus.LOAD_FAILED, AdStatus.LOAD_TIMEOUT, AdStatus.RENDER_FAIL, AdStatus.SHOW_FAILED, AdStatus.ERROR -> ApiStatus.ERROR
}
