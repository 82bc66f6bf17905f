package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.ui.kit.feed.ListenerCallback

/** A pull-to-refresh layout that also keeps a load-more listener and the list's load state. */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** State of loading the next page. */
    enum class LoadState { NORMAL, LOADING, NO_MORE }

    private var loadListener: ListenerCallback? = null
    private var state: LoadState = LoadState.NORMAL

    fun setOnLoadListener(listener: ListenerCallback?) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        this.state = state
    }

    fun getLoadState(): LoadState = state
}
