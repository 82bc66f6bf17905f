package app.wifi.list.setadapter

import app.text.helper.TextBuildHelper
import app.home.wifi.repo.model.NetworkAttribute
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay

suspend fun WifiListFragment.setAdapter(mList: List<NetworkAttribute>) {
    val nowTime = System.currentTimeMillis()
    // Wait 500 ms when the previous refresh is at least 500 ms old
    if (nowTime - lastScanTime >= 500) {
        delay(500)
    } else {
        delay(0)
    }

    // Attach the adapter only when the helper lookup on the list view gives nothing
    if (with(TextBuildHelper) { byteArrayOf().getAdapterFromBytes(138, mBinding.recyclerView) } == null) {
        mBinding.recyclerView.apply {
            adapter = factoryLazy.value
        }
    }
    factoryLazy.value.items = mList
    factoryLazy.value.notifyDataSetChanged()

    lastScanTime = nowTime
}
