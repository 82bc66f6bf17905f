/*
 * A singleton click listener, set on the gold view by LotteryFragment, that sends an in-process
 * local broadcast with a fixed action on each tap.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.base.frame.core.app.ext.baseAppComponent

object ShareClickHandler : View.OnClickListener {
    override fun onClick(v: View) { LocalBroadcastManager.getInstance(baseAppComponent.context()).sendBroadcast(Intent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 181))) }
}
