/*
 * Works as a function object that returns a new, empty Path on each call.
 */
package app.permission.dialog

import android.graphics.Path

object PathFactory : () -> Path {
    override fun invoke(): Path {
        val path = Path()
        return path
    }
}
