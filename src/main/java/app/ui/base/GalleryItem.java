/*
 * Keeps the search hot-word row's TextView and the SearchKey shown in it. Setting a key marks the
 * binding dirty and requests a rebind; the data binding runtime then calls executeBindings, which
 * clears the flag and copies the key's keyword into the view. The static inflate and bind build an
 * instance from search_item_key by looking up the keyword view by id.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.SearchKey;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of search_item_key: one hot word of the search page, its text bound to searchKey.keyword. */
public class GalleryItem extends ViewDataBinding {

  public final TextView keyword;

  protected SearchKey mSearchKey;

  /**
   * True from setSearchKey until executeBindings runs; it is all that hasPendingBindings reports.
   */
  private boolean mDirty;

  public GalleryItem(Object _bindingComponent, View _root, int _localFieldCount, TextView keyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyword = keyword;
  }

  public void setSearchKey(SearchKey searchKey) {
    this.mSearchKey = searchKey;
    mDirty = true;
    requestRebind();
  }

  public SearchKey getSearchKey() {
    return mSearchKey;
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    // A null key blanks the text rather than throwing.
    keyword.setText(mSearchKey != null ? mSearchKey.getKeyword() : null);
  }

  public static GalleryItem bind(View view) {
    return new GalleryItem(null, view, 0, (TextView) view.findViewById(R.id.keyword));
  }

  public static GalleryItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated detached and added by hand only when attach is true and a parent exists, so attach
    // with a null parent just returns an unattached row.
    View view = inflater.inflate(R.layout.search_item_key, parent, false);
    if (attach && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }
}
