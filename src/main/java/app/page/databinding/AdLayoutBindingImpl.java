/*
 * Binds the ad content layout by locating its views once and handing them to the
 * EsContentAdViewBinding constructor. The layout declares no binding variables, so the dirty-flag
 * methods only track whether a rebind was requested, and executeBindings updates no views.
 */
package app.page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.cpu.data.ViewIds;

public class AdLayoutBindingImpl extends EsContentAdViewBinding  {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ad_layout, 1);
    sViewsWithIds.put(ViewIds.logo, 2);
    sViewsWithIds.put(ViewIds.icon_iv, 3);
    sViewsWithIds.put(ViewIds.title_tv, 4);
    sViewsWithIds.put(ViewIds.desc_tv, 5);
    sViewsWithIds.put(ViewIds.adBtn, 6);
    sViewsWithIds.put(ViewIds.iconIV, 7);
  }
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 1.
   */
  public long mDirtyFlags = -1L;

  public AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 8 covers the root at index 0 plus the seven ids mapped above at 1 through 7;
    // adding a view id needs a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.tz.gg.zz.popup.view.IconImageView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.vellafen.admodule.ui.CompatRecycledImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding tag id; invalidateAll runs only after
    // every field is set, because it schedules a rebind of this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
