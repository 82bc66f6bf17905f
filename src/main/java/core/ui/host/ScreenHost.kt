package core.ui.host

/** The lifecycle owner a screen's animations are observed under. */
typealias ScreenHost = androidx.lifecycle.LifecycleOwner
