/*
 * Holds the document clean page's tabs, pager and two buttons, found by id in bind; inflate builds
 * cleanup_fragment_document_clean and binds its root.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the document clean page (cleanup_fragment_document_clean): tabs, pager, share and delete buttons. */
public class FragmentCleanBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager pager;
    public final TextView shareButton;
    public final TextView deleteButton;

    /**
     * shareButton and deleteButton are both TextViews, so their order is kept right only by
     * matching bind's call.
     */
    protected FragmentCleanBinding(View root, TabLayout tabLayout, ViewPager pager, TextView shareButton, TextView deleteButton) {
        super(null, root, 0);
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Each lookup returns null when the id is absent from the layout.
     */
    public static FragmentCleanBinding bind(View view) {
        return new FragmentCleanBinding(view,
                view.findViewById(R.id.tab_layout),
                view.findViewById(R.id.pager),
                view.findViewById(R.id.share_button),
                view.findViewById(R.id.delete_button));
    }

    /**
     * The class name differs from the layout's; this is the binding the mapper returns for
     * cleanup_fragment_document_clean.
     */
    public static FragmentCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.cleanup_fragment_document_clean, parent, attachToParent));
    }
}
