/*
 * Handles a tap on one AuthInfo entry in a list. If the entry carries a nonzero errorCode or a
 * non-empty token, it first resets the entry in place, saves the whole adList with a timestamp
 * through the store's dao, and passes the position to positionData. It then branches on the
 * entry's type: types 0 to 3 track a screen and act only when their online-config flag is true,
 * and types 4 and 5 dispatch an event and then navigate. adList has to be assigned before a tap
 * for the reset to be saved.
 */
package ad.h5.click

import android.content.Context
import android.content.Intent
import app.cache.debug.EventDispatcher
import app.config.SessionManager
import app.download.model.Consumer
import app.permission2.RouterNavigator
import app.toast.ToastUtils
import app.ui.base.binding.CommonViewModel
import app.wechat.model.AuthInfo
import app.wechat.model.AuthInfoList
import app.wechat.store.AuthInfoStore
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import oO0Oo0Oo.o0Ooo000.OoooO_2
import app.text.helper.TextBuildHelper as EventCalls
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import runtime.text.StringDecoder

/**
 * presenter is used only to reach the dao that saves adList after an entry is reset.
 */
class AdClickHandler(
    val presenter: AuthInfoStore
) : CommonViewModel() {

    companion object {
        /**
         * Value written back into errorCode when an entry is reset.
         */
        const val DEFAULT_CODE = 0
    }

    val listData = OoooO_2<List<Any>>()
    val positionData = OoooO_2<Int>()
    /**
     * If this is null, a reset entry is not saved, but the position is still passed to
     * positionData.
     */
    var adList: List<AuthInfo>? = null
    /**
     * Defaults to the shared AdStatusLogger object.
     */
    val statusConsumer: Consumer<AdStatus> = AdStatusLogger

    fun handleAdClick(context: Context, position: Int, authInfo: AuthInfo) {
        // Either condition triggers the reset. For example, errorCode 0 with token "" skips it,
        // while errorCode 0 with a non-empty token clears the token.
        if (authInfo.errorCode != 0 || authInfo.token.isNotEmpty()) {
            authInfo.apply {
                errorCode = DEFAULT_CODE
                token = ""
            }
            adList?.let {
                // The entry was already mutated above, so the saved list carries the reset if
                // authInfo is one of its elements. The timestamp is the current time in
                // milliseconds.
                presenter.dao.save(AuthInfoList(it, Date().time))
            }
            positionData.oOo00000(position)
        }
        // Types 0 to 3 are gated by a switch in the online config
        when (authInfo.type) {
            0 -> {
                EventDispatcher.trackScreen("dx8PtP#6oycY;n1MD1(mG")
                // Comparing with == true makes a null onlineConfig or toolConfig count as off, so
                // the toast path runs.
                if (SessionManager.onlineConfig?.toolConfig?.hasLottery == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 37)))
                } else {
                    ToastUtils.showToastOnMainThread(";6+9r=5NEk?e0k&Q1skGB")
                }
            }

            1 -> {
                EventDispatcher.trackScreen("gbLr<{ePb7(9PS_FlDcDe")
                if (SessionManager.onlineConfig?.toolConfig?.hasGoogleSwitch == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 85)))
                } else {
                    ToastUtils.showToastOnMainThread("R3(s!i0:EA#=>>?x4_Ag")
                }
            }

            2 -> {
                EventDispatcher.trackScreen("gbLr<{ezyR=Uco6S+7(6")
                if (SessionManager.onlineConfig?.toolConfig?.hasPhone == true) {
                    // The as? cast yields null when navigation() does not return an H5Play, and
                    // the following safe call then does nothing.
                    val play = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 181))
                        .navigation() as? H5Play
                    play?.isAvailable(context)
                } else {
                    ToastUtils.showToastOnMainThread(".\$kS@?hdZWn@P<dY2Xr<")
                }
            }

            3 -> {
                EventDispatcher.trackScreen("gbLr<{ezyR=Uco6S+7(6")
                if (SessionManager.onlineConfig?.toolConfig?.hasCurrency == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 120)))
                } else {
                    ToastUtils.showToastOnMainThread("FWb{kFY#=9jXzKP79lk~")
                }
            }

            // The event is dispatched with the page value under its own key before navigating.
            // Types other than 0 to 5 match no branch and do nothing after the reset.
            4 -> {
                val page = "/kDW|bWXs"
                val payload = EventCalls.createParams(byteArrayOf(), 230, page)
                payload.put("Ui<F~2jx", page)
                EventCalls.dispatchEvent(byteArrayOf(), 170, EventDispatcher, payload)
                RouterNavigator.navigateWithParam(
                    context,
                    "*qu5YWXCtwON8~77JMWq",
                    "/kDW|bWXs"
                )
            }

            5 -> {
                val page = StringDecoder.decode(byteArrayOf(), 39)
                val payload = EventCalls.createParams(byteArrayOf(), 209, page)
                payload.put(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 171), page)
                EventCalls.dispatchEvent(byteArrayOf(), 247, EventDispatcher, payload)
                RouterNavigator.navigateWithParam(
                    context,
                    StringDecoder.decode(byteArrayOf(), 143),
                    StringDecoder.decode(byteArrayOf(), 23)
                )
            }
        }
    }

}
