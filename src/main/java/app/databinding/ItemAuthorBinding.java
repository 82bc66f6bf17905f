/*
 * Binds an author row, with a title, a preview image and an author text inside a root
 * ConstraintLayout, all handed to BaseBinding2. It keeps a dirtyFlags word guarded by its own
 * monitor, sets it to 1 through o00Oo0oo when built, and reacts to no field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.R;
import support.binding.BindingComponent;
import support.binding.res.BindingTags;

public class ItemAuthorBinding extends BaseBinding2 {
    /**
     * The ids map to slots 1 to 3; the count 4 passed below adds slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title_tv, 1);
        sViewsWithIds.put(R.id.item_pre_iv, 2);
        sViewsWithIds.put(R.id.item_author_tv, 3);
    }
    public ItemAuthorBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.oO00000(bindingComponent, view, 4, (ViewDataBinding.o0OooOoo) null, sViewsWithIds));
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
    private ItemAuthorBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go author (3), image (2), title (1), root (0), the reverse of the id order.
        super(bindingComponent, view, 0, (TextScaleTextView) bindings[3], (ImageView) bindings[2], (TextScaleTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        o00Oo0oo();
    }
}
