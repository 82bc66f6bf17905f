/*
 * Hosts cards in a given ViewGroup, without an Activity. clearTarget stores a tag and
 * cancelRequest compares against it.
 */
package app.ui.notify.card.host.group

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.ImageHost

/**
 * 通用宿主：以任意 ViewGroup 作为渲染容器。
 */
class ViewGroupHost(private val group: ViewGroup) : ImageHost {

    private var tag: Any? = null

    override fun getParent(): ViewGroup = group

    override fun getActivity(): Activity? = null

    override fun release() {
        // Release keeps the children in place and sets each one to VISIBLE.
        val count = group.childCount
        for (i in 0 until count) {
            group.getChildAt(i).visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Compared with ==, so a null target matches until clearTarget stores something else.
     */
    override fun cancelRequest(target: Any?): Boolean = tag == target

    override fun clearTarget(target: Any?) {
        tag = target
    }
}
