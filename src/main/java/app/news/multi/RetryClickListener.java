/*
 * Click listener for retrying the tabbed news screen: each click null-checks the stored fragment
 * and calls its loadNews.
 */
package app.news.multi;

import android.view.View;

import runtime.jvm.checks.Preconditions;

import app.guard.core.text.codec.StringDecoder;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkParameterNotNull(this.fragment, StringDecoder.decode(new byte[0], 105));
        // The clicked view is ignored, so the same listener can serve any retry control.
        this.fragment.loadNews();
    }
}
