/*
 * Builds an explicit intent whose package and class names both come from decoding calls, then
 * starts it through the wrapped ApHeaderFragment.
 */
package app.scenes.model.ap

import android.content.Context
import android.content.Intent

class ApiService(val placementId: ApHeaderFragment) :
    ApHeaderFragment.ActivityStarter {
    override fun startActivity(context: Context): Boolean {
        val launchIntent = Intent()
        launchIntent.setClassName(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(
                byteArrayOf(),
                221
            ),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(
                byteArrayOf(),
                106
            )
        )
        // Returns true if the launch succeeds and false if it throws any exception.
        try {
            placementId.startActivity(launchIntent)
            return true
        } catch (e: Exception) {
        }
        return false
    }
}
