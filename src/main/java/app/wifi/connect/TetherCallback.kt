package app.wifi.connect

/** Told when the tethering that [HotspotTetherController] starts has started or stopped. */
interface TetherCallback {
    fun onStartedCalled()
    fun onStoppedCalled()
}
