/*
 * Binds the toolbar web screen directly on ViewDataBinding: mapBindings returns three slots, the
 * root LinearLayout and the two FrameLayouts with ids toolbarContainer and webContainer, which are
 * exposed as fields. No variables are bound, so executeBindings only clears the dirty flags.
 */
package app.ui.modules.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of pi__activity_toolbar_web: the web page screen with the containers of its toolbar and page. */
public class ToolbarWebActivityBinding extends ViewDataBinding {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarContainer, 1);
    // Slot numbers index the mapBindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.webContainer, 2);
  }

  private final android.widget.LinearLayout mboundView0;
  public final FrameLayout toolbarContainer;
  public final FrameLayout webContainer;

  /**
   * Starts with every bit set; invalidateAll then sets it to 1 and executeBindings back to 0,
   * which is what hasPendingBindings reads.
   */
  public long mDirtyFlags = -1L;

  public ToolbarWebActivityBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root, toolbarContainer and webContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarWebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.toolbarContainer = (FrameLayout) bindings[1];
    this.webContainer = (FrameLayout) bindings[2];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first executeBindings.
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
    // Nothing is observed, so no field change ever rebinds.
    return false;
  }
}
