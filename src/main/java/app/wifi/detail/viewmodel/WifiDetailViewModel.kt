package app.wifi.detail.viewmodel

import app.ui.base.binding.CommonViewModel
import app.home.wifi.repo.data.WifiRepository
import app.home.wifi.repo.model.WifiConfig
import com.guard.strings.codec.core.StringDecoder
import oO0Oo0Oo.o0Ooo000.OoooO_2

class WifiDetailViewModel(val repository: WifiRepository) : CommonViewModel() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }

    val detailsLiveData = OoooO_2<MutableList<WifiConfig>>()

}
