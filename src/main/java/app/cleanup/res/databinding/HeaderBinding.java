/*
 * Holds the header's views, with the included toolbar bound as its own CleanupToolbarBinding. bind
 * finds toolbar_layout first and binds inside it, then finds the icon, Lottie animation and the
 * two texts under the header root.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the WeChat/QQ clean header (cleanup_tencent_clean_header). */
public class HeaderBinding extends ViewDataBinding {

    /**
     * The view given to bind, exposed as a field as well as being the binding's root.
     */
    public final View rootView;

    public final CleanupToolbarBinding toolbarLayout;

    public final ImageView iconView;

    public final LottieAnimationView animationView;

    public final TextView titleView;

    public final TextView summaryView;

    protected HeaderBinding(View root, CleanupToolbarBinding toolbarLayout, ImageView iconView,
            LottieAnimationView animationView, TextView titleView, TextView summaryView) {
        super(null, root, 0);
        this.rootView = root;
        this.toolbarLayout = toolbarLayout;
        this.iconView = iconView;
        this.animationView = animationView;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }

    public static HeaderBinding bind(View view) {
        // If toolbar_layout is absent, CleanupToolbarBinding.bind gets null and its findViewById
        // call throws NullPointerException, so the header layout must include it.
        return new HeaderBinding(view, CleanupToolbarBinding.bind(view.findViewById(R.id.toolbar_layout)),
                view.findViewById(R.id.icon_view), view.findViewById(R.id.animation_view),
                view.findViewById(R.id.title_view), view.findViewById(R.id.summary_view));
    }
}
