/*
 * inflate creates the wifi_dialog_menu root and hands it to bind, which finds the cancel button
 * and list by id; setWifiInfo stores an AppInfoHelper and schedules a rebind.
 */
package app.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.AppInfoHelper;
import app.wifi.R;

/** Binding of the Wi-Fi menu dialog (wifi_dialog_menu): the access point, its action grid and the cancel button. */
public class WifiDialogMenuBinding extends ViewDataBinding {

    public final TextView cancelButton;
    public final RecyclerView recyclerView;
    private AppInfoHelper mWifiInfo;

    protected WifiDialogMenuBinding(View root, TextView cancelButton, RecyclerView recyclerView) {
        super(null, root, 0);
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
    }

    public void setWifiInfo(AppInfoHelper wifiInfo) {
        mWifiInfo = wifiInfo;
        requestRebind();
    }

    public AppInfoHelper getWifiInfo() {
        return mWifiInfo;
    }

    public static WifiDialogMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand only when asked, so parent may be null
        // unless attachToParent is true.
        View root = inflater.inflate(R.layout.wifi_dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiDialogMenuBinding bind(View view) {
        // findViewById returns null for an id missing from the layout, so a wrong layout leaves
        // null fields instead of failing here.
        return new WifiDialogMenuBinding(view, view.findViewById(R.id.cancel_button), view.findViewById(R.id.recycler_view));
    }
}
