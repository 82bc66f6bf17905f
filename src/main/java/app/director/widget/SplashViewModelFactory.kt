/*
 * Supplies a CacheClearer for any requested view model class, cast unchecked to T.
 */
package app.director.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
         return CacheClearer() as T
    }
}
