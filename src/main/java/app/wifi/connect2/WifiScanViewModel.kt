/*
 * Turns device state and Wi-Fi scan results into a list for observers, and routes user actions on
 * scan items. startScan and publishScanResults check location permission, location service and
 * Wi-Fi in the same order, so a published list holds either the scan results or a single WifiState
 * marker for the first condition that is not met. A permission grant in checkLocationPermission
 * registers and refreshes NetworkData and then calls startScan. dispatchScanAction maps item types
 * to navigation, connect, disconnect, a picker or a settings screen, and hands any other type to
 * ScenesManager.
 */
package app.wifi.connect2

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import common.lifecycle.MutableLiveData
import app.ad.card.AdSlot
import app.ad.loader.AdLoader
import core.context.AppContext
import app.device.LocationHelper
import app.device.WifiHelper
import app.ui.pull.util.log
import app.device.info.ProbeLog
import app.device.launchInScope
import app.download.model.Consumer
import app.fragment.launcher.ActionClickListener
import app.fragment.launcher.FragmentLauncher
import app.fragment.launcher.NoOpClickListener
import app.fragment.launcher.PostcardParcelableAction
import app.fragment.launcher.UnitIntLambda
import app.model.VersionInfo
import app.common.scenes.permission.PermissionResultConsumer
import app.network.receiver.NetworkData
import app.network.receiver.WifiApInfo
import app.permission2.RouterNavigator
import app.home.wifi.repo.data.WifiRepository
import app.toast.ToastUtils
import app.ui.base.binding.CommonViewModel
import app.ui.passwordinput.WifiDialog
import app.cache.debug.EventDispatcher
import app.security.check.StringDecoder
import app.security.text.StringBuilderDecoder
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * The repository's dataSource handles scanning, connecting and disconnecting, and every such call
 * here runs inside launchInScope.
 */
class WifiScanViewModel(
    val wifiRepository: WifiRepository
) : CommonViewModel() {

    /**
     * publishScanResults fills this with either the scan results or exactly one WifiState marker,
     * which is why the element type is Any rather than WifiApInfo.
     */
    val loadedScanResults = MutableLiveData<List<Any>>()

    /**
     * This class only ever sets the flag to false, when a scan cannot start or the device is not
     * ready.
     */
    val isScanning = MutableLiveData<Boolean>()

    // --- Private helpers ---

    private object ScanEventHandler : Consumer<Any> {
        // Receives ad slot updates from loadNativeAd; being a singleton object, it keeps no per-ad
        // state.
        override fun accept(obj: Any) {
            // The cast throws ClassCastException if the loader passes anything other than an
            // AdSlot.
            val adSlot = obj as AdSlot<*>
            // Event names are stored XOR-chained and decoded in place
            when (adSlot.status.ordinal) {
                // Only statuses with ordinal 3 and 4 emit a screen event, each with its own name
                // length of 12 and 13 bytes; any other status is ignored.
                3 -> {
                    val bytes = ByteArray(12)
                    // Walks from the last byte down to index 1, so each byte is combined with its
                    // predecessor before that predecessor changes; byte 0 takes the fixed key
                    // last.
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 11).toByte()
                    EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
                }

                4 -> {
                    val bytes = ByteArray(13)
                    for (i in 12 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 116).toByte()
                    EventDispatcher.trackScreen(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

    // --- Public API ---

    fun publishScanResults(scanResults: List<WifiApInfo>?) {
        val list = ArrayList<Any>()

        // The branches are tested in order and only the first match adds anything: with permission
        // granted but location services off, the list is [TYPE_LOCATION_DISABLE] even if
        // scanResults has entries.
        when {
            !LocationHelper.hasPermission() -> list.add(WifiState.TYPE_LOCATION_PERMISSION)
            !LocationHelper.isLocationEnabled -> list.add(WifiState.TYPE_LOCATION_DISABLE)
            !WifiHelper.isWifiEnabled2() -> list.add(WifiState.TYPE_WIFI_DISABLED)
            // Null and empty results both give TYPE_SCAN_EMPTY.
            scanResults.isNullOrEmpty() -> list.add(WifiState.TYPE_SCAN_EMPTY)
            else -> list.addAll(scanResults)
        }

        // Each call hands over a complete new list, so observers see a single state at a time.
        loadedScanResults.oOo00000(list)
    }

    fun startScan() {
        // Uses the same three conditions as publishScanResults, without the empty-results check.
        val isReady = LocationHelper.hasPermission()
            && LocationHelper.isLocationEnabled
            && WifiHelper.isWifiEnabled2()

        log(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 186) + isReady)

        if (isReady) {
            // The repository call runs inside launchInScope, so startScan returns before it is
            // known whether the scan started.
            launchInScope {
                val started = wifiRepository.dataSource.startScan()
                log(StringDecoder.decode(byteArrayOf(), 246), o0oo0oo.oOo0o0O0(byteArrayOf(), 13) + started)
                // A scan that did not start clears the scanning flag
                if (!started) {
                    isScanning.oOo00000(false)
                }
            }
        } else {
            // Passing null lets publishScanResults pick the marker for whichever condition failed;
            // the null itself never reaches the list.
            publishScanResults(null)
            isScanning.oOo00000(false)
        }
    }

    fun checkLocationPermission(anchor: FragmentActivity) {
        log(o0oo0oo.oOo0o0O0(byteArrayOf(), 76), o0oo0oo.oOo0o0O0(byteArrayOf(), 165))
        val trackingId = o0oo0oo.oOo0o0O0(byteArrayOf(), 148)
        // Tracked before any permission check, so every call records it.
        EventDispatcher.trackScreen(trackingId)

        // A denial does nothing here; only a grant registers and refreshes NetworkData before
        // calling startScan.
        val resultCallback: (Boolean) -> Unit = { granted ->
            if (granted) {
                EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 178))
                val networkData = NetworkData.INSTANCE
                networkData.register()
                networkData.refresh()
                startScan()
            }
        }

        // When the permission is already held, the callback runs at once on the caller's thread
        // and no request is shown.
        if (ContextCompat.checkSelfPermission(AppContext.get(), o0oo0oo.oOo0o0O0(byteArrayOf(), 246)) == PackageManager.PERMISSION_GRANTED) {
            resultCallback(true)
        } else {
            // RxPermissions is bound to the given activity, and PermissionResultConsumer receives
            // both the callback and the activity.
            val rxPermissions = RxPermissions(anchor)
            ProbeLog.log(o0oo0oo.oOo0o0O0(byteArrayOf(), 126), anchor.toString())
            val permissions = arrayOf<String>()
            rxPermissions.request(*permissions)
                .subscribe(PermissionResultConsumer(resultCallback, anchor))
        }
    }

    fun dispatchScanAction(anchor: FragmentActivity, item: VersionInfo, data: WifiApInfo? = null): Boolean {
        // Tracking comes before the action for 1005 to 1007, so an event is recorded even when
        // data is null and only a toast follows.
        when (item.type) {
            1005 -> EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 12))
            1006 -> EventDispatcher.trackScreen(o0oo0oo.oOo0o0O0(byteArrayOf(), 49))
            1007 -> EventDispatcher.trackScreen(o0oo0oo.oOo0o0O0(byteArrayOf(), 110))
        }

        // Every listed type leaves this true; only the else branch clears it.
        var isActionHandled = true
        when (item.type) {
            1005 -> {
                // 1005 needs an access point to navigate with; without one the user only sees a
                // toast.
                if (data == null) {
                    val message = StringDecoder.decode(byteArrayOf(), 22)
                    ToastUtils.showToast(message)
                } else {
                    val jsonData = PostcardParcelableAction(data)
                    RouterNavigator.navigateWithConfig(anchor, StringDecoder.decode(byteArrayOf(), 30), jsonData)
                }
                isActionHandled = true
            }

            1006 -> {
                // Built before the null check but used only as the dialog's confirm action, so the
                // connect starts after the user confirms.
                val onConfirm: (WifiApInfo) -> Unit = { info ->
                    launchInScope {
                        // Connects to the confirmed access point
                        wifiRepository.dataSource.connect(info, "")
                    }
                }
                if (data == null) {
                    val message = o0oo0oo.oOo0o0O0(byteArrayOf(), 198)
                    ToastUtils.showToast(message)
                    isActionHandled = true
                } else {
                    val dialog = WifiDialog().apply {
                        title = StringDecoder.decode(byteArrayOf(), 31)
                        // The message combines a prefix string with the network's ssid.
                        message = StringBuilderDecoder.decodeInto(
                            byteArrayOf(),
                            57,
                            StringBuilder().append(o0oo0oo.oOo0o0O0(byteArrayOf(), 158)).append(data.ssid)
                        )
                        setCancelButton(NoOpClickListener)
                        // ActionClickListener is given onConfirm and data together, linking the
                        // confirm button to this access point.
                        setConfirmButton(o0oo0oo.oOo0o0O0(byteArrayOf(), 93), ActionClickListener(onConfirm, data))
                    }
                    // The dialog case also returns true, because isActionHandled keeps its
                    // starting value.
                    dialog.show(anchor.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 241))
                }
            }

            1007 -> {
                log(StringDecoder.decode(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 239))
                // Disconnect runs asynchronously, so true is returned before it finishes.
                launchInScope {
                    wifiRepository.dataSource.disconnect()
                }
                isActionHandled = true
            }

            1008 -> {
                // data may be null here and is passed to showPicker unchecked.
                FragmentLauncher.showPicker(anchor, data)
                isActionHandled = true
            }

            1009 -> {
                WifiHelper.openScreen()
                isActionHandled = true
            }

            else -> {
                isActionHandled = false
            }
        }

        log(o0oo0oo.oOo0o0O0(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 255) + isActionHandled)

        // Other types go to ScenesManager with the raw item type, and the method still returns
        // false so callers can tell the difference.
        if (!isActionHandled) {
            ScenesManager.instance.launch(anchor, item.type)
        }
        return isActionHandled
    }

    /** A join that failed: the access point's saved configuration is forgotten. */
    fun connectionFailed(info: WifiApInfo) {
        // ProbeLambda receives this view model and the access point and is invoked inside
        // launchInScope rather than on the caller's thread.
        launchInScope { ProbeLambda(this@WifiScanViewModel, info)() }
    }

    /** Loads a native ad into the given container view. */
    fun loadNativeAd(anchor: FragmentActivity, adId: String, container: ViewGroup) {
        // ScanEventHandler is the status callback, and the same instance serves every call.
        AdLoader.getInstance().loadSplashAd(adId, container, anchor, ScanEventHandler)
    }
}
