// Stand-in for the VIMedia SDK's ad config (com.vimedia, no public artifact): an empty config has no position list.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {
    /** The ad positions; null while no config was received. */
    public ADPositionList oO0Oo00o;

    public static class ADPositionList extends ArrayList<ADPosition> {}

    public static class ADPosition {
        /** Company (ad source) of the position. */
        public String oO0Oo00o;
        /** Id of the position. */
        public String ooO0O0OO;
        private String type;

        public String getType() { return type; }

        public void setType(String type) { this.type = type; }
    }
}
