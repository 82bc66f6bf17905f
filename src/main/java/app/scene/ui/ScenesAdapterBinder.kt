package app.scene.ui

/** The home Wi-Fi header whose menu tells its item clicks to [AdapterClickListener]. */
class ScenesAdapterBinder(val fragment: WifiHeaderFragment)
