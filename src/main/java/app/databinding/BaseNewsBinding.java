/*
 * Base for the news page binding. It holds the tab layout and pager that show the channels, the
 * progress bar, the root layout, and the error layout as a nested ItemBaseBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Views of the news page layout, as its binding's base: the tabs, their pager, and the included error layout. */
public abstract class BaseNewsBinding extends ViewDataBinding {
    /**
     * This field is a binding rather than a view, so callers reach the error layout's own views
     * through it.
     */
    public final ItemBaseBinding errorLayout;
    public final ProgressBar loadingPb;
    public final ViewPager pager;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    /**
     * Arguments come in name order, not screen order: errorLayout, loadingPb, pager, rootLayout,
     * tabLayout.
     */
    public BaseNewsBinding(Object obj, View view, int i, ItemBaseBinding errorLayout, ProgressBar loadingPb, ViewPager pager, ConstraintLayout rootLayout, TabLayout tabLayout) {
        super(obj, view, i);
        this.errorLayout = errorLayout;
        this.loadingPb = loadingPb;
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }
}
