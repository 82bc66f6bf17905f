package app.scene.ui

import oO0Oo0Oo.o0Ooo000.oOoOo0oo
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import app.home.data.HomeDataImpl
import app.home.wifi.repo.data.HomeRepository
import app.util.codec.text.strings.StringDecoder

class HomeViewModelFactory : o0oOoO0o.oO0Oo00o {
    override fun <T : oOoOo0oo> o0oo0oo(c: Class<T>): T {
        if (c.isAssignableFrom(ScenesFragment::class.java)) {
            return ScenesFragment(HomeRepository(HomeDataImpl())) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 167))
    }
}
