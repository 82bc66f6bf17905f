/*
 * Gives typed access to a video news row's title, cover and note, looked up by id when bind wraps
 * the row's view; the binding observes nothing.
 */
package app.ui.news.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of the news video row news_item_news_video: title, cover image, note. */
public class NewsItemNewsVideoBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView noteView;

    protected NewsItemNewsVideoBinding(View root) {
        super(null, root, 0);
        // Absent ids leave null fields; a view of another class under an id throws
        // ClassCastException.
        this.titleView = root.findViewById(R.id.title_view);
        this.imageView = root.findViewById(R.id.image_view);
        this.noteView = root.findViewById(R.id.note_view);
    }

    public static NewsItemNewsVideoBinding bind(View view) {
        return new NewsItemNewsVideoBinding(view);
    }
}
