package app.page.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Binding of a flow page with an ad container, hidden once the page's ad is loaded. */
public abstract class PageBinding extends ViewDataBinding {

  public final FrameLayout container;

  public PageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
