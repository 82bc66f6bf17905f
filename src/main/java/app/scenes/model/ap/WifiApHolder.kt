package app.scenes.model.ap

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

/** Hands the hotspot page to the observers it registers. */
class WifiApHolder(val fragment: WifiApFragment)
