/*
 * A one-argument callback on an Int that ignores its value.
 */
package app.fragment.launcher

import kotlin.jvm.internal.Lambda

object UnitIntLambda : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {}
}
