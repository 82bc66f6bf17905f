package app.ad.cache

import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * The status as the api's listeners know it: a failed, timed-out or unrendered load or show is an error; the start of
 * a load has no api status (its loading follows).
 */
fun AdStatus.toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? = when (this) {
    AdStatus.LOAD_START -> null
    AdStatus.LOAD_FAILED, AdStatus.LOAD_TIMEOUT, AdStatus.RENDER_FAIL, AdStatus.SHOW_FAILED -> AdStatus.ERROR
    else -> this
}
