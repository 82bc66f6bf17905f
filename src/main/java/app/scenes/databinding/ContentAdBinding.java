/*
 * Holds the ad hint block's two texts, found by id under the given view. The scene animation
 * page's binding uses it as a nested binding.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.R;

/** Binding of the ad hint block of the scene pages (scenes_layout_content_ad). */
public class ContentAdBinding extends ViewDataBinding {

    public final TextView tvContent;
    public final TextView tvShowAdInfo;

    protected ContentAdBinding(View root, TextView tvContent, TextView tvShowAdInfo) {
        super(null, root, 0);
        this.tvContent = tvContent;
        this.tvShowAdInfo = tvShowAdInfo;
    }

    public static ContentAdBinding bind(View view) {
        // Both lookups stay inside view, so view must be the included block's root, not the page
        // root.
        return new ContentAdBinding(view, view.findViewById(R.id.tv_content), view.findViewById(R.id.tv_show_ad_info));
    }
}
