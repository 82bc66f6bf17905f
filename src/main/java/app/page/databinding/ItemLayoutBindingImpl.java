/*
 * Resolves the views of item_layout under the given root and passes them to ItemLayoutBinding's
 * constructor.
 */
package app.page.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of item_layout (the scene pop-up preview): icon, title, text and action button. */
public class ItemLayoutBindingImpl extends ItemLayoutBinding {

  public ItemLayoutBindingImpl(Object bindingComponent, View root) {
    // Each view is found by id and cast; an absent id gives null, and a view of another type
    // throws ClassCastException.
    super(bindingComponent, root, 0,
        (Button) root.findViewById(R.id.button),
        (TextView) root.findViewById(R.id.title_text),
        (ImageView) root.findViewById(R.id.icon),
        (TextView) root.findViewById(R.id.desc_text),
        (ConstraintLayout) root.findViewById(R.id.root_layout));
  }
}
