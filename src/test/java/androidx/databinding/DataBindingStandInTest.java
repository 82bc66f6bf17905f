/*
 * Builds two bindings by hand, one on each binding base the app uses, and gets them through
 * DataBindingUtil in two ways: inflate by layout id, or bind on a tagged root. Both paths reach
 * the Layouts mapper registered through DataBindingUtil.mapper(). The binding constructor it calls
 * maps views from a SparseIntArray of view ids to slots, tags the root with the binding and marks
 * itself dirty. The tests then count runs of the binding body as rebinds are requested, the main
 * looper is idled and a lifecycle owner changes state.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ItemBaseBinding;
import app.page.databinding.ItemLayoutBinding;

/**
 * The app's binding bases (ItemLayoutBinding, ItemBaseBinding) made the way its generated bindings make them,
 * through the stand-in: a fragment's DataBindingUtil.inflate and a list holder's DataBindingUtil.bind, then
 * executePendingBindings. The layouts are built in code (the app's layout files are not in this repository).
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingStandInTest {

    /**
     * Only the Layouts mapper compares these layout ids; the inflater below ignores the id, so
     * these just steer the mapper to a binding class.
     */
    private static final int ITEM_LAYOUT = 0x7f0b0001;
    private static final int IMAGE_TEXT_LAYOUT = 0x7f0b0002;
    private static final String IMAGE_TEXT_TAG = "layout/image_text_0";
    /**
     * View ids given out by withId; each binding's VIEWS table maps them to slots of its bindings
     * array.
     */
    private static final int TITLE = 11, DESC = 12, ICON = 13, BUTTON = 14, IMG = 21, TEXT = 22;

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void inflateFindsTheBoundViewsAndExecutePendingBindingsRunsTheBinding() {
        ConstraintLayout root = new ConstraintLayout(context);
        FrameLayout group = new FrameLayout(context);
        TextView title = withId(new TextView(context), TITLE);
        TextView desc = withId(new TextView(context), DESC);
        ImageView icon = withId(new ImageView(context), ICON);
        Button button = withId(new Button(context), BUTTON);
        root.addView(title);
        // desc and icon sit one level down inside group, while title and button are direct
        // children, so the view mapping has to search below the root's own children.
        root.addView(group);
        group.addView(desc);
        group.addView(icon);
        root.addView(button);
        DataBindingUtil.mapper().addMapper(new Layouts());

        // The inflater hands back root for any id, and with attachToParent false root is not added
        // to the throwaway FrameLayout.
        ItemLayoutBinding binding = DataBindingUtil.inflate(inflating(root), ITEM_LAYOUT, new FrameLayout(context), false);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.rootLayout);
        assertSame(title, binding.titleText);
        assertSame(desc, binding.descText);
        assertSame(icon, binding.icon);
        assertSame(button, binding.button);
        assertSame(binding, DataBindingUtil.getBinding(root));
        ItemLayoutBindingImpl impl = (ItemLayoutBindingImpl) binding;
        // The binding is still pending because its constructor ended with invalidateAll, which set
        // dirtyFlags to 1, and nothing has executed since.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals(1, impl.runs);
        assertFalse(binding.hasPendingBindings());
        binding.invalidateAll();
        // invalidateAll only requests a rebind; the second executeBindings run happens when the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, impl.runs);
    }

    @Test
    public void bindMakesTheBindingOfATaggedRootAndRebindsWhenItsOwnerStarts() {
        ConstraintLayout root = new ConstraintLayout(context);
        // bind reads this tag and passes it to getLayoutId to choose the layout.
        root.setTag(IMAGE_TEXT_TAG);
        ImageView img = withId(new ImageView(context), IMG);
        TextView text = withId(new TextView(context), TEXT);
        root.addView(img);
        root.addView(text);
        DataBindingUtil.mapper().addMapper(new Layouts());

        ItemBaseBinding binding = DataBindingUtil.bind(root);

        ImageTextBinding impl = (ImageTextBinding) binding;
        assertSame(root, binding.rootLayout);
        assertSame(img, impl.img);
        assertSame(text, impl.text);
        // A second bind on the same root returns the binding already tagged there instead of
        // building a new one.
        assertSame(binding, DataBindingUtil.bind(root));
        binding.oo00OOO();
        assertEquals(1, impl.runs);

        LifecycleOwner owner = new Owner();
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        // While the owner is only CREATED, the rebind requested by invalidateAll does not execute
        // even after idling, so runs stays at 1.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        binding.invalidateAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, impl.runs);
        // Reaching STARTED executes the held-back rebind straight away, with no looper idle in
        // between.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(2, impl.runs);
    }

    @Test
    public void observableFieldTellsItsCallbacksOfAChange() {
        ObservableField<Integer> field = new ObservableField<>(0);
        int[] told = {0};
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                told[0]++;
            }
        });
        Integer five = 5;
        field.set(five);
        // Setting the same instance again is not a change, so the callback fires once in total.
        field.set(five);
        assertEquals(five, field.get());
        assertEquals(1, told[0]);
    }

    private static <V extends View> V withId(V view, int id) {
        view.setId(id);
        return view;
    }

    /** An inflater whose every layout is {@code tree}. */
    private LayoutInflater inflating(View tree) {
        return new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup parent, boolean attachToParent) {
                if (attachToParent && parent != null) {
                    parent.addView(tree);
                    return parent;
                }
                return tree;
            }
        };
    }

    /** The app module's mapper, as its build writes it. */
    static class Layouts extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == ITEM_LAYOUT) {
                return new ItemLayoutBindingImpl(component, view);
            }
            return layoutId == IMAGE_TEXT_LAYOUT ? new ImageTextBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return IMAGE_TEXT_TAG.equals(tag) ? IMAGE_TEXT_LAYOUT : 0;
        }
    }

    /** Written like the app's generated bindings that use the plain names (app.page.databinding.*Impl). */
    static class ItemLayoutBindingImpl extends ItemLayoutBinding {
        /**
         * Maps each view id to its slot; slot 0 is kept for the root, so the 5 slots hold the root
         * and four views.
         */
        static final SparseIntArray VIEWS = new SparseIntArray();
        static {
            VIEWS.put(TITLE, 1);
            VIEWS.put(DESC, 2);
            VIEWS.put(ICON, 3);
            VIEWS.put(BUTTON, 4);
        }
        long dirtyFlags = -1L;
        int runs;

        ItemLayoutBindingImpl(DataBindingComponent component, View root) {
            this(component, root, mapBindings(component, root, 5, null, VIEWS));
        }

        private ItemLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            // Slots follow VIEWS: 4 is the button, 1 the title, 3 the icon, 2 the description and
            // 0 the root layout; the third argument passes 0 local fields.
            super(component, root, 0, (Button) bindings[4], (TextView) bindings[1], (ImageView) bindings[3],
                    (TextView) bindings[2], (ConstraintLayout) bindings[0]);
            // The root's plain tag is cleared and the binding is stored under the dataBinding key,
            // which is where getBinding and a repeated bind look.
            this.rootLayout.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
        }

        @Override
        public void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0L;
            }
            runs++;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 1L;
            }
            // requestRebind does not run executeBindings on the spot; the tests idle the main
            // looper or change the owner's state to see runs move.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    /** Written like the app's generated bindings that use the obfuscated names (app.databinding.ImageTextBinding). */
    static class ImageTextBinding extends ItemBaseBinding {
        static final SparseIntArray VIEWS = new SparseIntArray();
        static {
            VIEWS.put(IMG, 1);
            VIEWS.put(TEXT, 2);
        }
        /**
         * Unlike the other binding, this field starts at 0; the constructor sets it to -1 and then
         * o00Oo0oo sets it to 1.
         */
        long dirtyFlags;
        int runs;
        final ImageView img;
        final TextView text;

        ImageTextBinding(DataBindingComponent component, View view) {
            // oO00000 gets the same arguments as mapBindings above: the component, the root, a
            // slot count of 3, a null o0OooOoo and the view table.
            this(component, view, ViewDataBinding.oO00000(component, view, 3, (ViewDataBinding.o0OooOoo) null, VIEWS));
        }

        private ImageTextBinding(DataBindingComponent component, View view, Object[] bindings) {
            super(component, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
            this.img = (ImageView) bindings[1];
            this.text = (TextView) bindings[2];
            this.dirtyFlags = -1;
            this.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
            o00Oo0oo();
        }

        @Override
        public void OoooO() {
            // This is the body the tests count: it clears the flags and increases runs.
            synchronized (this) {
                this.dirtyFlags = 0;
            }
            runs++;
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
                return this.dirtyFlags != 0;
            }
        }

        @Override
        public boolean oO0OOoO0(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    static class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test body can change the state
         * directly.
         */
        private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
