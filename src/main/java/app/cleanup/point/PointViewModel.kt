/*
 * Holds the point list LiveData and fills it by running getMenuList in the model's scope;
 * pointsData starts as the same LiveData as pointsLiveData.
 */
package app.cleanup.point

import app.model.ContentType
import app.security.data.CheckerRegistry
import app.ui.base.binding.CommonViewModel
import app.device.launchInScope
import common.lifecycle.MutableLiveData

class PointViewModel : CommonViewModel() {
    /**
     * The registry is built once, on first access to value.
     */
    val repository: Lazy<CheckerRegistry> = lazy(PointViewModelFactory)
    val pointsLiveData = MutableLiveData<List<ContentType>>()
    var pointsData: MutableLiveData<List<ContentType>> = pointsLiveData

    /** Loads the security points of the device into [pointsLiveData]. */
    fun loadData() {
        launchInScope { getMenuList() }
    }

    object PointViewModelFactory : Function0<CheckerRegistry> {
        override fun invoke(): CheckerRegistry {
            return CheckerRegistry()
        }
    }
}
