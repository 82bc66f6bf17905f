// Stand-in for the VIMedia SDK's native core (com.vimedia, no public artifact): there is no native config to update.
package com.vimedia.core.kinetic.jni;

public class CoreNative {
    public static void nativeUpdateADCfg() {}

    public static void nativeUpdateMMChl() {}
}
