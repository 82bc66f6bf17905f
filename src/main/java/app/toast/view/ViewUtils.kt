/*
 * Looks up a child view by id and returns null instead of propagating any Exception from the
 * lookup.
 */
package app.toast.view

import android.view.View
import androidx.annotation.IdRes

/**
 * 查找子 View，查找出错时返回 null
 */
fun <T : View> findView(parent: View, @IdRes viewRes: Int): T? {
    return try {
        parent.findViewById<T>(viewRes)
    } catch (e: Exception) {
        e.printStackTrace(); null
    }
}
