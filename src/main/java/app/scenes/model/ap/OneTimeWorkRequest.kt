/*
 * Starts an activity through the wrapped ApHeaderFragment, using an implicit intent whose action
 * comes from a decoding call. Returns true on success and false if any exception is thrown.
 */
package app.scenes.model.ap

import android.content.Context
import android.content.Intent

class OneTimeWorkRequest(val delegate: ApHeaderFragment) : ApHeaderFragment.ActivityStarter {

    override fun startActivity(context: Context): Boolean{
        try {
            delegate.startActivity(Intent(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 43)))
            return true
        } catch (e: Exception) {
        }
        return false
    }
}
