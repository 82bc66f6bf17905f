package app.sdk.ads.core.loader.base;

/** What one ad request asks for: the slot's code id, the view size (0 when not configured) and the count. */
public class AdRequestConfig {
    public String codeId;
    public int width;
    public int height;
    public int count;
}
