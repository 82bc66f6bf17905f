package app.cpu.data

import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Hands the outcome of a native ad row's load to the list page's presenter. */
internal class AdItemCallback(private val fragment: NewsFeedFragment) : Consumer<AdStatus> {
    override fun accept(status: AdStatus) {
        when (status) {
            AdStatus.LOAD_SUCCESS -> fragment.presenter.onSuccess(status)
            AdStatus.ERROR -> fragment.presenter.onError(status)
            else -> Unit
        }
    }
}
