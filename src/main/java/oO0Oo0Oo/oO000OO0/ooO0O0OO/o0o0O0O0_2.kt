package oO0Oo0Oo.oO000OO0.ooO0O0OO

/** androidx.fragment's FragmentManager under its obfuscated name. */
typealias o0o0O0O0_2 = androidx.fragment.app.FragmentManager
