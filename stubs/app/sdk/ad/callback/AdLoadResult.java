// Stand-in for the ad SDK's load/show result (no public artifact).
package app.sdk.ad.callback;

public class AdLoadResult {
    private final String code;
    private final String message;

    public AdLoadResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String describe() { return "[" + code + "] " + message; }
}
