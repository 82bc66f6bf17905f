package app.ui.base

/** A screen that runs ads of its own, told when the full-screen ad dialog takes over (false) or leaves. */
interface HostActivity {
    fun setAdActive(active: Boolean)
}
