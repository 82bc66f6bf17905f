package app.tabs.base

/** The style shared by the bottom tabs: text size in sp and text colour resource (-1 and 0 mean not set). */
object TabStyle {
    @JvmField
    var textSize: Float = -1f

    @JvmField
    var bottomTextRes: Int = 0
}
