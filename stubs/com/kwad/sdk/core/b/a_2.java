// Stand-in for the Kuaishou ad SDK's (com.kwad, no public artifact) logger: it logs nothing.
package com.kwad.sdk.core.b;

public class a_2 {
    public static void a(String tag, String msg) {}
}
