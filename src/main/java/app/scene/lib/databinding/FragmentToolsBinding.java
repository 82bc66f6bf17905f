/*
 * Binds the tools page. The title bar becomes its own nested binding over the title_bar view, and
 * the list is the RecyclerView with id tool_list.
 */
package app.scene.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scene.lib.R;
import module.open.container.databinding.TitleBarBinding;

/** Binding of the tools grid page (cleanupx_fragment_tools): its included title bar and the tools list. */
public class FragmentToolsBinding extends ViewDataBinding {

    public final TitleBarBinding titleBar;
    public final RecyclerView toolList;

    protected FragmentToolsBinding(View root, TitleBarBinding titleBar, RecyclerView toolList) {
        super(null, root, 0);
        this.titleBar = titleBar;
        this.toolList = toolList;
    }

    public static FragmentToolsBinding bind(View view) {
        // The nested TitleBarBinding is built first from the title_bar child, so its views are
        // searched only inside that child, not across the whole page.
        return new FragmentToolsBinding(view, TitleBarBinding.bind(view.findViewById(R.id.title_bar)),
                view.findViewById(R.id.tool_list));
    }
}
