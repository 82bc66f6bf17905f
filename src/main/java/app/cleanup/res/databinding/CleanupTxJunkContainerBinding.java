/*
 * Holds the junk list screen's views: the item and category RecyclerViews, the clean button, and
 * an expandable section with its arrow and two texts. bind finds all nine once by id under the
 * given root, and the final fields keep those same views for the binding's life.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the WeChat/QQ junk list (cleanup_tx_junk_container). */
public class CleanupTxJunkContainerBinding extends ViewDataBinding {

    /**
     * Plain View, as are contentView and expandView, so callers that need a layout-specific type
     * must cast.
     */
    public final View layoutContainer;

    public final View contentView;

    public final View expandView;

    public final TextView windowInfo;

    public final TextView txt;

    public final ImageView arrowView;

    public final RecyclerView junkItemList;

    public final TextView cleanButton;

    public final RecyclerView categoryList;

    protected CleanupTxJunkContainerBinding(View root, View layoutContainer, View contentView, View expandView,
            TextView windowInfo, TextView txt, ImageView arrowView, RecyclerView junkItemList, TextView cleanButton,
            RecyclerView categoryList) {
        super(null, root, 0);
        this.layoutContainer = layoutContainer;
        this.contentView = contentView;
        this.expandView = expandView;
        this.windowInfo = windowInfo;
        this.txt = txt;
        this.arrowView = arrowView;
        this.junkItemList = junkItemList;
        this.cleanButton = cleanButton;
        this.categoryList = categoryList;
    }

    public static CleanupTxJunkContainerBinding bind(View view) {
        // Each lookup searches the whole subtree; an id absent from this layout leaves its field
        // null rather than raising an error.
        return new CleanupTxJunkContainerBinding(view, view.findViewById(R.id.layout_container),
                view.findViewById(R.id.content_view), view.findViewById(R.id.expand_view),
                view.findViewById(R.id.window_info), view.findViewById(R.id.txt), view.findViewById(R.id.arrow_view),
                view.findViewById(R.id.junk_item_list), view.findViewById(R.id.clean_button),
                view.findViewById(R.id.category_list));
    }
}
