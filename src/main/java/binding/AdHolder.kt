package binding

// the databinding runtime's DataBindingUtil under its shrunk name
typealias AdHolder = androidx.databinding.DataBindingUtil
