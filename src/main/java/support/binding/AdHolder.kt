package support.binding

/** DataBindingUtil under the name the game header uses. */
typealias AdHolder = androidx.databinding.DataBindingUtil
