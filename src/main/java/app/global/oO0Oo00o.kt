package app.global

/** A drawable's settings, as the drawable builder keeps them (obfuscated names): shape, fill colour, corner radius. */
class oO0Oo00o {
    /** shape (a GradientDrawable shape) */
    @JvmField
    var oO0Oo00o: Int = 0

    /** fill colour */
    @JvmField
    var oOOoo0O0: Int = 0

    /** corner radius (px) */
    @JvmField
    var o0oo0oo: Float = 0f
}
