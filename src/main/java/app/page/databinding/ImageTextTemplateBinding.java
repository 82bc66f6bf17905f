/*
 * Binds the image-and-text ad template: bind looks up five views under a root by id, and inflate
 * creates that root from the layout before binding it.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.page.R;

/** Binding of the news feed's image-and-text ad template (nf__ad_tmpl_image_text). */
public class ImageTextTemplateBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView picture;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;

    protected ImageTextTemplateBinding(View root, FrameLayout container, ImageView picture, TextView title,
            TextView subtitle, TextView footer) {
        super(null, root, 0);
        this.container = container;
        this.picture = picture;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public static ImageTextTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the template's own root, which bind needs;
        // attaching happens afterwards.
        View root = inflater.inflate(R.layout.nf__ad_tmpl_image_text, parent, false);
        if (attachToParent) {
            // parent is used without a null check, so attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextTemplateBinding bind(View view) {
        // findViewById returns null for an absent id, and that null is kept in the field.
        return new ImageTextTemplateBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.picture),
                view.findViewById(R.id.title), view.findViewById(R.id.subtitle), view.findViewById(R.id.footer));
    }
}
