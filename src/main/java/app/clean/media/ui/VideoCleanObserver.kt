/*
 * When ChildFragment.VIDEO is null, a ResultHolder with code -1 runs the fragment's pending
 * action, and any result code then clears it, so the action runs at most once.
 */
package app.clean.media.ui

import app.store.model.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import oO0Oo0Oo.o0Ooo000.oo000o0o

class VideoCleanObserver<T>(private val fragment: VideoCleanFragment):oo000o0o<T> {

    override fun onChanged(t: T) {
        val result = t as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (result.result == -1) {
                val pendingActionResult = fragment.pendingResult
                pendingActionResult?.invoke()
            }
            fragment.pendingResult = null
        }
    }
}
