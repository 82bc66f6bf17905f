package app.base.core.lib.arch.viewmodel.base

import android.app.Application
import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder

/** Base of the app's view models: gives them the [application]. */
abstract class BaseViewModel : ViewModel() {
    val application: Application
        get() = AppComponentHolder.baseAppComponent.application()
}
