package app.core.main.ui.res

import net.pqzandroidjqh.vtctsfun.cum.R

/** Colour resources of the open-screen pages. */
object AppColors {
    @JvmField
    val OpenColorWhite: Int = R.color.open_color_white
}
