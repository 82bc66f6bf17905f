/*
 * Reloads the current article when its view is clicked, by asking the host's view model to load
 * the host's URL into the page's web view. The load goes through the view model, not the web view
 * directly, and both the web view and the URL are taken from the host at click time.
 */
package app.webview.binding;

import android.view.View;
import android.webkit.WebView;

import app.databinding.NewsDetailBinding;

import app.news.web.NewsDetailActivity;

import app.client.feature.news.webview.binding.ToastUtils;

import app.text.codec.ByteStringDecoder;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public ReloadClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsDetailActivity newsDetailActivity = this.host;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, StringDecoder.decode(new byte[]{}, 152));
        ToastUtils viewModel = newsDetailActivity.getViewModel();
        NewsDetailBinding newsDetailBinding = newsDetailActivity.binding;
        if (newsDetailBinding == null) {
            Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 115));
            throw null;
        }
        WebView webView = newsDetailBinding.webView;
        Preconditions.checkExpressionNotNull(webView, ByteStringDecoder.decode(new byte[]{}, 158));
        // getUrl is called on every click, so whatever URL the host returns at that moment is the
        // one loaded.
        viewModel.load(webView, newsDetailActivity.getUrl());
    }
}
