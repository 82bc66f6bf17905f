package app.connecting.viewmodel

import app.home.wifi.repo.model.NetworkAttribute
import app.wifi.adapter.WifiConnectingAdapter
import oo00O0oO.oO000OO0.o0oo0oo.oo00000o

internal object ViewModelInitializer : () -> oo00000o {
    override fun invoke(): oo00000o = oo00000o().apply {
        oo00000o(NetworkAttribute::class, WifiConnectingAdapter())
    }
}
