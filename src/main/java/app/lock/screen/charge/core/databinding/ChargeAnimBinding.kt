/*
 * Looks up the charging layout's five views once by id when a root is bound, and keeps the clock
 * view model the page assigns. inflate builds the layout detached, adds it to the parent only when
 * asked, and then binds it.
 */
package app.lock.screen.charge.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.clock.ticker.ClockViewModel
import com.airbnb.lottie.LottieAnimationView
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of lsc__layout_charge_anim: the charging page's animation, text, settings button, charge percent and wave. */
class ChargeAnimBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws IllegalArgumentException for a missing id, so binding a layout
     * without these views fails here instead of leaving nulls.
     */
    val lottieView: LottieAnimationView = ViewCompat.requireViewById(root, R.id.lottie_view)
    val textView: TextView = ViewCompat.requireViewById(root, R.id.text_view)
    val imageView: ImageView = ViewCompat.requireViewById(root, R.id.image_view)
    val percentText: TextView = ViewCompat.requireViewById(root, R.id.percent_text)
    val animationView: LottieAnimationView = ViewCompat.requireViewById(root, R.id.animation_view)

    var viewModel: ClockViewModel? = null
        private set

    fun setViewModel(viewModel: ClockViewModel?) {
        this.viewModel = viewModel
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ChargeAnimBinding = ChargeAnimBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChargeAnimBinding {
            // Detached inflation returns the layout's own root for bind, while a non-null parent
            // still supplies its layout params.
            val view = inflater.inflate(R.layout.lsc__layout_charge_anim, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
