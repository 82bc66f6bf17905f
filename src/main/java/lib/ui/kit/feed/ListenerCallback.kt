package lib.ui.kit.feed

/** The load-more listener of an XSwipeRefreshLayout. */
interface ListenerCallback
