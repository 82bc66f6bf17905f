package support.binding;

import androidx.databinding.DataBindingComponent;

/** The app's type for the component its bindings are made with and hand on to their included layouts. */
public interface BindingComponent extends DataBindingComponent {
}
