/*
 * Base binding for a preview layout; the constructor receives title, ad button, translate button,
 * background image, menu, ad layout and text views, and keeps only adLayout, exposed as
 * rootLayout.
 */
package app.page.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public PreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Button adBtn, TextView translateBtn, ImageView bgIV,
      LinearLayoutCompat menuLayout, ConstraintLayout adLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = adLayout;
  }
}
