package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.news.feed.app.R;

/**
 * Binding of the news article page (news_activity_nd): its toolbar (back, close, title, reload action), progress
 * bar, web view, error layer over it and the bottom ad container.
 */
public class NewsDetailBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView closeButton;

    public final TextView titleView;

    public final ToolbarBinding toolbar;

    public final ProgressBar progressBar;

    public final WebView webView;

    public final StateLayerBinding stateLayer;

    public final FrameLayout adContainer;

    protected NewsDetailBinding(View root) {
        super(null, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.titleView = root.findViewById(R.id.title_view);
        this.toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.webView = root.findViewById(R.id.web_view);
        this.stateLayer = new StateLayerBinding(root.findViewById(R.id.state_layer));
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static NewsDetailBinding bind(View view) {
        return new NewsDetailBinding(view);
    }

    /** The page's toolbar: its action button (reload). */
    public static class ToolbarBinding extends ViewDataBinding {
        public final ImageView toolbarAction;

        ToolbarBinding(View root) {
            super(null, root, 0);
            this.toolbarAction = root.findViewById(R.id.toolbar_action);
        }
    }

    /** The error layer over the page: its state view. */
    public static class StateLayerBinding extends ViewDataBinding {
        public final TextView stateView;

        StateLayerBinding(View root) {
            super(null, root, 0);
            this.stateView = root.findViewById(R.id.state_view);
        }
    }
}
