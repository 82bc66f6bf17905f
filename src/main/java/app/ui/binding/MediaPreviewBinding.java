/*
 * Binds the media preview layout. A static table maps each view's resource id to a slot index, and
 * mapBindings fills an array of eight views from the inflated root. The constructor hands slots 1
 * to 7 to the base class and keeps slot 0 as the root layout. The layout has no bound variables,
 * so the dirty flag only tracks whether the binding pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.folder.ui.ResourceIds;

public class MediaPreviewBinding extends DataBindingBase {

    /**
     * Slot indexes start at 1 because mapBindings puts the root view at index 0, and the array
     * size 8 passed below is the root plus these seven.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.view_pager, 1);
        viewIds.put(ResourceIds.back, 2);
        viewIds.put(ResourceIds.position_tip, 3);
        viewIds.put(ResourceIds.size_total, 4);
        viewIds.put(ResourceIds.bottom_layout, 5);
        viewIds.put(ResourceIds.delete_media, 6);
        viewIds.put(ResourceIds.resume_media, 7);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MediaPreviewBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIds));
    }

    private MediaPreviewBinding(DataBindingComponent component, View rootView, Object[] boundViews) {
        super(component, rootView, 0,
                (RelativeLayout) boundViews[2],
                (LinearLayout) boundViews[5],
                (TextView) boundViews[6],
                (TextView) boundViews[3],
                (TextView) boundViews[7],
                (TextView) boundViews[4],
                (ViewPager2) boundViews[1]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so that it can be retrieved from the view later.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing just clears the flag, and hasPendingBindings
            // then reports false until invalidateAll sets the flag again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object target, int intValue) {
        // Returns false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }
}
