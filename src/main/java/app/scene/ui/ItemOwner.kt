package app.scene.ui

import com.vellafen.vest.green23wifi.ui.HomeFragment

/** The home screen whose grids tell their item clicks to [ItemClick] and [ButtonClick]. */
class ItemOwner(val fragment: HomeFragment)
