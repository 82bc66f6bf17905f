/*
 * Creates a WifiScanViewModel with a new WifiRepository when the requested class is assignable
 * from it. Any other class throws IllegalArgumentException.
 */
package app.wifi.connect2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.wifi.repo.data.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(clazz: Class<T>): T = when {
        clazz.isAssignableFrom(WifiScanViewModel::class.java) -> WifiScanViewModel(WifiRepository()) as T
        else -> throw IllegalArgumentException(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 49))
    }
}
