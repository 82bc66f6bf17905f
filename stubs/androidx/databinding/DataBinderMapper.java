// Stand-in for the androidx databinding runtime (androidx.databinding), which the package registry here does not serve.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout to the binding class made for it: each module's DataBinderMapperImpl is one, and
 * {@link DataBindingUtil} asks them, in turn, for the binding of an inflated or given view.
 */
public abstract class DataBinderMapper {

    /** The binding of the layout {@code layoutId} whose root is {@code view}, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The same for a layout with several roots (a merge layout set as an activity's content). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id that a root view's tag names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
