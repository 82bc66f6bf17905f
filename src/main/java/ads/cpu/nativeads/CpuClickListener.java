/*
 * Handles a tap by opening the news detail activity for the holder's current item and then telling
 * the item's LifecycleListener that the page is hidden. The title and note go to the activity, and
 * so does a CpuResultCallback bound to the same holder. That callback later sends the matching
 * onPageShown.
 */
package ads.cpu.nativeads;

import android.content.Context;
import android.view.View;

import app.feed.model.DisplayItem;
import app.feed.model.LifecycleListener;
import ads.cpu.nativeads.News360Impl.ClickBinder;

import kotlin.jvm.internal.Intrinsics;

import app.news.web.NewsDetailActivity;

/**
 * Opens the detail page for the holder's item and notifies the item listener.
 */
public final class CpuClickListener implements View.OnClickListener {
    /**
     * Shared with each CpuResultCallback made here, so both notifications reach the same item
     * loader.
     */
    public final ClickBinder holder;

    public CpuClickListener(ClickBinder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ClickBinder this$0 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 152));
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        Context context = this$0.getContext();
        DisplayItem displayItem = this$0.getItem();
        String title = displayItem.getTitle();
        // A null title or note is passed as an empty string.
        if (title == null) {
            title = "";
        }
        String note = displayItem.getNote();
        launcher.startActivity(context, title, note == null ? "" : note, new CpuResultCallback(this$0));
        // The listener is read from the loader at click time; when it holds null, no notification
        // is sent.
        LifecycleListener lifecycleListener = (LifecycleListener) this$0.getItemLoader().getValue();
        if (lifecycleListener != null) {
            lifecycleListener.onPageHidden(this$0.getContext(), this$0.getItem());
        }
    }
}
