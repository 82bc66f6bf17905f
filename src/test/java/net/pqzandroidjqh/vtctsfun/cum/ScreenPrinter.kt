/*
 * Builds a text outline of an activity's view tree for printing. It walks depth-first from the
 * window's decor view and writes one line per visible view, indented two spaces per level.
 */
package net.pqzandroidjqh.vtctsfun.cum

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Writes what a screen shows: its view tree, each view with its id and, for text views, its text. */
object ScreenPrinter {
    fun describe(activity: Activity): String {
        val out = StringBuilder("== ").append(activity.javaClass.name).append('\n')
        append(out, activity.window.decorView, 1)
        return out.toString()
    }

    private fun append(out: StringBuilder, view: View, depth: Int) {
        // A hidden or gone view is skipped together with its whole subtree, because the recursion
        // stops here.
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            val name = try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Resources.NotFoundException) {
                // An id with no resource entry, such as a generated one, falls back to its raw
                // number.
                view.id.toString()
            }
            out.append(" #").append(name)
        }
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        // Children are visited in index order, one level deeper, so the printed order matches
        // drawing order.
        if (view is ViewGroup) for (i in 0 until view.childCount) append(out, view.getChildAt(i), depth + 1)
    }
}
