/*
 * Declares one method that takes a ListItem and the View it is bound to.
 */
package app.cpu.data

import android.view.View

interface ItemBinder {
    fun bindView(tabViewBinder: ListItem, view: View)
}
