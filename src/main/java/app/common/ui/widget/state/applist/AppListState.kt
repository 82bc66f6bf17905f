package app.common.ui.widget.state.applist

import android.content.Context
import app.scenes.core.R

/** The landing pages' header backgrounds: one picked at random for each page. */
object AppListState {
    private val backgrounds = intArrayOf(R.drawable.scenes_landing_bg_1, R.drawable.scenes_landing_bg_2, R.drawable.scenes_landing_bg_3)

    fun getBackgroundResourceByRandom(context: Context): Int = backgrounds.random()
}
