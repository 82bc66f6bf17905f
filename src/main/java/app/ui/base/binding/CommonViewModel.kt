/*
 * Base view model with the signals binding screens observe: true on finishFlag closes the screen,
 * and any loadingFlag value hides loading.
 */
package app.ui.base.binding

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.CoreViewModel
import app.data.model.EmptyMarker

abstract class CommonViewModel : CoreViewModel() {
    val finishFlag = MutableLiveData<Boolean>()
    val loadingFlag = MutableLiveData<EmptyMarker>()
}
