package app.core.ad.data;

import com.vimedia.ad.nat.NativeData;

/**
 * The native data that an ad platform's adapter hands over for its loaded ad (its media view, the listener that
 * registers the container's click views and the one told of the app download).
 */
public class NativeAdRecord extends NativeData {
}
