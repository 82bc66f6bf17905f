/*
 * Callbacks a feed component receives: host lifecycle steps, AdSlot load, failure and load-request
 * events, DisplayItem show and hide events, and mute changes.
 */
package app.feed.model

import android.content.Context
import ad.group.entry.AdSlot

interface LifecycleListener {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onDestroy()

    fun onPageLoaded(context: Context, page: AdSlot)
    fun onPageFailed(context: Context, page: AdSlot)

    fun onPageShown(context: Context, display: DisplayItem)
    fun onPageHidden(context: Context, display: DisplayItem)

    fun onLoadRequested(context: Context, page: AdSlot)

    fun setMuted(muted: Boolean)
}
