/*
 * Registers a ViewSnapshot's views with a Baidu CPU ad data object so the SDK can track
 * interaction with them. Each accept call passes the anchor view, the item views and the extra
 * views to registerViewForInteraction. It also passes a new CpuAdRepository.CpuStatusCallback
 * built from the anchor's context, the snapshot name and the stored DisplayItem.
 */
package ads.cpu.nativeads;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.guard.strings.codec.impl.StringDecoder;
import app.feed.model.DisplayItem;
import app.feed.model.ViewSnapshot;
import app.download.model.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the snapshot's views with the CPU ad data for click and impression tracking.
 */
public final class CpuViewBinder implements Consumer<ViewSnapshot> {
    /**
     * Holds the DisplayItem given at construction; it is only forwarded to the status callback.
     */
    public final DisplayItem clickListener;
    public final IBasicCPUData cpuData;

    public CpuViewBinder(IBasicCPUData iBasicCPUData, DisplayItem displayItem) {
        this.cpuData = iBasicCPUData;
        this.clickListener = displayItem;
    }

    @Override // app.download.model.Consumer
    public final void accept(ViewSnapshot o) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        DisplayItem displayItem = this.clickListener;
        ViewSnapshot viewSnapshot = (ViewSnapshot) o;
        Intrinsics.checkNotNullParameter(iBasicCPUData, StringDecoder.decode(new byte[]{}, 2));
        Intrinsics.checkNotNullParameter(displayItem, StringDecoder.decode(new byte[]{}, 131));
        View anchor = viewSnapshot.getAnchor();
        List<View> items = viewSnapshot.getItems();
        List<View> extras = viewSnapshot.getExtras();
        // The context comes from the anchor view, not from the binder, so the anchor must be
        // non-null.
        Context context = anchor.getContext();
        Intrinsics.checkNotNullExpressionValue(context, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 8));
        String snapshotName = viewSnapshot.getName();
        // A new status callback is created per accept, so each registration reports under the
        // snapshot name current at that moment.
        iBasicCPUData.registerViewForInteraction(anchor, items, extras, new CpuAdRepository.CpuStatusCallback(context, snapshotName, displayItem));
    }
}
