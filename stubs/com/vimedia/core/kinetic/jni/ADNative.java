// Stand-in for the VIMedia SDK's native ad core (com.vimedia, no public artifact): it only keeps the debug switch.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    private static int debug;

    public static void setDebug(int value) { debug = value; }
}
