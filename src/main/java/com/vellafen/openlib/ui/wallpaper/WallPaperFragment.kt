package com.vellafen.openlib.ui.wallpaper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.startup.wallpaper.setWallpaper
import kotlinx.coroutines.launch

/** The wallpaper page: sets the app's wallpaper when it starts and closes once it is set. */
class WallPaperFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { setWallpaper() }
    }

    /** The wallpaper is set: the page closes. */
    fun powerControllerModified() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
