/*
 * Binding for a layout with a toolbar above a frame that holds an embedded web page. Both inflate
 * and bind end in a WebEmbedBinding, the concrete subclass, which receives the view.
 */
package com.pipe.sense.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.modules.pipe.ActivityLauncher;
import app.ui.modules.pipe.databinding.WebEmbedBinding;

/** Binding of pi__layout_web_embed: a toolbar over the container of an embedded web page (Impl: WebEmbedBinding). */
public abstract class PiLayoutWebEmbedBinding extends ViewDataBinding {

  public final Toolbar toolbar;
  public final FrameLayout webContainer;

  protected PiLayoutWebEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  public static PiLayoutWebEmbedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attach set to false and added by hand afterwards. With a null root and
    // attachToRoot true, the view stays detached instead of failing.
    View view = inflater.inflate(ActivityLauncher.pi__layout_web_embed, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  public static PiLayoutWebEmbedBinding bind(View view) {
    // The cast gives the null component argument its type for this constructor call.
    return new WebEmbedBinding((DataBindingComponent) null, view);
  }
}
