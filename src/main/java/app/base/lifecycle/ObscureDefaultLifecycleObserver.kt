package app.base.lifecycle

/** androidx.lifecycle's DefaultLifecycleObserver under the name the app's helpers use. */
typealias ObscureDefaultLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
