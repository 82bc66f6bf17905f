/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.splash.ad

import app.base.core.lib.arch.viewmodel.base.BaseViewModel

class SplashAdDefault : BaseViewModel()
