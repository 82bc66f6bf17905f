/*
 * Binds the empty-screen layout: every view field is looked up by id as the binding is
 * constructed, and the companion either wraps an existing root or inflates the layout first.
 */
package app.page.databinding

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

/** Binding of ec__layout_empty_screen: the empty screen's animation, settings button, title, ad slot and progress. */
class AppInfoHelper(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws if an id is absent, so a layout lacking any of these views fails at
     * bind time, not on first use.
     */
    val animationView: LottieAnimationView = ViewCompat.requireViewById(root, R.id.animation_view)
    val settingsIcon: ImageView = ViewCompat.requireViewById(root, R.id.settings_icon)
    val titleText: TextView = ViewCompat.requireViewById(root, R.id.title_text)
    val adContainer: ViewGroup = ViewCompat.requireViewById(root, R.id.ad_container)
    val progressText: TextView = ViewCompat.requireViewById(root, R.id.progress_text)
    val progressAnimation: LottieAnimationView = ViewCompat.requireViewById(root, R.id.progress_animation)

    var viewModel: ClockViewModel? = null

    companion object {
        @JvmStatic
        fun bind(view: View): AppInfoHelper = AppInfoHelper(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AppInfoHelper {
            // Inflating unattached keeps the returned view the layout's own root, not the parent;
            // attach with a null parent just skips addView.
            val view = inflater.inflate(R.layout.ec__layout_empty_screen, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
