/*
 * Shows one connecting step: setItem stores a step and sets a dirty bit under the instance lock,
 * and the rebind it requests runs executeBindings, which clears the bits and writes the step into
 * both views.
 */
package com.vellafen.module.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.wifi.repo.model.NetworkAttribute;
import com.vellafen.module.wifi.R;

/** Binding of a connecting step row (wifi_item_connecting): the step's name and whether it is done. */
public class WifiItemConnectingBinding extends ViewDataBinding {

    public final TextView stepName;
    public final ImageView stepState;
    private NetworkAttribute mItem;
    /**
     * Starts as -1, with every bit set, so a fresh binding reports pending work before its first
     * bind.
     */
    private long mDirtyFlags = -1L;

    protected WifiItemConnectingBinding(View root, TextView stepName, ImageView stepState) {
        super(null, root, 0);
        this.stepName = stepName;
        this.stepState = stepState;
    }

    public void setItem(NetworkAttribute item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public NetworkAttribute getItem() {
        return mItem;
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
            // The flags are cleared before mItem is read, so a setItem that lands during the bind
            // sets its flag again and gets its own rebind.
            mDirtyFlags = 0L;
        }
        NetworkAttribute item = mItem;
        stepName.setText(item == null ? null : item.getName());
        // Only flags of exactly 0 activate the icon; flags of 2 or a null item leave it inactive.
        stepState.setActivated(item != null && item.getFlags() == 0);
    }

    public static WifiItemConnectingBinding bind(View view) {
        return new WifiItemConnectingBinding(view, view.findViewById(R.id.step_name), view.findViewById(R.id.step_state));
    }
}
