package common.widget.recycler.loadmore

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

/** The footer row of a news list: shown while more can be loaded, hidden when nothing more comes. */
class LoadStateView(context: Context) : FrameLayout(context) {

    var loadState: XSwipeRefreshLayout.LoadState = XSwipeRefreshLayout.LoadState.NORMAL
        set(value) {
            field = value
            visibility = if (value == XSwipeRefreshLayout.LoadState.NO_MORE) View.GONE else View.VISIBLE
        }
}
