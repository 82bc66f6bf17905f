/*
 * A lifecycle observer of ad status that dispatches each change to an overridable hook. All hooks
 * do nothing by default, so subclasses override only the ones they need.
 */
package ad.group.entry

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

open class AdStatusObserver : Observer<AdStatus?> {
    override fun onChanged(value: AdStatus?) {
        // Null updates and any status other than the four handled ones are ignored.
        if (value == null) {
            return
        }
        when (value) {
            AdStatus.LOADING -> {
                onLoading()
            }

            AdStatus.LOAD_SUCCESS -> {
                onLoaded()
            }

            AdStatus.SHOW_SUCCESS -> {
                onShown()
            }

            AdStatus.CLICK -> {
                onClicked()
            }

            else -> {

            }

        }

    }

    open fun onLoading() {

    }

    open fun onLoaded() {

    }

    open fun onShown() {

    }

    open fun onClicked() {

    }
}
