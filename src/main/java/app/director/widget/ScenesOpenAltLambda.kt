/*
 * A no-argument function object that records a screen event, then launches ScenesManager with 12
 * on the given activity with no privacy check, and returns true.
 */
package app.director.widget

import androidx.fragment.app.FragmentActivity
import app.cache.debug.EventDispatcher
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.ByteStringDecoder

class ScenesOpenAltLambda(private val activity: FragmentActivity) : () -> Any? {
    override fun invoke(): Any? {
        EventDispatcher.trackScreen(ByteStringDecoder.decode(byteArrayOf(), 1))
        ScenesManager.getInstance().launch(activity, 12)
        return true
    }
}
