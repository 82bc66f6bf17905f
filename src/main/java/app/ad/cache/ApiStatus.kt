package app.ad.cache

import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * The status as the api's listeners know it: the api's AdStatus is this enum, so each status is handed on as it is
 * (the listeners tell LOAD_FAILED, LOAD_TIMEOUT and ERROR apart); the start of a load has no api status (its loading
 * follows).
 */
fun AdStatus.toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? = when (this) {
    AdStatus.LOAD_START -> null
    else -> this
}
