/*
 * Binds the web page's toolbar layout: inflate builds the view from
 * ActivityLauncher.pi__layout_web_toolbar and attaches it only when asked, then bind wraps the
 * view in ApiService, the concrete binding.
 */
package app.sdk.core.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.modules.pipe.ActivityLauncher;
import app.ui.modules.pipe.databinding.ApiService;

/** Binding of pi__layout_web_toolbar: the web page's toolbar (Impl: ApiService). */
public abstract class PiLayoutWebToolbarBinding extends ViewDataBinding {

  public final Toolbar adToolbar;

  protected PiLayoutWebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar adToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adToolbar = adToolbar;
  }

  public static PiLayoutWebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root is passed but with attach false, so the root's LayoutParams apply; attaching
    // happens below only when attachToRoot is set and root is not null.
    View view = inflater.inflate(ActivityLauncher.pi__layout_web_toolbar, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static PiLayoutWebToolbarBinding bind(View view) {
    return new ApiService((DataBindingComponent) null, view);
  }
}
