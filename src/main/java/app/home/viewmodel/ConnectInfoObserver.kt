/*
 * Sends a screen-tracking event to EventDispatcher on every ConnectInfo change, without reading
 * the changed value.
 */
package app.home.viewmodel

import androidx.lifecycle.Observer

import com.vellafen.sceneslib.manager.network.ConnectInfo

import app.cache.debug.EventDispatcher

internal object ConnectInfoObserver : Observer<ConnectInfo> {
    override fun onChanged(it: ConnectInfo) {
        EventDispatcher.trackScreen(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 134)
        )
    }
}
