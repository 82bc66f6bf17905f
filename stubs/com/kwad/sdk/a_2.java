// Stand-in for the Kuaishou ad SDK's (com.kwad, no public artifact) SDK info: there is no SDK, so no info.
package com.kwad.sdk;

public class a_2 {
    public static String a() { return ""; }
}
