/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.ads.cpu.fragment

import app.ui.base.fragment.BaseViewModel

class VideoViewModel : BaseViewModel()
