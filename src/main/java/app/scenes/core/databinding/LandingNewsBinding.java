/*
 * Finds the news landing views by id inside the constructor, so bind only passes the root through.
 * The title bar's views sit in a nested holder that searches inside the toolbar_layout view rather
 * than across the whole page.
 */
package app.scenes.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.scenes.core.R;

/** Binding of the news landing page (scenes_fragment_landing_news): title bar, feeds and bottom containers. */
public class LandingNewsBinding extends ViewDataBinding {

    /** The page's title bar. */
    public static class ToolbarLayout {
        public final View root;
        public final FrameLayout reportActionBar;
        public final Toolbar toolBar;

        /**
         * Searches only under root, so report_action_bar and tool_bar have to be children of
         * toolbar_layout.
         */
        ToolbarLayout(View root) {
            this.root = root;
            this.reportActionBar = root.findViewById(R.id.report_action_bar);
            this.toolBar = root.findViewById(R.id.tool_bar);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final FrameLayout feedsContainer;
    public final FrameLayout bottomContainer;

    protected LandingNewsBinding(View root) {
        super(null, root, 0);
        // Built from the toolbar_layout child. The two containers below are searched across the
        // whole page.
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar_layout));
        feedsContainer = root.findViewById(R.id.feeds_container);
        bottomContainer = root.findViewById(R.id.bottom_container);
    }

    public static LandingNewsBinding bind(View view) {
        return new LandingNewsBinding(view);
    }
}
