// Stand-in for the VIMedia SDK's device/channel parameters (com.vimedia, no public artifact): it knows none of them.
package com.vimedia.core.kinetic.common.param;

public class Utils {
    public static String getBuyChannel() { return ""; }

    public static String getBuyChannel2() { return ""; }

    public static String get_oaid() { return ""; }

    public static int get_net_state() { return 0; }

    public static String get_c_lsn() { return ""; }

    public static String get_lsn() { return ""; }

    public static String get_fixImei() { return ""; }

    public static String getChannel() { return ""; }

    public static String get_appid() { return ""; }

    public static String get_appname() { return ""; }

    public static String get_app_ver() { return ""; }

    public static String get_package_name() { return ""; }

    public static String get_appkey() { return ""; }

    public static String get_prjid() { return ""; }

    private static int db;

    public static void setDB(int value) { db = value; }
}
