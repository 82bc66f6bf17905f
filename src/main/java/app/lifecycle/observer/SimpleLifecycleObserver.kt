package app.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver

/** A lifecycle observer that overrides only the callbacks it needs. */
interface SimpleLifecycleObserver : DefaultLifecycleObserver
