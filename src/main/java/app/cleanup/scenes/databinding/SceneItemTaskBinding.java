/*
 * Holds a task row's name text, done icon and loading spinner, each found once by id under the row
 * given to bind. Nothing here picks which of the done and loading views shows; that falls to the
 * code filling the row.
 */
package app.cleanup.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a scene task row (scenes_item_task): its name, done mark and loading spinner. */
public class SceneItemTaskBinding extends ViewDataBinding {

    public final TextView nameText;

    public final ImageView doneView;

    public final ProgressBar loadingView;

    protected SceneItemTaskBinding(View root, TextView nameText, ImageView doneView, ProgressBar loadingView) {
        super(null, root, 0);
        this.nameText = nameText;
        this.doneView = doneView;
        this.loadingView = loadingView;
    }

    public static SceneItemTaskBinding bind(View view) {
        return new SceneItemTaskBinding(view, view.findViewById(R.id.name_text), view.findViewById(R.id.done_view),
                view.findViewById(R.id.loading_view));
    }
}
