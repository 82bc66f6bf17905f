/*
 * Builds the scenes screen's view model: when the requested class can hold a ScenesFragment, it
 * returns one over a HomeRepository backed by HomeDataImpl, and any other class makes create throw
 * IllegalArgumentException.
 */
package app.scene.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDataImpl
import app.home.wifi.repo.data.HomeRepository
import app.util.codec.text.strings.StringDecoder

class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(ScenesFragment::class.java)) {
            return ScenesFragment(HomeRepository(HomeDataImpl())) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 167))
    }
}
