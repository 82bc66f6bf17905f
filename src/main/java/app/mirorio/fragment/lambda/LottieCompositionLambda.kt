/*
 * Receives a loaded Lottie composition and plays it in the fragment's lottie view. It logs an
 * event and clears Lottie's composition cache, may switch the image assets folder at random, and
 * then sets the composition and starts playback.
 */
package app.mirorio.fragment.lambda

import app.common.log.EventLogger
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.util.Objects

class LottieCompositionLambda(private val fragment: MirorioFragment) : (LottieComposition) -> Unit {
    override fun invoke(p1: LottieComposition) {
        EventLogger.log(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 3))
        val context = fragment.requireContext()
        // The cache is cleared before the new composition is attached, so later loads parse again
        // instead of reusing cached compositions.
        LottieCompositionFactory.clearCache(context)
        // Throws NullPointerException here if viewModel_ is null, before any view is changed.
        Objects.requireNonNull(fragment.viewModel_)
        // picks one of five image folders; 5 keeps the current one
        when ((0..5).random()) {
            0 -> fragment.binding.content.lottie.setImageAssetsFolder(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 71))
            1 -> fragment.binding.content.lottie.setImageAssetsFolder(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 39))
            2 -> fragment.binding.content.lottie.setImageAssetsFolder(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 254))
            3 -> fragment.binding.content.lottie.setImageAssetsFolder(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 208))
            4 -> fragment.binding.content.lottie.setImageAssetsFolder(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 15))
        }
        // The folder is chosen before the composition is set and played, so the new composition's
        // images resolve against it.
        fragment.binding.content.lottie.setComposition(p1)
        fragment.binding.content.lottie.playAnimation()
    }
}
