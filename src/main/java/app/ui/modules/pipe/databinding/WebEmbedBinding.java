/*
 * Binds the embedded web layout: mapBindings returns three slots, the root LinearLayout, the
 * Toolbar with id toolbar and the FrameLayout with id webContainer, and the last two go to the
 * base binding. With no variables, a rebind only resets the dirty flags.
 */
package app.ui.modules.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.pqzandroidjqh.vtctsfun.cum.R;

import com.pipe.sense.core.databinding.PiLayoutWebEmbedBinding;

/** Binding of pi__layout_web_embed (base PiLayoutWebEmbedBinding): a toolbar over an embedded web page's container. */
public class WebEmbedBinding extends PiLayoutWebEmbedBinding {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    // Slot 2, passed to the base after the toolbar in slot 1.
    sViewsWithIds.put(R.id.webContainer, 2);
  }

  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at first, so the binding counts as pending before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public WebEmbedBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WebEmbedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Toolbar) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag to 1 and requests the first executeBindings.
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
    // Nothing is observed, so field changes never cause a rebind.
    return false;
  }
}
