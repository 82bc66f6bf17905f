/*
 * Binds the web toolbar layout: mapBindings walks the root once and returns an array whose slot 0
 * is the root FrameLayout and slot 1 the view with id adToolbar, which is handed to the base as
 * its Toolbar. With no variables, executeBindings only clears the dirty flags.
 */
package app.ui.modules.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.pqzandroidjqh.vtctsfun.cum.R;

import app.sdk.core.pipe.databinding.PiLayoutWebToolbarBinding;

/** Binding of pi__layout_web_toolbar (base PiLayoutWebToolbarBinding): the web page's toolbar. */
public class ApiService extends PiLayoutWebToolbarBinding {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    // Slot 1; slot 0 holds the root.
    sViewsWithIds.put(R.id.adToolbar, 1);
  }

  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1, every bit set, so the binding reads as pending even before invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ApiService(DataBindingComponent bindingComponent, View root) {
    // Array size 2: the root plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ApiService(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding on the root returns it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag to 1 and requests a rebind, so one executeBindings runs.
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
    // No observed fields, so no change ever triggers a rebind.
    return false;
  }
}
