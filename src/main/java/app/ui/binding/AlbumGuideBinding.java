/*
 * Gives typed access to the album guide dialog's views: bind looks each one up by id under the
 * given view and hands them to the protected constructor. The binding holds no variables and
 * observes nothing, so it never updates the views itself; callers change them through the public
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of the album clean guide dialog (cleanupx_dialog_album_guide): the title, the step buttons, and the
 * processing and result groups (the result one with its animation and text).
 */
public class AlbumGuideBinding extends ViewDataBinding {

    public final TextView titleView;
    public final View processingGroup;
    public final View resultGroup;
    public final LottieAnimationView lottieView;
    public final TextView descView;
    public final View pageButton;
    public final View routeButton;
    public final View navigateButton;

    protected AlbumGuideBinding(View root, TextView titleView, View processingGroup, View resultGroup,
            LottieAnimationView lottieView, TextView descView, View pageButton, View routeButton,
            View navigateButton) {
        // A null component and zero local fields leave nothing for the runtime to track or rebind.
        super(null, root, 0);
        this.titleView = titleView;
        this.processingGroup = processingGroup;
        this.resultGroup = resultGroup;
        this.lottieView = lottieView;
        this.descView = descView;
        this.pageButton = pageButton;
        this.routeButton = routeButton;
        this.navigateButton = navigateButton;
    }

    public static AlbumGuideBinding bind(View view) {
        // An id absent under view leaves that field null; a view of another class under an id
        // throws ClassCastException, because each lookup is cast to its parameter's type.
        return new AlbumGuideBinding(view, view.findViewById(R.id.title_view),
                view.findViewById(R.id.processing_group), view.findViewById(R.id.result_group),
                view.findViewById(R.id.lottie_view), view.findViewById(R.id.desc_view),
                view.findViewById(R.id.page_button), view.findViewById(R.id.route_button),
                view.findViewById(R.id.navigate_button));
    }
}
