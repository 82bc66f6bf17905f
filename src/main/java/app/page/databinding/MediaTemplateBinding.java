/*
 * Binds the media ad template: bind looks up four views under a root by id, and inflate builds
 * that root from the layout first.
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

/** Binding of the news feed's media ad template (nf__ad_tmpl_media_p): the media container above title and footer. */
public class MediaTemplateBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView picture;
    public final TextView title;
    public final TextView footer;

    protected MediaTemplateBinding(View root, FrameLayout container, ImageView picture, TextView title,
            TextView footer) {
        super(null, root, 0);
        this.container = container;
        this.picture = picture;
        this.title = title;
        this.footer = footer;
    }

    public static MediaTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the template root, so bind searches the
        // template, not the parent.
        View root = inflater.inflate(R.layout.nf__ad_tmpl_media_p, parent, false);
        if (attachToParent) {
            // There is no null check on parent here, so attaching requires one.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaTemplateBinding bind(View view) {
        // The arguments follow the constructor order container, picture, title, footer; an id
        // absent from the layout leaves its field null.
        return new MediaTemplateBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.picture),
                view.findViewById(R.id.title), view.findViewById(R.id.footer));
    }
}
