/*
 * Binds the tab container layout: a content frame for the tab's page, a container layout, two
 * progress bars and a message text. inflate inflates the layout and hands it to bind, which finds
 * each view by id and passes it to the constructor. Callers can also call bind on a view that is
 * already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of the tab container page (open_fragment_tab_container): the slot of the tab's page, and the placeholder
 * (progress and message) shown while it loads or when it fails.
 */
public class OpenFragmentTabContainerBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;
    public final LinearLayout containerLayout;
    public final ProgressBar progressView;
    public final TextView messageText;
    public final ProgressBar loadingView;

    public OpenFragmentTabContainerBinding(Object _bindingComponent, View _root, FrameLayout contentContainer,
                                           LinearLayout containerLayout, ProgressBar progressView,
                                           TextView messageText, ProgressBar loadingView) {
        // Zero observed fields; when built through bind, the binding component is null.
        super(_bindingComponent, _root, 0);
        this.contentContainer = contentContainer;
        this.containerLayout = containerLayout;
        this.progressView = progressView;
        this.messageText = messageText;
        this.loadingView = loadingView;
    }

    public static OpenFragmentTabContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.open_fragment_tab_container, root, attachToRoot));
    }

    public static OpenFragmentTabContainerBinding bind(View view) {
        // Ids are passed in the constructor's order: content, container, progress, message,
        // loading. Swapping a pair here would put the two progress bars into each other's fields.
        return new OpenFragmentTabContainerBinding(null, view, view.findViewById(R.id.content_container),
                view.findViewById(R.id.container_layout), view.findViewById(R.id.progress_view),
                view.findViewById(R.id.message_text), view.findViewById(R.id.loading_view));
    }
}
