/*
 * Binds a Wi-Fi detail row: setItem stores the item, marks the binding dirty and requests a
 * rebind, and executeBindings later writes the item's SSID and password into the two text views.
 */
package app.home.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.wifi.R;
import app.home.wifi.repo.model.WifiConfig;

/** Binding of a Wi-Fi detail row (wifi_item_detail): its variable item shows as name and value. */
public class WifiPresenter extends ViewDataBinding {

    public final TextView itemName;
    public final TextView itemValue;
    private WifiConfig mItem;
    /**
     * Starts at -1, all bits set, so the first binding pass runs even before any item is set.
     */
    private long mDirtyFlags = -1L;

    protected WifiPresenter(View root, TextView itemName, TextView itemValue) {
        super(null, root, 0);
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public void setItem(WifiConfig item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public WifiConfig getItem() {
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
            // Flags are cleared under the lock before mItem is read, so a setItem arriving during
            // this pass marks the binding dirty again.
            mDirtyFlags = 0L;
        }
        WifiConfig item = mItem;
        itemName.setText(item == null ? null : item.getSsid());
        itemValue.setText(item == null ? null : item.getPassword());
    }

    public static WifiPresenter bind(View view) {
        return new WifiPresenter(view, view.findViewById(R.id.item_name), view.findViewById(R.id.item_value));
    }
}
