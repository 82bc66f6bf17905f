/*
 * Binds the splash ad slot's layout: the three views are looked up once when the binding is built,
 * and inflate builds the layout, then wraps it through bind.
 */
package app.splash.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of splash_fragment_ad: the splash ad slot's background, its start-up picture and the ad container. */
class TaskDataResponse(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws when the id is missing, so a layout lacking any of these views fails
     * here.
     */
    val bgView: View = ViewCompat.requireViewById(root, R.id.bg_view)
    val ivStartupAdImage: ImageView = ViewCompat.requireViewById(root, R.id.iv_startup_ad_image)
    val adContainer: ViewGroup = ViewCompat.requireViewById(root, R.id.ad_container)

    companion object {
        @JvmStatic
        fun bind(view: View): TaskDataResponse = TaskDataResponse(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TaskDataResponse {
            val view = inflater.inflate(R.layout.splash_fragment_ad, parent, false)
            // Inflated detached first so the parent's LayoutParams apply; a null parent leaves it
            // unattached.
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
