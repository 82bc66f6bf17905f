package app.ui.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a scene preview page with a cover over its content, hidden once the page's ad is loaded. */
public abstract class PageBinding extends ViewDataBinding {

  public final View coverView;

  public PageBinding(Object _bindingComponent, View _root, int _localFieldCount, View coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
  }
}
