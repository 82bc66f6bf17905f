// Stand-in for the ad SDK's remote-config name table (no public artifact): it holds no alternate names,
// so a name it is asked about is not among them (null).
package app.ads.sdk.core.remote;

public final class ByMapDispatcher {
    private ByMapDispatcher() {}

    public static String byAlternateSmallRaw(String alternateName) {
        return null;
    }
}
