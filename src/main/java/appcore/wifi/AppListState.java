/*
 * Re-exports eleven layout ids from the app's R.layout as constants of the same names, so callers
 * can refer to them through this class. The private constructor keeps the class from being
 * instantiated.
 */
package appcore.wifi;

import com.vellafen.vest.green23wifi.R;

/** The Wi-Fi vest app's layout ids under the name its binding mapper uses. */
public final class AppListState {

    /**
     * Each constant copies the layout field it is named after, so renaming a layout means changing
     * both sides of its line.
     */
    public static final int activity_main = R.layout.activity_main;
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;
    public static final int wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header;
    public static final int wifi_item_menu_header = R.layout.wifi_item_menu_header;
    public static final int wifi_item_menu_home = R.layout.wifi_item_menu_home;
    public static final int wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus;
    public static final int wifi_item_menu_recommend = R.layout.wifi_item_menu_recommend;
    public static final int wifi_item_menu_title = R.layout.wifi_item_menu_title;
    public static final int wifi_open_include_header = R.layout.wifi_open_include_header;
    public static final int wifi_toolbar_header = R.layout.wifi_toolbar_header;

    private AppListState() {
    }
}
