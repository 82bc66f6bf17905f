/*
 * Insets come from the adapter position: its column sets left and right, and rows after the first
 * get a top inset.
 */
package app.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.widget.SpacingSource

/** Even gaps between the cells of a grid: [spacing] pixels between columns and rows, none at the outer edges. */
class GridItemDecoration(context: Context, private var spacing: Int) : RecyclerView.ItemDecoration() {

    fun setSpacingSource(source: SpacingSource) {
        spacing = source.spacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position reports -1 and gets no offsets here.
        if (position < 0) return
        val column = position % spanCount
        // With spacing 30 and 3 columns, left and right come out 0 and 20, 10 and 10, then 20 and
        // 0, so each gap sums to 30 and each cell gives up 20.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) outRect.top = spacing
    }
}
