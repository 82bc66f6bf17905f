/*
 * Inflates or wraps the image-and-text ad template and finds its title, container, picture and
 * footer views by id. inflate passes its result to bind, so both entry points share the
 * constructor's lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.news.feed.app.R;

/** Binding of the news ad template news_ad_tmpl_image_text (image and text): title, ad view container, picture, footer. */
public class ImageTextAdBinding extends ViewDataBinding {
    public final TextView title;
    public final FrameLayout container;
    public final ImageView picture;
    public final TextView footer;

    protected ImageTextAdBinding(View root) {
        // No binding component and no observed fields, so the data binding layer has nothing to
        // track.
        super(null, root, 0);
        // findViewById returns null for an id the layout lacks, and the field then stays null.
        this.title = root.findViewById(R.id.title);
        this.container = root.findViewById(R.id.container);
        this.picture = root.findViewById(R.id.picture);
        this.footer = root.findViewById(R.id.footer);
    }

    public static ImageTextAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.news_ad_tmpl_image_text, parent, attachToParent));
    }

    public static ImageTextAdBinding bind(View view) {
        return new ImageTextAdBinding(view);
    }
}
