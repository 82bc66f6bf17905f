/*
 * Declares what an image host exposes: its activity and parent view, release, and cancelling a
 * request by tag or clearing a target.
 */
package app.ui.host

import android.app.Activity
import android.view.ViewGroup

interface ImageHost {
    fun getActivity(): Activity?

    fun getParent(): ViewGroup?

    fun release()

    fun cancelRequest(tag: Any?): Boolean

    fun clearTarget(target: Any?)
}
