/*
 * Reaches the fragment through the MirorioDialogLambda it holds. Whatever Int it gets, it calls
 * showCard and then fadeAndPlaySound.
 */
package app.mirorio.fragment.lambda

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioStopLambda(private val fragmentHolder: MirorioDialogLambda) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragmentHolder.fragment.showCard()
        fragmentHolder.fragment.fadeAndPlaySound()
    }
}
