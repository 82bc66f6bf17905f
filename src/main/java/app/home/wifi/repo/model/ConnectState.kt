/*
 * Wraps an observable WifiApInfo, empty by default, for data binding to watch.
 */
package app.home.wifi.repo.model

import androidx.databinding.ObservableField
import app.network.receiver.WifiApInfo

data class ConnectState(val state: ObservableField<WifiApInfo> = ObservableField())
