/*
 * Hosts cards in an Activity's content view. One tag field links clearTarget and cancelRequest.
 */
package app.ui.notify.card.host.group

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.ImageHost

/**
 * 以 Activity 的内容视图作为宿主。
 */
class ActivityHost(private val activity: Activity) : ImageHost {
    private var tag: Any? = null

    override fun getActivity(): Activity = activity

    override fun getParent(): ViewGroup? {
        // Returns null when the content view is missing or is not a ViewGroup.
        val content = activity.findViewById<View>(android.R.id.content)
        return if (content is ViewGroup) content else null
    }

    override fun release() {
        // Removes every child of the content view.
        getParent()?.removeAllViews()
    }

    /**
     * True only when target equals the last value passed to clearTarget. Both start as null, so a
     * null target matches before any call.
     */
    override fun cancelRequest(target: Any?): Boolean = tag == target

    override fun clearTarget(target: Any?) {
        tag = target
    }
}
