/*
 * Turns an ad slot status update into a call on the LifecycleListener, using the activity it
 * holds. accept casts the incoming value to AdSlot, runs a precondition check on the activity and
 * then picks a callback from the status ordinal; when the listener is null no callback runs.
 */
package app.callback2;

import androidx.fragment.app.FragmentActivity;

import app.ad.card.AdSlot;
import app.download.model.Consumer;
import app.feed.model.LifecycleListener;
import core.lang.internal.Preconditions;
import support.strings.StringDecoder;

public final class ActionConsumer implements Consumer {
    public final LifecycleListener listener;
    public final FragmentActivity activity;

    public ActionConsumer(LifecycleListener listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        LifecycleListener lifecycleAdapter = this.listener;
        FragmentActivity fragmentActivity = this.activity;
        AdSlot adSlot = (AdSlot) t;
        Preconditions.check(fragmentActivity, StringDecoder.decode(new byte[]{}, 54));
        // Ordinal 3 calls onPageFailed, 4 calls onLoadRequested and 7 calls onPageLoaded; any
        // other ordinal is ignored. Each call passes the slot id cast to ad.group.entry.AdSlot.
        int ordinal = adSlot.getStatus().ordinal();
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal == 7 && lifecycleAdapter != null) {
                    lifecycleAdapter.onPageLoaded(fragmentActivity, (ad.group.entry.AdSlot) adSlot.getSlotId());
                }
            } else if (lifecycleAdapter != null) {
                lifecycleAdapter.onLoadRequested(fragmentActivity, (ad.group.entry.AdSlot) adSlot.getSlotId());
            }
        } else if (lifecycleAdapter != null) {
            lifecycleAdapter.onPageFailed(fragmentActivity, (ad.group.entry.AdSlot) adSlot.getSlotId());
        }
    }
}
