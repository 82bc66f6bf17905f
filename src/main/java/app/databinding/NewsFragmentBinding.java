/*
 * Binds the news screen: a tab layout, a view pager and a progress bar, plus an included error
 * layout held as an ItemBaseBinding. OoooO, o00Oo0oo and oOo0O000 each pass the call on to the
 * included binding, and o0OooOo also reports true when the included binding's check is true. Its
 * own dirtyFlags gets the value 2 from o00Oo0oo and bit 1 from oO0OOoO0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.base.R;
import support.binding.BindingComponent;
import support.binding.res.BindingTags;
import androidx.lifecycle.LifecycleOwner;

public class NewsFragmentBinding extends BaseNewsBinding {
    public static final o0OooOoo sBindingInfo;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        // Sized 5 like the view count below; the call pairs slot 1 with the news_layout_error
        // layout, included under the root in slot 0.
        o0OooOoo includes = new o0OooOoo(5);
        sBindingInfo = includes;
        includes.o0oo0oo(0, new String[]{}, new int[]{1}, new int[]{R.layout.news_layout_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.loading_pb, 4);
    }
    public NewsFragmentBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.oO00000(bindingComponent, view, 5, sBindingInfo, sViewsWithIds));
    }
    @Override
    public void OoooO() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.errorLayout.oo000o0o();
    }
    @Override
    public void o00Oo0oo() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.errorLayout.o00Oo0oo();
        oO0oOOo0();
    }
    @Override
    public boolean o0OooOo() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding's monitor is not held while the
        // included binding is queried.
        if (this.errorLayout.o0OooOo()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean oO0OOoO0(int localFieldId, Object object, int fieldId) {
        ItemBaseBinding itemBaseBinding;
        // Only local field 0 with field id 0 counts. It sets bit 1, so flags of 2 after
        // construction become 3.
        if (localFieldId != 0) {
            return false;
        }
        itemBaseBinding = (ItemBaseBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
    @Override
    public void oOo0O000(LifecycleOwner animationSource) {
        super.oOo0O000(animationSource);
        this.errorLayout.oOo0O000(animationSource);
    }
    private NewsFragmentBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 where the other bindings here pass 0, which matches the single local field id
        // that oO0OOoO0 handles; slot 1 becomes the error layout.
        super(bindingComponent, view, 1, (ItemBaseBinding) bindings[1], (ProgressBar) bindings[4], (ViewPager) bindings[3], (ConstraintLayout) bindings[0], (TabLayout) bindings[2]);
        this.dirtyFlags = -1;
        ViewDataBinding included = this.errorLayout;
        // When there is an included binding, this binding is stored in its o0oo0o0o field.
        if (included != null) {
            included.o0oo0o0o = this;
        }
        this.rootLayout.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        o00Oo0oo();
    }
}
