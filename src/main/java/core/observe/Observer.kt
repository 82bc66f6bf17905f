package core.observe

/** androidx's Observer under the name the coin-fly animation uses. */
typealias Observer<T> = androidx.lifecycle.Observer<T>
