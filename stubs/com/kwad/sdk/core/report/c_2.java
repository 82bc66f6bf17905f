// Stand-in for the Kuaishou ad SDK's (com.kwad, no public artifact) reporter: with no SDK nothing is reported.
package com.kwad.sdk.core.report;

public class c_2 {
    public static void a(ReportAction action) {}
}
