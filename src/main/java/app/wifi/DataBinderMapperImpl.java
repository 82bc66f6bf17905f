/*
 * Tells the data binding framework which generated binding class fits each Wi-Fi, cleanup, menu
 * and scene layout. getDataBinder walks a fixed chain of id comparisons and, on a match, calls
 * that binding's static bind with the already inflated root; getLayoutId reads a root's tag and
 * returns the id of the layout it names. The class holds no state, so each call depends only on
 * its arguments.
 */
package app.wifi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.wifi.databinding.WifiPresenter;
import app.home.wifi.databinding.WifiStateBinding;
import app.wifi.databinding.WifiItemWifiInfoBinding;
import app.main.feature.wifi.databinding.MenuItemBinding;
import com.vellafen.module.wifi.databinding.WifiItemConnectingBinding;
import app.cleanup.databinding.CleanupItemPointBinding;
import app.module.cleanup.lib.databinding.FragmentPointBinding;
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding;
import com.core.module.wifi.databinding.WifiFragmentDetailBinding;
import app.client.scenes.databinding.ScenesFragmentLandingHeaderNetworkCheckBinding;
import app.main.feature.mine.databinding.MineMenuViews;
import app.menu.databinding.BaseTab;
import app.menu.databinding.TitleBinding;
import app.menu.views.HomeItemViews;
import app.menu.views.MenuItemViews;
import app.scene.databinding.WifiFragmentWifiHeaderBinding;
import com.app.home.main.databinding.WifiFragmentHomeBinding;

/** The Wi-Fi pages' binding mapper: the binding of each of their layouts, by layout id or root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Adding a layout means a new branch here and, for lookup by tag, a matching case in
        // getLayoutId; the first equal id returns.
        if (layoutId == R.layout.wifi_fragment_detail) {
            return WifiFragmentDetailBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_item_detail) {
            // Class names do not always follow layout names: wifi_item_detail binds through
            // WifiPresenter and wifi_item_wifi_state through WifiStateBinding.
            return WifiPresenter.bind(view);
        }
        if (layoutId == R.layout.wifi_fragment_wifi_list) {
            return WifiFragmentWifiListBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_item_wifi_info) {
            return WifiItemWifiInfoBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_item_wifi_state) {
            return WifiStateBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_fragment_point) {
            return FragmentPointBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_item_point) {
            return CleanupItemPointBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_item_connecting) {
            return WifiItemConnectingBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_item_dialog_menu) {
            return MenuItemBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_network_check) {
            return ScenesFragmentLandingHeaderNetworkCheckBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_fragment_home) {
            return WifiFragmentHomeBinding.bind(view);
        }
        if (layoutId == R.layout.wifi_fragment_wifi_header) {
            return WifiFragmentWifiHeaderBinding.bind(view);
        }
        // The four menu layouts, header, home, home_plus and title, bind through MenuItemViews,
        // HomeItemViews, BaseTab and TitleBinding respectively.
        if (layoutId == R.layout.wifi_item_menu_header) {
            return MenuItemViews.bind(view);
        }
        if (layoutId == R.layout.wifi_item_menu_home) {
            return HomeItemViews.bind(view);
        }
        if (layoutId == R.layout.wifi_item_menu_home_plus) {
            return BaseTab.bind(view);
        }
        if (layoutId == R.layout.wifi_item_menu_title) {
            return TitleBinding.bind(view);
        }
        if (layoutId == R.layout.mine_item_menu) {
            return MineMenuViews.bind(view);
        }
        // Any id not listed gives null, meaning this mapper has no binding for that layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The overload for layouts inflated as several root views returns null for every id, so
        // none of these layouts gets a binding that way.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null is swapped out before the switch because switching on a null String throws
        // NullPointerException.
        switch (tag == null ? "" : tag) {
            // Tags are the layout name between layout/ and _0, as data binding sets them on a
            // layout's root; for example layout/mine_item_menu_0 gives R.layout.mine_item_menu.
            case "layout/wifi_item_detail_0": return R.layout.wifi_item_detail;
            case "layout/wifi_item_wifi_info_0": return R.layout.wifi_item_wifi_info;
            case "layout/wifi_item_wifi_state_0": return R.layout.wifi_item_wifi_state;
            case "layout/wifi_item_dialog_menu_0": return R.layout.wifi_item_dialog_menu;
            case "layout/wifi_item_connecting_0": return R.layout.wifi_item_connecting;
            case "layout/cleanup_fragment_point_0": return R.layout.cleanup_fragment_point;
            case "layout/cleanup_item_point_0": return R.layout.cleanup_item_point;
            case "layout/scenes_fragment_landing_header_network_check_0": return R.layout.scenes_fragment_landing_header_network_check;
            case "layout/wifi_fragment_home_0": return R.layout.wifi_fragment_home;
            case "layout/wifi_fragment_wifi_header_0": return R.layout.wifi_fragment_wifi_header;
            case "layout/wifi_item_menu_header_0": return R.layout.wifi_item_menu_header;
            case "layout/wifi_item_menu_home_0": return R.layout.wifi_item_menu_home;
            case "layout/wifi_item_menu_home_plus_0": return R.layout.wifi_item_menu_home_plus;
            case "layout/wifi_item_menu_title_0": return R.layout.wifi_item_menu_title;
            case "layout/mine_item_menu_0": return R.layout.mine_item_menu;
        }
        // An unknown tag returns 0, which is never a valid resource id, so callers can tell a miss
        // from a hit.
        return 0;
    }
}
