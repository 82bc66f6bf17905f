/*
 * Base binding for a list item layout with a button, title, description, icon and root
 * ConstraintLayout; the static inflate method builds the view and returns an ItemLayoutBindingImpl
 * for it.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

public abstract class ItemLayoutBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final Button button;
  public final TextView descText;
  public final ImageView icon;
  public final TextView titleText;
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleText, ImageView icon, TextView textView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.descText = textView;
    this.rootLayout = rootLayout;
  }

  public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating against the parent with attachToRoot false gives the layout's root the parent's
    // layout parameters without adding it yet; it is added just below, only when asked for and the
    // parent is non-null.
    View view = inflater.inflate(R.layout.item_layout, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // The binding component passed here is null.
    return new ItemLayoutBindingImpl(null, view);
  }
}
