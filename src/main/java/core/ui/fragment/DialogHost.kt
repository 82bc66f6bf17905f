package core.ui.fragment

/** Settings for the fragments that host the app's dialogs. */
object DialogHost {
    /** Whether dialog fragments keep their saved state across re-creation. */
    @JvmField
    var newStateEnabled: Boolean = true
}
