/*
 * Ignores its Int argument and calls showCard and then fadeAndPlaySound on the fragment.
 */
package app.mirorio.fragment.lambda

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class FragmentRefreshLambda(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.showCard()
        fragment.fadeAndPlaySound()
    }
}
