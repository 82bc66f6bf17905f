/*
 * Holds the media list page's views, looked up by id in bind and kept in final fields for the
 * page's code to fill; inflate builds the layout and passes its root to bind.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the media list page (cleanup_fragment_media_clean): grid, count and select-all footer, empty state. */
public class CyleLorBinding extends ViewDataBinding {

    public final LinearLayout contentView;
    public final TextView tvTitle;
    public final RecyclerView rvList;
    public final LinearLayout footerView;
    public final TextView countView;
    public final FrameLayout btnFolderSelectedAll;
    /**
     * Typed as a plain View, so code that needs a subtype has to cast it.
     */
    public final View selectAllBox;
    public final LinearLayout emptyView;
    public final ImageView iconView;
    public final TextView messageText;

    /**
     * Arguments must arrive in the order bind finds them; three are LinearLayouts and three are
     * TextViews, so a swap would still compile.
     */
    protected CyleLorBinding(View root, LinearLayout contentView, TextView tvTitle, RecyclerView rvList, LinearLayout footerView, TextView countView, FrameLayout btnFolderSelectedAll, View selectAllBox, LinearLayout emptyView, ImageView iconView, TextView messageText) {
        super(null, root, 0);
        this.contentView = contentView;
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.footerView = footerView;
        this.countView = countView;
        this.btnFolderSelectedAll = btnFolderSelectedAll;
        this.selectAllBox = selectAllBox;
        this.emptyView = emptyView;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    /**
     * findViewById returns null for an id missing from the layout, so that field is then null with
     * no error here.
     */
    public static CyleLorBinding bind(View view) {
        return new CyleLorBinding(view,
                view.findViewById(R.id.content_view),
                view.findViewById(R.id.tv_title),
                view.findViewById(R.id.rv_list),
                view.findViewById(R.id.footer_view),
                view.findViewById(R.id.count_view),
                view.findViewById(R.id.btn_folder_selected_all),
                view.findViewById(R.id.select_all_box),
                view.findViewById(R.id.empty_view),
                view.findViewById(R.id.icon_view),
                view.findViewById(R.id.message_text));
    }

    /**
     * With attachToParent true the inflater returns the parent, so bind searches the parent's
     * views.
     */
    public static CyleLorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanup_fragment_media_clean, parent, attachToParent));
    }
}
