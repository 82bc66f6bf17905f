/*
 * Holds the footer row's one text view, found by id under the root given to bind; the field is
 * null if the layout has no footer_text.
 */
package app.cleanup.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the home footer row (scenes_item_home_footer): its text. */
public class SceneItemHomeFooterBinding extends ViewDataBinding {

    public final TextView footerText;

    protected SceneItemHomeFooterBinding(View root, TextView footerText) {
        super(null, root, 0);
        this.footerText = footerText;
    }

    public static SceneItemHomeFooterBinding bind(View view) {
        return new SceneItemHomeFooterBinding(view, view.findViewById(R.id.footer_text));
    }
}
