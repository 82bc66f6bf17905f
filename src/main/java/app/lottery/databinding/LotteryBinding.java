/*
 * Binds an inflated layout that has an eleven-slot view array. A one-time static table maps each
 * view id to its slot, `mapBindings` fills the array in a single walk of the view tree, and the
 * typed views are passed to the base class. The layout has no variables or observable fields, so a
 * rebind only clears the dirty flag.
 */
package app.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.lottery.R;

public class LotteryBinding extends LotteryBindingBase  {

    // maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdIndex =
        new SparseIntArray();
    static {
        // Child views take slots 1 to 10. Slot 0 holds the root layout, which is read from
        // `bindings[0]` below.
        viewIdIndex.put(R.id.lottery_tip_title, 1);
        viewIdIndex.put(R.id.lottery_foot_iv, 2);
        viewIdIndex.put(R.id.lottery_dial_iv, 3);
        viewIdIndex.put(R.id.lottery_pointer_iv, 4);
        viewIdIndex.put(R.id.lottery_pointer_anim, 5);
        viewIdIndex.put(R.id.lottery_red_packet_title, 6);
        viewIdIndex.put(R.id.lottery_list_iv, 7);
        viewIdIndex.put(R.id.lottery_list_view, 8);
        viewIdIndex.put(R.id.lottery_ad, 9);
        viewIdIndex.put(R.id.lottery_activity_tip_title, 10);
    }
    
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LotteryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 must exceed the highest index in `viewIdIndex` (10). Otherwise
        // `mapBindings` would have no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }
    private LotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why `onFieldChange` always
        // returns false. Each cast must match the view type in the layout, or a
        // `ClassCastException` is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marks the root layout for binding lookup. `setRootTag` then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules `executeBindings` for the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used because the only pending work is the initial bind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write of `dirtyFlags`, so a concurrent
            // reset is seen consistently.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, because the layout has no binding
            // expressions.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
