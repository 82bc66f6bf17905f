/*
 * Picks the binding class for a view by the layout id it was inflated from. Only the container
 * module's two layouts are known here. Each one is bound through its binding's static bind method,
 * which looks up the child views by id on the given root.
 */
package module.open.container;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import module.open.container.databinding.ContainerTitleBinding;
import module.open.container.databinding.TitleBarBinding;

/** The container module's binding mapper: the binding of each of its layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.open_activity_container_title) {
            return ContainerTitleBinding.bind(view);
        }
        if (layoutId == R.layout.open_layout_title_bar) {
            return TitleBarBinding.bind(view);
        }
        // Any other layout id gets null, so a caller has to handle layouts that this mapper does
        // not recognise.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
