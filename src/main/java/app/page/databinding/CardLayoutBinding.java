/*
 * Base binding for a card layout, holding typed references to its button, title, icon, two text
 * views and root ConstraintLayout for subclasses and callers.
 */
package app.page.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final Button button;

  public final TextView titleText;
  public final ImageView icon;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The textView and textView2 arguments become primaryText and secondaryText; arguments are
   * matched by position, so a subclass that passes them in another order swaps the fields.
   */
  public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleText, ImageView icon, CardView card, CardView cardView,
      TextView textView, TextView textView2, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.primaryText = textView;
    this.secondaryText = textView2;
    this.rootLayout = rootLayout;
  }
}
