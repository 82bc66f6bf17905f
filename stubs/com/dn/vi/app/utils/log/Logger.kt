// Stand-in for the log utility of the com.dn.vi base library, which no registry serves.
package com.dn.vi.app.utils.log

import android.util.Log

object Logger {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
