/*
 * Closes the news detail screen when its view is clicked: the listener holds the hosting activity
 * and finishes it.
 */
package app.webview.binding;

import android.app.Activity;
import android.view.View;

import app.news.web.NewsDetailActivity;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class CloseClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public CloseClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.host;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(activity, StringDecoder.decode(new byte[]{}, 56));
        // Finishing is the only action taken, and the host is checked to be non-null first, so a
        // null host fails that check before finish is reached.
        activity.finish();
    }
}
