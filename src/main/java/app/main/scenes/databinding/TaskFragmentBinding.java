/*
 * Keeps the task page's two text views and its RecyclerView in final fields, found once by id in
 * bind, so the page fills them directly without further lookups.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.scenes.R;

/** Binding of the scene task list page (scenes_fragment_task): its name, title and task list. */
public class TaskFragmentBinding extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    protected TaskFragmentBinding(View root, TextView tvName, TextView tvTitle, RecyclerView recyclerView) {
        super(null, root, 0);
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public static TaskFragmentBinding bind(View view) {
        // tvName and tvTitle are both TextView, so their ids must keep this order to match the
        // constructor; a missing id leaves its field null.
        return new TaskFragmentBinding(view, view.findViewById(R.id.tv_name), view.findViewById(R.id.tv_title),
                view.findViewById(R.id.recycler_view));
    }
}
