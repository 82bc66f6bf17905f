/*
 * Function object that carries one coin's animation inputs and, when invoked with an
 * ObservableData, observes it under the owner ScreenHost with an AnimationObserver built from
 * itself.
 */
package app.lottery.animation.effect

import android.view.ViewGroup
import android.widget.ImageView
import core.data.ObservableData
import core.ui.host.ScreenHost
import kotlin.jvm.internal.Lambda

class GoldIconLambda(
    @JvmField val owner: ScreenHost,
    @JvmField val listener: FlyAnimationHelper.AnimationCallback?,
    @JvmField val icon: ImageView,
    @JvmField val startBounds: FlyAnimationHelper.ViewBounds,
    @JvmField val endBounds: FlyAnimationHelper.ViewBounds,
    @JvmField val container: ViewGroup,
    delay: Long
) :
    Lambda<Unit>(1), (ObservableData<*>) -> Unit
{
    override fun invoke(data: ObservableData<*>) {
        data.observe(owner, AnimationObserver(this))
    }
}
