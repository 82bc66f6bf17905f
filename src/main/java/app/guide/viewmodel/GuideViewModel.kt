/*
 * An empty view model for the guide, adding nothing to CommonViewModel.
 */
package app.guide.viewmodel

import app.ui.base.binding.CommonViewModel

class GuideViewModel : CommonViewModel()
{

}
