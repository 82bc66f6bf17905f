/*
 * Holds the views of one document list page, found by id in bind and kept in final fields; inflate
 * builds cleanup_fragment_document_sort_clean and passes its root to bind. The mapper returns this
 * binding for the same layout id.
 */
package app.clean.main.databinding;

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

/** Binding of one document list page (cleanup_fragment_document_sort_clean): list, count and select-all footer, empty icon. */
public class CleanupFragmentDocumentSortCleanBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout footerView;
    public final TextView countText;
    /**
     * selectAll and selectAllButton are two views with their own ids, a FrameLayout and a plain
     * View.
     */
    public final FrameLayout selectAll;
    public final View selectAllButton;
    public final ImageView iconView;
    public final TextView messageText;

    /**
     * countText and messageText share a type, and selectAllButton takes any View, so the arguments
     * must follow bind's call exactly.
     */
    protected CleanupFragmentDocumentSortCleanBinding(View root, RecyclerView recyclerView, LinearLayout footerView, TextView countText, FrameLayout selectAll, View selectAllButton, ImageView iconView, TextView messageText) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.countText = countText;
        this.selectAll = selectAll;
        this.selectAllButton = selectAllButton;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    public static CleanupFragmentDocumentSortCleanBinding bind(View view) {
        return new CleanupFragmentDocumentSortCleanBinding(view,
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.footer_view),
                view.findViewById(R.id.count_text),
                view.findViewById(R.id.select_all),
                view.findViewById(R.id.select_all_button),
                view.findViewById(R.id.icon_view),
                view.findViewById(R.id.message_text));
    }

    /**
     * With attachToParent true the inflater returns the parent, which bind then searches.
     */
    public static CleanupFragmentDocumentSortCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanup_fragment_document_sort_clean, parent, attachToParent));
    }
}
