/*
 * Holds the news feed's list and its pull-to-refresh container; its static inflate and bind both
 * produce a NewsFeedBindingImpl, the class that supplies the views.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cpu.data.LayoutIds;

/** Binding of nf__fragment_news_feed: the news list of one channel under its pull-to-refresh (Impl: NewsFeedBindingImpl). */
public abstract class NewsFeedBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;

  protected NewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static NewsFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(LayoutIds.nf__fragment_news_feed, root, false);
    // Attaching is done after inflating, so bind gets the feed root, and a null root with
    // attachToRoot true is skipped instead of failing.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static NewsFeedBinding bind(View view) {
    // bind passes no binding component, so every binding made here uses none.
    return new NewsFeedBindingImpl((DataBindingComponent) null, view);
  }
}
