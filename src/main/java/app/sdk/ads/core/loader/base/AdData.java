package app.sdk.ads.core.loader.base;

/** One loaded ad result of a loader. */
public class AdData {
}
