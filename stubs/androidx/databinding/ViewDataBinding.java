// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every binding class: holds the layout's root, runs the binding's {@link #executeBindings()} on the
 * main thread after {@link #requestRebind()} (or at once with {@link #executePendingBindings()}), and holds
 * it back while its lifecycle owner is not started.
 *
 * <p>The project's bindings use this class under two sets of names: the plain ones and short obfuscated ones
 * (e.g. {@code OoooO()} for {@code executeBindings()}). Each obfuscated member is the same operation as its
 * plain twin; a binding overrides one name of a pair, and a call by either name reaches that override.
 */
public abstract class ViewDataBinding {

    private static final ClassValue<ConcurrentHashMap<String, Boolean>> OVERRIDES =
            new ClassValue<ConcurrentHashMap<String, Boolean>>() {
                @Override
                protected ConcurrentHashMap<String, Boolean> computeValue(Class<?> type) {
                    return new ConcurrentHashMap<>();
                }
            };

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            if (ownerStarted()) {
                executePendingBindings();
            }
        }
    };

    private boolean rebindPosted;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver lifecycleObserver;

    /**
     * The binding that includes this one (containingBinding): set by the including binding's constructor; rebinds
     * and executePendingBindings of an included binding go through it.
     */
    public ViewDataBinding o0oo0o0o;

    /**
     * @param bindingComponent the component the binding was made with (a DataBindingComponent or the app's own
     *                         type for it); the bindings pass it to mapBindings themselves, so it is not kept
     * @param localFieldCount  how many observables the binding watches; nothing registers any through this stand-in
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    // ---- the binding's own work, overridden by each binding under one of the two names ----

    /** Writes the bound values into the views (the generated code clears its dirty flags here). */
    protected void executeBindings() {
        if (overrides("OoooO")) {
            OoooO();
        }
    }

    /** executeBindings. */
    protected void OoooO() {
        if (overrides("executeBindings")) {
            executeBindings();
        }
    }

    /** Marks every binding expression dirty and asks for a rebind. */
    public void invalidateAll() {
        if (overrides("o00Oo0oo")) {
            o00Oo0oo();
        } else {
            requestRebind();
        }
    }

    /** invalidateAll. */
    public void o00Oo0oo() {
        if (overrides("invalidateAll")) {
            invalidateAll();
        } else {
            requestRebind();
        }
    }

    /** Whether some expression is dirty, so that executeBindings has work to do. */
    public boolean hasPendingBindings() {
        return overrides("o0OooOo") && o0OooOo();
    }

    /** hasPendingBindings. */
    public boolean o0OooOo() {
        return overrides("hasPendingBindings") && hasPendingBindings();
    }

    /**
     * Told that the observable watched as local field {@code localFieldId} changed its property {@code fieldId};
     * returns whether that dirtied the binding. Nothing registers watched observables through this stand-in.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return overrides("oO0OOoO0", int.class, Object.class, int.class) && oO0OOoO0(localFieldId, object, fieldId);
    }

    /** onFieldChange. */
    protected boolean oO0OOoO0(int localFieldId, Object object, int fieldId) {
        return overrides("onFieldChange", int.class, Object.class, int.class) && onFieldChange(localFieldId, object, fieldId);
    }

    /** Sets the layout variable {@code variableId}; returns false when the layout has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // ---- running the bindings ----

    /**
     * Asks for executeBindings to run on the main thread soon (once, however often asked). An included binding
     * asks the binding that includes it; while the lifecycle owner is not started, the rebind waits for its start.
     */
    protected void requestRebind() {
        ViewDataBinding containing = o0oo0o0o;
        if (containing != null) {
            containing.requestRebind();
            return;
        }
        if (!ownerStarted()) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler.post(rebind);
    }

    /** Whether rebinds may run now: there is no lifecycle owner, or it is started. */
    private boolean ownerStarted() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** requestRebind. */
    protected void oO0oOOo0() {
        requestRebind();
    }

    /** Runs the pending bindings now (those of the including binding too, for an included one). */
    public void executePendingBindings() {
        ViewDataBinding containing = o0oo0o0o;
        if (containing != null) {
            containing.executePendingBindings();
        } else {
            oo000o0o();
        }
    }

    /** executePendingBindings. */
    public void oo00OOO() {
        executePendingBindings();
    }

    /**
     * executeBindingsInternal: runs this binding's executeBindings if it has pending bindings (used by an
     * including binding on its included ones). Asked again while running, it asks for a rebind instead.
     */
    public void oo000o0o() {
        synchronized (this) {
            if (executing) {
                requestRebind();
                return;
            }
            executing = true;
        }
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            synchronized (this) {
                executing = false;
            }
        }
    }

    /** Drops a rebind that has been asked for and not run yet. */
    public void unbind() {
        mainHandler.removeCallbacks(rebind);
        synchronized (this) {
            rebindPosted = false;
        }
    }

    // ---- lifecycle ----

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Binds to {@code owner}'s lifecycle: rebinds wait while it is not started and run when it starts. Null
     * lets go of the owner.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (overrides("oOo0O000", LifecycleOwner.class)) {
            oOo0O000(owner);
        } else {
            useLifecycleOwner(owner);
        }
    }

    /** setLifecycleOwner. */
    public void oOo0O000(LifecycleOwner owner) {
        if (overrides("setLifecycleOwner", LifecycleOwner.class)) {
            setLifecycleOwner(owner);
        } else {
            useLifecycleOwner(owner);
        }
    }

    private void useLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && lifecycleObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        lifecycleObserver = null;
        if (owner != null) {
            lifecycleObserver = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START && hasPendingBindings()) {
                        executePendingBindings();
                    }
                }
            };
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    // ---- making bindings ----

    /** Keeps this binding on its root view, where DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Inflates {@code layoutId} and binds it: DataBindingUtil.inflate, for the bindings' own inflate methods. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component(bindingComponent));
    }

    /**
     * Collects the bound views of the layout under {@code root} into an array of {@code numBindings}: the root at
     * index 0 (or the index its tag names), a view tagged {@code binding_N} at N, a view whose id is in
     * {@code viewsWithIds} at the index mapped to it, and an included layout's root, as its own binding, at the
     * index {@code includes} gives it. Slots with no such view stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, o0OooOoo includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** mapBindings (the component may be the app's own type for it). */
    protected static Object[] oO00000(Object bindingComponent, View root, int numBindings,
            o0OooOoo includes, SparseIntArray viewsWithIds) {
        return mapBindings(component(bindingComponent), root, numBindings, includes, viewsWithIds);
    }

    /** IncludedLayouts: for a bound view group, the layouts included in it and the binding index of each. */
    public static class o0OooOoo {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public o0OooOoo(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * setIncludes: the view group at binding index {@code index} includes the layouts named {@code layouts},
         * of resource ids {@code layoutIds}, whose bindings go at {@code indexes}.
         */
        public void o0oo0oo(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private static void collect(DataBindingComponent component, View view, Object[] bindings,
            o0OooOoo includes, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("binding_") || (isRoot && text.startsWith("layout/"))) {
                index = trailingNumber(text);
            }
        }
        if (index < 0 && isRoot) {
            index = 0;
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && bindIncluded(component, child, bindings, includes, index)) {
                continue;
            }
            collect(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds {@code child} as an included layout of the view at {@code parentIndex}, if it is one. */
    private static boolean bindIncluded(DataBindingComponent component, View child, Object[] bindings,
            o0OooOoo includes, int parentIndex) {
        if (includes == null || parentIndex >= includes.layoutIds.length || includes.layoutIds[parentIndex] == null
                || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout/")) {
            return false;
        }
        String name = tag.substring("layout/".length());
        int cut = name.lastIndexOf('_');
        if (cut > 0) {
            name = name.substring(0, cut);
        }
        String[] names = includes.layouts[parentIndex];
        int[] indexes = includes.indexes[parentIndex];
        int[] layoutIds = includes.layoutIds[parentIndex];
        int taggedLayout = -1;
        for (int k = 0; k < layoutIds.length && indexes != null && k < indexes.length; k++) {
            boolean sameName = names != null && k < names.length && name.equals(names[k]);
            if (!sameName) {
                if (taggedLayout == -1) {
                    taggedLayout = DataBindingUtil.mapper().getLayoutId(tag);
                }
                if (taggedLayout != layoutIds[k]) {
                    continue;
                }
            }
            int at = indexes[k];
            if (at < 0 || at >= bindings.length || bindings[at] != null) {
                return false;
            }
            ViewDataBinding included = DataBindingUtil.bind(component, child, layoutIds[k]);
            if (included == null) {
                return false;
            }
            bindings[at] = included;
            return true;
        }
        return false;
    }

    private static int trailingNumber(String tag) {
        int cut = tag.lastIndexOf('_');
        if (cut < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(cut + 1));
        } catch (NumberFormatException notANumber) {
            return -1;
        }
    }

    private static DataBindingComponent component(Object bindingComponent) {
        return bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    }

    /** Whether this binding's class (below ViewDataBinding) declares the method {@code name}. */
    private boolean overrides(String name, Class<?>... parameterTypes) {
        ConcurrentHashMap<String, Boolean> known = OVERRIDES.get(getClass());
        Boolean declared = known.get(name);
        if (declared == null) {
            declared = false;
            for (Class<?> type = getClass(); type != ViewDataBinding.class && type != null; type = type.getSuperclass()) {
                try {
                    type.getDeclaredMethod(name, parameterTypes);
                    declared = true;
                    break;
                } catch (NoSuchMethodException notHere) {
                    // look further up
                }
            }
            known.put(name, declared);
        }
        return declared;
    }
}
