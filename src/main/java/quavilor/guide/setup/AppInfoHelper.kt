/*
 * Show callback for the ActivityLauncher guide: starts a jitter animation on the target view, tied
 * to the activity lifecycle, and logs an analytics event. The callback's value is ignored.
 */
package quavilor.guide.setup

import android.view.View

import androidx.lifecycle.Lifecycle

import com.vellafen.baselib.view.anim.BaseAnimator

import app.download.model.Consumer
import app.cache.debug.EventDispatcher as Analytics
import support.codec.StringCipher

import kotlin.jvm.internal.Ref
import ui.animation.createJitterAnimator

class AppInfoHelper<T>(val launcher: ActivityLauncher, val animatorRef: Ref.ObjectRef<BaseAnimator?>) :
    Consumer<T> {
    override fun accept(it: T) {
        val host = launcher.owner
        val targetView: View = host.targetView
        val lifecycle: Lifecycle = host.activity.lifecycle
        // Publishes the animator through the shared holder so the dismissed callback can stop it.
        animatorRef.element = createJitterAnimator(targetView, lifecycle)
        Analytics.onEvent(StringCipher.decode(byteArrayOf(), 23))
    }
}
