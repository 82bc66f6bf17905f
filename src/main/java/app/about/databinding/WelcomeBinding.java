/*
 * Binds the privacy consent dialog. The constructor finds the title, message, permission list and
 * two buttons by id. setViewModel stores a LinkTextViewModel and requests a rebind, after which
 * executeBindings copies the view model's content and message values into the title and message.
 * The list and buttons are only looked up here.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.about.links.LinkTextViewModel;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of welcome (the privacy consent dialog): title and message from the view model, permission list, buttons. */
public class WelcomeBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final RecyclerView rvPermissions;
    public final TextView btnConfirm;
    public final TextView btnCancel;
    /**
     * Set to one when a view model waits to be shown and cleared by executeBindings.
     */
    private long dirtyFlags;
    private LinkTextViewModel viewModel;

    protected WelcomeBinding(View root) {
        super(null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.rvPermissions = root.findViewById(R.id.rv_permissions);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public void setViewModel(LinkTextViewModel viewModel) {
        this.viewModel = viewModel;
        dirtyFlags = 1;
        // Schedules executeBindings rather than writing the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    protected void executeBindings() {
        dirtyFlags = 0;
        // A null view model leaves the texts unchanged.
        if (viewModel == null) return;
        // Reads each LiveData value once; later changes reach the views only through another
        // setViewModel, and a null value shows as empty text.
        tvTitle.setText(viewModel.getContentLive().getValue());
        tvMessage.setText(viewModel.getMessageLive().getValue());
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.welcome, parent, attachToParent));
    }

    public static WelcomeBinding bind(View view) {
        return new WelcomeBinding(view);
    }
}
