/*
 * Holds the tabbed news feed's loading bar, placeholder, pager and tab strip; inflate and bind
 * build a PagerLayoutBindingImpl, which supplies the views to the protected constructor.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.pipe.view.AutoInsetView;

import app.cpu.data.LayoutIds;

/** Binding of nf__layout_tab_news_feed_list: the news feed's channel tabs over their pages (Impl: PagerLayoutBindingImpl). */
public abstract class NewsFeedTabBinding extends ViewDataBinding {

  public final ProgressBar loadingView;
  public final AutoInsetView placeholder;
  public final ViewPager2 viewPager;
  public final TabLayout tabLayout;

  protected NewsFeedTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, AutoInsetView placeholder, ViewPager2 viewPager, TabLayout tabLayout) {
    // The parent constructor runs first; the four views are then kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public static NewsFeedTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(LayoutIds.nf__layout_tab_news_feed_list, root, false);
    // Adding the view after inflating keeps bind on the list layout's own root; a null root with
    // attachToRoot true is simply not attached.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static NewsFeedTabBinding bind(View view) {
    // The binding is always created with a null binding component.
    return new PagerLayoutBindingImpl((DataBindingComponent) null, view);
  }
}
