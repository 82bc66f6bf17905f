package app.wifi.detail.viewmodel

import app.home.wifi.repo.data.WifiRepository
import com.guard.strings.codec.core.StringDecoder
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class WifiDetailViewModelFactory : o0oOoO0o.oO0Oo00o {
    override fun <T : oOoOo0oo> o0oo0oo(c: Class<T>): T {
        if (c.isAssignableFrom(WifiDetailViewModel::class.java)) {
            return WifiDetailViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 200))
    }
}
