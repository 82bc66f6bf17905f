package app.wifi.detail.viewmodel

import androidx.fragment.app.FragmentActivity
import app.device.launchInScope
import app.fragment.launcher.ActionClickListener
import app.fragment.launcher.FragmentLauncher
import app.fragment.launcher.NoOpClickListener
import app.network.receiver.WifiApInfo
import app.ui.base.binding.CommonViewModel
import app.ui.passwordinput.WifiDialog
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

    /** Loads the rows of [info]: name, signal, security, and the addresses when it is the connected network. */
    fun loadDetail(info: WifiApInfo) {
        launchInScope { WifiDetailLoadCoroutine(this, info).load() }
    }

    /** The connected network's dialog: on confirm its configuration is removed and the page closes. */
    fun openWifiDialog(activity: FragmentActivity, info: WifiApInfo) {
        val onConfirm: (WifiApInfo) -> Unit = { item ->
            launchInScope { removeConnect(item) }
        }
        WifiDialog().apply {
            title = StringDecoder.decode(byteArrayOf(), 61)
            setCancelButton(NoOpClickListener)
            setConfirmButton(StringDecoder.decode(byteArrayOf(), 62), ActionClickListener(onConfirm, info))
        }.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 63))
    }

    /** Connects to [info]: its password is asked for first. */
    fun onConnectWifiClick(activity: FragmentActivity, info: WifiApInfo) {
        FragmentLauncher.showPicker(activity, info)
    }
}
