/*
 * Builds a MultiTypeAdapter that renders NetworkAttribute items with WifiConnectingAdapter, and
 * can be called like a no-argument function.
 */
package app.connecting.viewmodel

import app.home.wifi.repo.model.NetworkAttribute
import app.wifi.adapter.WifiConnectingAdapter
import com.drakeet.multitype.MultiTypeAdapter

internal object ViewModelInitializer : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(NetworkAttribute::class, WifiConnectingAdapter())
    }
}
