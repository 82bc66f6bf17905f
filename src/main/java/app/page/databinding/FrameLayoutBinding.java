/*
 * Base binding for a layout with a FrameLayout root and one ImageView; the constructor passes the
 * component, root and field count to ViewDataBinding and keeps both view references.
 */
package app.page.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ImageView icon;
  public final FrameLayout root;

  static {
    DEFAULT_VALUE = 0;
  }

  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
  }
}
