/*
 * Binds one access point row: it keeps the row's three views and a nullable item, and shows the
 * item's SSID in the name text. setItem stores the item, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings clears the flags and writes the text, and hasPendingBindings reports whether any
 * flag is still set.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.network.receiver.AppInfoHelper;
import app.wifi.R;

/** Binding of an access point row (wifi_item_wifi_info): signal icon, name and its "more" button. */
public class WifiItemWifiInfoBinding extends ViewDataBinding {

    public final ImageView ivMore;
    public final ImageView ivSignal;
    public final TextView tvName;
    private AppInfoHelper mItem;
    /**
     * Dirty bits, read and written under the lock on this. The start value -1L sets every bit, so
     * a fresh binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    protected WifiItemWifiInfoBinding(View root, ImageView ivMore, ImageView ivSignal, TextView tvName) {
        super(null, root, 0);
        this.ivMore = ivMore;
        this.ivSignal = ivSignal;
        this.tvName = tvName;
    }

    public void setItem(AppInfoHelper item) {
        mItem = item;
        synchronized (this) {
            // Only the flag update is locked; mItem is written before the lock is taken.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public AppInfoHelper getItem() {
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
            // The flags are cleared before mItem is read, so a setItem that lands in between sets
            // its bit again and is bound on the next pass.
            mDirtyFlags = 0L;
        }
        AppInfoHelper item = mItem;
        // A null item clears the name text. The signal and more icons are not touched here.
        tvName.setText(item == null ? null : item.getSsid());
    }

    public static WifiItemWifiInfoBinding bind(View view) {
        return new WifiItemWifiInfoBinding(view, view.findViewById(R.id.item_wifi_info_more_iv),
                view.findViewById(R.id.iv_signal), view.findViewById(R.id.tv_name));
    }
}
