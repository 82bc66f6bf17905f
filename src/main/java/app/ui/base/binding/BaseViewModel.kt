/*
 * View model that adds a finish event, a dialog event and lazily created shared state, all
 * observed by LoadingFragment.
 */
package app.ui.base.binding

import androidx.lifecycle.MutableLiveData
import app.data.model.EmptyMarker
import support.state.createSharedState

abstract class BaseViewModel : CommonViewModel() {

    val finishEvent = MutableLiveData<Boolean>()
    val dialogEvent = MutableLiveData<EmptyMarker>()


    val sharedState by lazy { createSharedState(this) }


}
