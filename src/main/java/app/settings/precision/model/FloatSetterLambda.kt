/*
 * Passes every float it is invoked with to oOo00000 on the owner's liveData.
 */
package app.settings.precision.model

import kotlin.jvm.internal.Lambda

class FloatSetterLambda(val owner: SliderController) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        owner.liveData.oOo00000(p1)
    }
}
