package app.base.util.ui.res.anim

/** Page transition animations; the default is none (0: the system's own). */
object AnimRes {
    @JvmStatic
    fun defaultAnim(): Int = 0
}
