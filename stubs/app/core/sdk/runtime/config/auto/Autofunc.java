// Stand-in for the VIMedia SDK's automatic ad functions (no public artifact): which ads the SDK would show by itself.
package app.core.sdk.runtime.config.auto;

public class Autofunc {
    public boolean splash = true;
    public boolean banner = true;
    public boolean video = true;
    public boolean interstitial = true;
}
