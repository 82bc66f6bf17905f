/*
 * Binds the connecting dialog's layout: the progress bar, the step list, the SSID text and a
 * ConnectState whose held access point fills that text. setState stores the state, sets dirty bit
 * 0x1 and requests a rebind. executeBindings clears the flags and reads the state's current
 * AppInfoHelper. inflate builds the layout unattached, adds it to parent if asked, then hands it
 * to bind, which looks up the three views by id.
 */
package app.wifi.manager.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.wifi.repo.model.ConnectState;
import app.network.receiver.AppInfoHelper;
import app.wifi.manager.core.R;

/** Binding of the connecting dialog (wifi_dialog_connecting): the access point's name, the timeout bar and the steps. */
public class ConnectingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView ssidText;
    private ConnectState mState;
    private long mDirtyFlags = -1L;

    protected ConnectingBinding(View root, ProgressBar progressBar, RecyclerView recyclerView, TextView ssidText) {
        // The third argument declares one observed field slot, where the title and row bindings
        // pass 0.
        super(null, root, 1);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.ssidText = ssidText;
    }

    public void setState(ConnectState state) {
        mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public ConnectState getState() {
        return mState;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // A null state and a state that holds no access point both give a null info, which empties
        // the SSID text. The progress bar and the list are not set here.
        AppInfoHelper info = mState == null ? null : mState.getState().get();
        ssidText.setText(info == null ? null : info.getSsid());
    }

    public static ConnectingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still takes layout params from parent; the view is
        // added only by the next step, if at all.
        View root = inflater.inflate(R.layout.wifi_dialog_connecting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConnectingBinding bind(View view) {
        return new ConnectingBinding(view, view.findViewById(R.id.progress_bar), view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.ssid_text));
    }
}
