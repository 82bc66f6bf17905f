/*
 * Abstract binding for the web layout, holding its web view, its action button and the view model
 * a concrete binding receives. inflate and bind both end in a DownloadProgressListener wrapping
 * the root view, with no binding component.
 */
package app.pipe.module.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.router.support.WebPageViewModel;
import app.ui.modules.pipe.ActivityLauncher;
import app.ui.modules.pipe.databinding.DownloadProgressListener;

/** Binding of pi__layout_web: the web page and its action button (Impl: DownloadProgressListener). */
public abstract class PiLayoutWebBinding extends ViewDataBinding {

  public final Button actionButton;
  public final WebView webView;

  protected WebPageViewModel mViewModel;

  protected PiLayoutWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.webView = webView;
  }

  public abstract void setViewModel(WebPageViewModel viewModel);

  public WebPageViewModel getViewModel() {
    return mViewModel;
  }

  public static PiLayoutWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and added to root only when attachToRoot is true and root is
    // non-null. A null root with attachToRoot true leaves the view detached.
    View view = inflater.inflate(ActivityLauncher.pi__layout_web, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static PiLayoutWebBinding bind(View view) {
    return new DownloadProgressListener((DataBindingComponent) null, view);
  }
}
