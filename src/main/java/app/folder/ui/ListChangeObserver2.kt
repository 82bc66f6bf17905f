/*
 * Copies each emitted list into the fragment's items, switches which views are visible, then
 * passes the list to the adapter.
 */
package app.folder.ui

import android.widget.LinearLayout
import android.view.View
import androidx.lifecycle.Observer
import app.data.entity.RecycledItem
import app.text.helper.TextBuildHelper as ViewHelper

class ListChangeObserver2<T>(private val panel: RecycledCleanupFragment) : Observer<T> {
    override fun onChanged(list: T) {
        // T is cast to List<RecycledItem> here, and a value that is not a List throws
        // ClassCastException.
        val list2 = list as List<RecycledItem>
        panel.items.clear()
        panel.items.addAll(list2)
        // For an empty list the layout gets 0 (VISIBLE), and the empty, loading and error views
        // get 8 (GONE). The else branch swaps these.
        if (panel.items.isNullOrEmpty()) {
            val layout: LinearLayout = panel.logTextWithScroll.layout
            ViewHelper.applyLayoutVisibilityFromBytes(byteArrayOf(), 190, layout, 0)
            val view: View = panel.logTextWithScroll.emptyView
            view.visibility = 8
            val view2: View = panel.logTextWithScroll.loadingView
            view2.visibility = 8
            val view3: View = panel.logTextWithScroll.errorView
            view3.visibility = 8
        } else {
            val layout2: LinearLayout = panel.logTextWithScroll.layout
            ViewHelper.applyLayoutVisibilityFromBytes(byteArrayOf(), 190, layout2, 8)
            val view4: View = panel.logTextWithScroll.emptyView
            view4.visibility = 0
            val view5: View = panel.logTextWithScroll.loadingView
            view5.visibility = 0
            val view6: View = panel.logTextWithScroll.errorView
            view6.visibility = 0
        }
        // The adapter receives the fragment's own items list, and notifyDataSetChanged then
        // rebinds every row.
        panel.adaptor.submitList(panel.items)
        panel.adaptor.notifyDataSetChanged()
    }
}
