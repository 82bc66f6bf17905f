/*
 * Creates the detail view model with a new WifiRepository for ViewModelProvider requests.
 */
package app.wifi.detail.viewmodel

import app.home.wifi.repo.data.WifiRepository
import com.guard.strings.codec.core.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WifiDetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // True for WifiDetailViewModel itself or any of its supertypes, so a request for ViewModel
        // also gets one.
        if (c.isAssignableFrom(WifiDetailViewModel::class.java)) {
            return WifiDetailViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 200))
    }
}
