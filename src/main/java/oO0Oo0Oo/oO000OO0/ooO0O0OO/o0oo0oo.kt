package oO0Oo0Oo.oO000OO0.ooO0O0OO

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** androidx.fragment's transaction of a FragmentManager (BackStackRecord) under its obfuscated names. */
class o0oo0oo(fm: FragmentManager) {
    private val transaction = fm.beginTransaction()

    /** remove */
    fun oo00oOoo(fragment: Fragment) {
        transaction.remove(fragment)
    }

    /** commitAllowingStateLoss */
    fun o0OooOoo(): Int = transaction.commitAllowingStateLoss()
}
