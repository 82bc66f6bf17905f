/*
 * Holds a delay row's five views, each found once by id under the row given to bind, so the row's
 * icon, texts and spinner can be updated without further lookups.
 */
package app.cleanup.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a delay row (scenes_item_host_delay): icon, title, status label, spinner and value. */
public class DelayRowBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView status;

    public final ProgressBar progress;

    public final TextView value;

    protected DelayRowBinding(View root, ImageView icon, TextView title, TextView status, ProgressBar progress,
            TextView value) {
        super(null, root, 0);
        this.icon = icon;
        this.title = title;
        this.status = status;
        this.progress = progress;
        this.value = value;
    }

    public static DelayRowBinding bind(View view) {
        // Field names match their ids except status, which is found under tv_status; renaming
        // either side breaks the lookup and leaves the field null.
        return new DelayRowBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.title),
                view.findViewById(R.id.tv_status), view.findViewById(R.id.progress), view.findViewById(R.id.value));
    }
}
