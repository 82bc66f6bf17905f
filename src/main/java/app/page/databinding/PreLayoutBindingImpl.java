/*
 * Binds a layout with a title, a description, a RecyclerView and a button, passing them and the
 * root ConstraintLayout to the FragmentScenesPreBinding constructor. Unlike the other bindings
 * here, the root goes to the superclass from index 0, and rootLayout is the inherited field.
 */
package app.page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cpu.data.ViewIds;

public class PreLayoutBindingImpl extends FragmentScenesPreBinding  {

  // View id -> index in the array returned by mapBindings.
  public static final SparseIntArray sViewsWithIds;
  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.pre_title_tv, 1);
    sViewsWithIds.put(ViewIds.pre_desc_tv, 2);
    sViewsWithIds.put(ViewIds.pre_recycler, 3);
    sViewsWithIds.put(ViewIds.pre_clean_btn, 4);
  }

  /**
   * The value -1 marks everything dirty until invalidateAll in the constructor sets it to 1;
   * executeBindings later resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public PreLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private PreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The superclass sets rootLayout from bindings[0]; its view tag is cleared before this binding
    // is stored on root under the dataBinding id.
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
