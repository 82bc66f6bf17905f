package app.feed.model

import android.content.Context
import app.feed.page.PageInfo

interface LifecycleListener {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onDestroy()

    fun onPageLoaded(context: Context, page: PageInfo?)
    fun onPageFailed(context: Context, page: PageInfo?)

    fun onPageShown(context: Context, display: DisplayItem?)
    fun onPageHidden(context: Context, display: DisplayItem?)

    fun onLoadRequested(context: Context, page: PageInfo?)

    fun setMuted(muted: Boolean)
}
