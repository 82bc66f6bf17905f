/*
 * Declares starting an access point from credentials, stopping it, and reporting an integer state.
 */
package app.wifi.connect

import app.wifi.connect.AppInfoHelper.WifiCredentials

abstract class TetherControl {
    abstract fun startAp(credentials: WifiCredentials): WifiCredentials
    abstract fun stop()
    abstract fun getState(): Int
}
