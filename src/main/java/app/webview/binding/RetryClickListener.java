/*
 * Handles a click by passing it to the host activity's goBackOrFinish after checking that the host
 * is non-null; the listener does no navigation work of its own.
 */
package app.webview.binding;

import android.view.View;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import runtime.jvm.checks.Preconditions;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public RetryClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsDetailActivity newsDetailActivity = this.host;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, ByteStringDecoder.decode(new byte[]{}, 98));
        // Whether the screen goes back or finishes is decided by the host, not here.
        newsDetailActivity.goBackOrFinish();
    }
}
