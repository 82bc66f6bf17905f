/*
 * Binds an ad card with a container, a title, a button and a logo. The private constructor hands
 * the views found under the root to the base class, sets dirtyFlags to -1 and then to 1 through
 * o00Oo0oo. OoooO clears the flags and o0OooOo reports any that remain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.R;
import support.binding.BindingComponent;
import support.binding.res.BindingTags;

public class AdBinding extends BaseBinding {
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.ad_title_tv, 2);
        sViewsWithIds.put(R.id.ad_btn_tv, 3);
        sViewsWithIds.put(R.id.ad_logo_iv, 4);
    }
    public AdBinding(BindingComponent bindingComponent, View view) {
        // The count 5 covers slot 0 plus the four ids in sViewsWithIds, which matches indices 0 to
        // 4 read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.oO00000(bindingComponent, view, 5, (ViewDataBinding.o0OooOoo) null, sViewsWithIds));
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
    private AdBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in base class order, not id order: button (3), logo (4), title (2), container
        // (1).
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        o00Oo0oo();
    }
}
