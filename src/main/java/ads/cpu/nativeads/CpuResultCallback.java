/*
 * Receives the Boolean result from the detail activity launched by CpuClickListener. It logs that
 * result, then tells the holder's current LifecycleListener that the page is shown. This pairs
 * with the onPageHidden sent when the item was clicked.
 */
package ads.cpu.nativeads;

import app.log.Logger;
import app.feed.model.LifecycleListener;
import app.ui.fragment.host.LogTag;
import app.download.model.Consumer;
import ads.cpu.nativeads.News360Impl.ClickBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of the detail page, logs it and notifies the item listener.
 */
public final class CpuResultCallback implements Consumer {
    public final ClickBinder holder;

    public CpuResultCallback(ClickBinder holder) {
        this.holder = holder;
    }

    @Override // app.download.model.Consumer
    public final void accept(Object o) {
        ClickBinder this$0 = this.holder;
        // Any non-Boolean result throws ClassCastException here; a null result passes and is
        // logged as "null" by stringPlus.
        Boolean big = (Boolean) o;
        Intrinsics.checkNotNullParameter(this$0, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 146));
        Logger.log(LogTag.INSTANCE, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 66), Intrinsics.stringPlus(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 249), big));
        // The listener is read fresh from the loader on each result; null skips the onPageShown
        // call.
        LifecycleListener lifecycleListener = (LifecycleListener) this$0.getItemLoader().getValue();
        if (lifecycleListener != null) {
            lifecycleListener.onPageShown(this$0.getContext(), this$0.getItem());
        }
    }
}
