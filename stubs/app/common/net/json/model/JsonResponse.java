// Stand-in for the ad platform's JSON response (platform network layer, no public artifact): it holds no fields.
package app.common.net.json.model;

public class JsonResponse {
    public String getString(String key, String defaultValue) { return defaultValue; }
}
