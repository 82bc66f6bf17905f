/*
 * Binds the web page layout: mapBindings fills an array of three, slot 0 the root FrameLayout,
 * slot 1 the WebView and slot 2 the action Button, and both of the last are passed to the base. A
 * view model can be set, but executeBindings reads nothing and only clears the dirty flags.
 */
package app.ui.modules.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.router.support.WebPageViewModel;

import net.pqzandroidjqh.vtctsfun.cum.R;

import app.pipe.module.web.databinding.PiLayoutWebBinding;

/** Binding of pi__layout_web (base PiLayoutWebBinding): the web page and its action button. */
public class DownloadProgressListener extends PiLayoutWebBinding {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
    // Slots follow these numbers, not the base constructor's order, which takes the button before
    // the web view.
    sViewsWithIds.put(R.id.actionButton, 2);
  }

  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start.
   */
  public long mDirtyFlags = -1L;

  public DownloadProgressListener(DataBindingComponent bindingComponent, View root) {
    // Size 3: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DownloadProgressListener(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(WebPageViewModel viewModel) {
    // Only stored in the base field; no dirty bit is set and no rebind requested.
    this.mViewModel = viewModel;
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
    // The flag set to 1 just before makes hasPendingBindings true until executeBindings clears it.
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
