/*
 * Sends five DefaultLifecycleObserver callbacks, from onCreate to onStop, to abstract methods
 * every implementer must supply. onDestroy is not overridden, so it keeps
 * DefaultLifecycleObserver's empty default.
 */
package oo00O0oO.oO000OO0.oO0Oo00o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** androidx.lifecycle's DefaultLifecycleObserver with its events under obfuscated names. */
interface o0oo0oo : DefaultLifecycleObserver {
    fun o0oo0oo(owner: LifecycleOwner)
    fun oO0Oo00o(owner: LifecycleOwner)
    fun oOOoo0O0(owner: LifecycleOwner)
    fun oo00O0oO(owner: LifecycleOwner)
    fun ooO0O0OO(owner: LifecycleOwner)

    /**
     * Each override passes the same owner through, so an implementer only writes the five abstract
     * methods.
     */
    override fun onCreate(owner: LifecycleOwner) = o0oo0oo(owner)
    override fun onStart(owner: LifecycleOwner) = oO0Oo00o(owner)
    override fun onResume(owner: LifecycleOwner) = oOOoo0O0(owner)
    override fun onPause(owner: LifecycleOwner) = oo00O0oO(owner)
    override fun onStop(owner: LifecycleOwner) = ooO0O0OO(owner)
}
