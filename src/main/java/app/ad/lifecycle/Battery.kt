package app.ad.lifecycle

/** The last battery level seen and the one who follows it. */
object Battery {
    fun interface Listener {
        fun onUpdate(state: Int)
    }

    @JvmField
    var state: Int = -1

    @JvmField
    var listener: Listener = Listener { }
}
