// Stand-in for the VIMedia SDK's constants (com.vimedia, no public artifact): online-config kinds and result codes.
package com.vimedia.core.kinetic.api;

public class Constant {
    /**
     * The kinds of online config the SDK reports. The app names them both ways: the when over the four entries
     * (app.ad.channel.ConfigMapper) and the CTYPE_ names (SdkInfoProvider). By the app's own use, the ad config
     * (ADConfig positions) is the second kind, as AppInitializer.ConfigCallback reads it, and AppInfoImpl's
     * defaults put XYX third and GAME fourth.
     */
    public enum CFGTYPE {
        REPORT, STRATEGY, CONFIG, UNKNOW;

        public static final CFGTYPE CTYPE_MM = REPORT;
        public static final CFGTYPE CTYPE_AD = STRATEGY;
        public static final CFGTYPE CTYPE_XYX = CONFIG;
        public static final CFGTYPE CTYPE_GAME = UNKNOW;
    }

    /** Result of a config request. */
    public enum CFGCODE {
        SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
