// Stand-in for the Umeng SDK's (com.umeng, not served by the registry) log helper: with no SDK there is no help page.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String text) { return ""; }
}
