package app.cleanup.point

import app.model.ContentType
import app.security.data.CheckerRegistry
import app.ui.base.binding.CommonViewModel
import oO0Oo0Oo.o0Ooo000.MutableLiveData

class PointViewModel : CommonViewModel() {
    val repository: Lazy<CheckerRegistry> = lazy(PointViewModelFactory)
    val pointsLiveData = MutableLiveData<List<ContentType>>()
    var pointsData: MutableLiveData<List<ContentType>> = pointsLiveData

    object PointViewModelFactory : Function0<CheckerRegistry> {
        override fun invoke(): CheckerRegistry {
            return CheckerRegistry()
        }
    }
}
