package app.ad.gdt.nativead;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;

/** The GDT express ads rendered and the containers they were placed in, by ad param id; the slot's width in dp. */
public class NativeAdCache {
    public final Map<Integer, NativeExpressADView> expressViews = new HashMap<>();
    public final Map<Integer, ViewGroup> containerViews = new HashMap<>();
    public int slotWidth;
}
