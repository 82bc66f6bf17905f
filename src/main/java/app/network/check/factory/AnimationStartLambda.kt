/*
 * Adapts a Boolean callback so that any call asks the fragment's model to play the animation view
 * once, passing config along.
 */
package app.network.check.factory

import app.download.model.Consumer
import app.junk.select.ad.ScenesViewModel
import kotlin.jvm.internal.Lambda

internal class AnimationStartLambda(
    val fragment: NetworkCheckFragment2,
    val config: Consumer<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {

    /**
     * The success flag is ignored, and the cast throws if mModel is not a ScenesViewModel.
     */
    override fun invoke(success: Boolean) {
        (fragment.mModel as ScenesViewModel).playAnimationOnce(
            NetworkCheckFragment2.binding(fragment).animationView,
            config
        )
    }
}
