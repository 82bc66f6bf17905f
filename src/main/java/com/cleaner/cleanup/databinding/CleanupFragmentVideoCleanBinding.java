/*
 * Binds the video clean page: inflate builds the layout, and bind gathers the tab layout, the view
 * pager and the clean and delete buttons into final fields.
 */
package com.cleaner.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the video clean page (cleanup_fragment_video_clean): tabs, pager and its two buttons. */
public class CleanupFragmentVideoCleanBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView cleanButton;
    public final TextView deleteButton;

    protected CleanupFragmentVideoCleanBinding(View root, TabLayout tabLayout, ViewPager viewPager, TextView cleanButton, TextView deleteButton) {
        // Registers no binding component and no observed fields; only the four views are kept.
        super(null, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.cleanButton = cleanButton;
        this.deleteButton = deleteButton;
    }

    public static CleanupFragmentVideoCleanBinding bind(View view) {
        // Each type comes from findViewById's generic return, so an id on a view of another type
        // throws ClassCastException at construction.
        return new CleanupFragmentVideoCleanBinding(view,
                view.findViewById(R.id.tab_layout),
                view.findViewById(R.id.view_pager),
                view.findViewById(R.id.clean_button),
                view.findViewById(R.id.delete_button));
    }

    public static CleanupFragmentVideoCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a parent makes inflate return parent, so bind then looks ids
        // up in the parent's tree.
        return bind(inflater.inflate(R.layout.cleanup_fragment_video_clean, parent, attachToParent));
    }
}
