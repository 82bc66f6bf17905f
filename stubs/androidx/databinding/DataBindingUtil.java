// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout, or takes an inflated one, and gives back the binding made for it by the mappers.
 *
 * <p>The mappers: an app's root mapper is the class {@code androidx.databinding.DataBinderMapperImpl}, a
 * DataBinderMapper that its build makes; it is loaded by name on first use, with the mappers it depends on.
 */
public class DataBindingUtil {

    private static final String ROOT_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    private static MergedDataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /** The mappers asked for bindings. */
    static synchronized MergedDataBinderMapper mapper() {
        if (mapper == null) {
            mapper = new MergedDataBinderMapper();
            try {
                Object root = Class.forName(ROOT_MAPPER).getDeclaredConstructor().newInstance();
                if (root instanceof DataBinderMapper) {
                    mapper.addMapper((DataBinderMapper) root);
                }
            } catch (ReflectiveOperationException | LinkageError absent) {
                // no root mapper in this build: only the mappers added to mapper() are asked
            }
        }
        return mapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /**
     * Inflates {@code layoutId} into {@code parent} (attached or not) and binds it. When attached, the views the
     * layout added to {@code parent} are its roots.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindAdded(component, parent, before, layoutId);
        }
        return bind(component, view, layoutId);
    }

    /** Sets {@code layoutId} as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(null, content, 0, layoutId);
    }

    /**
     * The binding of an inflated layout's root: the one it has already, or a new one for the layout its tag
     * names. Throws IllegalArgumentException when the view is no binding layout's root.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not the root of a binding layout: tag " + tag);
        }
        return bind(null, root, layoutId);
    }

    /** The binding kept on a layout's root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object binding = view == null ? null : view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent component,
            ViewGroup parent, int from, int layoutId) {
        int count = parent.getChildCount() - from;
        if (count == 1) {
            return bind(component, parent.getChildAt(from), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(from + i);
        }
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }
}
