/*
 * Shows one of four short toasts through the app-wide context, so no activity is needed. Each
 * takes its text from o0oo0oo.oOo0o0O0 with an empty byte array and keys 1 to 4, and only the key
 * tells the messages apart.
 */
package app.storage5

import android.widget.Toast
import app.core.AppComponentHolder
import oO0Oo0Oo.OooOO0o.o0oo0oo

/** The app's short messages, each shown as a toast. */
object Toaster {
    /**
     * Toast.show needs a thread with a Looper, normally the main thread.
     */
    fun showMessageOne() {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), o0oo0oo.oOo0o0O0(byteArrayOf(), 1), Toast.LENGTH_SHORT).show()
    }

    fun showMessageTwo() {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), o0oo0oo.oOo0o0O0(byteArrayOf(), 2), Toast.LENGTH_SHORT).show()
    }

    fun showMessageThree() {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), o0oo0oo.oOo0o0O0(byteArrayOf(), 3), Toast.LENGTH_SHORT).show()
    }

    fun showMessageFour() {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), o0oo0oo.oOo0o0O0(byteArrayOf(), 4), Toast.LENGTH_SHORT).show()
    }
}
