/*
 * Routes toolbar clicks for PhraseFragment to app-level actions instead of fragment state.
 */
package phrase.ui.count

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.common.main.di.holder.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 工具栏回调：onBackClick 发送本地广播，onWalletClick 结束宿主 Activity。
 */
class PhraseToolbarListener(
    private val fragment: PhraseFragment
) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        // The broadcast manager comes from the activity held by the app component, not from the
        // fragment. The intent carries only an action, so it reaches receivers registered in this
        // process for that action.
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.activity())
            .sendBroadcast(Intent(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 47)))
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached when the click
     * arrives.
     */
    override fun onWalletClick() = fragment.requireActivity().finish()
}
