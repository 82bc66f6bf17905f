/*
 * Binds the tabbed pager layout: it finds the progress bar, inset view, ViewPager2 and TabLayout
 * once through mapBindings and hands them to the NewsFeedTabBinding constructor. With no binding
 * variables, the dirty flags only record whether a rebind is pending.
 */
package app.page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.cpu.data.ViewIds;

public class PagerLayoutBindingImpl extends NewsFeedTabBinding  {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.fit_inset, 1);
    sViewsWithIds.put(ViewIds.tabs, 2);
    sViewsWithIds.put(ViewIds.cate_loading, 3);
    sViewsWithIds.put(ViewIds.pagers, 4);
  }
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public PagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots hold the root at index 0 and the four mapped ids at 1 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private PagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (com.tz.gg.pipe.view.AutoInsetView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  /**
   * Sets the single dirty bit and asks the framework to schedule executeBindings, which only
   * clears it again; until then hasPendingBindings returns true.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false because no observable fields are bound, so a field change never triggers a
   * rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
