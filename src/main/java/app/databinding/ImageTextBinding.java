/*
 * Binds an image-and-text item through ItemBaseBinding, which keeps only the root layout as a
 * field. Construction takes the views from the root view, tags that view with this binding and
 * sets dirtyFlags to 1 through o00Oo0oo before oO0oOOo0 runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.R;
import support.binding.BindingComponent;
import support.binding.res.BindingTags;

public class ImageTextBinding extends ItemBaseBinding {
    /**
     * img takes slot 1 and text takes slot 2; slot 0 is the root ConstraintLayout, which is why
     * the count passed below is 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    public ImageTextBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.oO00000(bindingComponent, view, 3, (ViewDataBinding.o0OooOoo) null, sViewsWithIds));
    }
    @Override
    public void OoooO() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void o00Oo0oo() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        oO0oOOo0();
    }
    @Override
    public boolean o0OooOo() {
        // True while any bit is set; in this class only OoooO sets the flags to 0.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean oO0OOoO0(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ImageTextBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // -1 sets every bit, but o00Oo0oo below overwrites it with 1.
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        o00Oo0oo();
    }
}
