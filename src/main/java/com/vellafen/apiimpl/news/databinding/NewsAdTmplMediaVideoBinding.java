/*
 * Wraps an inflated ad template view and looks up its title text, the frame that receives the ad
 * view, and the picture by id once, at construction. inflate passes the parent and attach flag
 * straight to the inflater and binds the result; a field is null when the layout lacks its id.
 */
package com.vellafen.apiimpl.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.news.feed.app.R;

/** Binding of the news ad template news_ad_tmpl_media_video (media video): title, ad view container, picture. */
public class NewsAdTmplMediaVideoBinding extends ViewDataBinding {
    public final TextView title;
    public final FrameLayout container;
    public final ImageView picture;

    protected NewsAdTmplMediaVideoBinding(View root) {
        // No binding component and zero observed fields, so nothing here updates on its own.
        super(null, root, 0);
        this.title = root.findViewById(R.id.title);
        this.container = root.findViewById(R.id.container);
        this.picture = root.findViewById(R.id.picture);
    }

    public static NewsAdTmplMediaVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.news_ad_tmpl_media_video, parent, attachToParent));
    }

    public static NewsAdTmplMediaVideoBinding bind(View view) {
        return new NewsAdTmplMediaVideoBinding(view);
    }
}
