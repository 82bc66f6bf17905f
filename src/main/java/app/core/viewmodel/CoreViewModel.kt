package app.core.viewmodel

import androidx.lifecycle.ViewModel

/** Root of the app's view models. */
abstract class CoreViewModel : ViewModel()
