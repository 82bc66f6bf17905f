/*
 * Applies the user's stored text zoom to the page's web view whenever an observed Outcome changes.
 * On each change it reads the zoom level from the shared Preferences instance, gets the host's
 * view model and web view, checks that both are non-null, and sets the web view's text zoom
 * percentage. The level is read again on every change, so a level saved elsewhere takes effect at
 * the next emission.
 */
package app.webview.binding;

import android.webkit.WebView;

import java.util.Objects;

import app.databinding.NewsDetailBinding;

import app.download.model.Outcome;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import androidx.lifecycle.Observer;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

import support.config.remote.settings.Preferences;

import app.client.feature.news.webview.binding.ToastUtils;

public final class ZoomObserver implements Observer {
    public final NewsDetailActivity host;

    public ZoomObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity newsDetailActivity = this.host;
        Outcome outcome = (Outcome) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, StringDecoder.decode(new byte[]{}, 72));
        Preferences.Companion preferences = Preferences.Companion;
        // Example: a stored level of 2 gives a text zoom of 140, and a level of 0 or 5 gives 100.
        int textZoomLevel = Preferences.Companion.getInstance().getTextZoomLevel();
        ToastUtils viewModel = newsDetailActivity.getViewModel();
        NewsDetailBinding binding = newsDetailActivity.binding;
        if (binding == null) {
            Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 223));
            throw null;
        }
        WebView webView = binding.webView;
        Preconditions.checkExpressionNotNull(webView, StringDecoder.decode(new byte[]{}, 41));
        // A null view model throws here, before any setting is changed.
        Objects.requireNonNull(viewModel);
        Preconditions.checkParameterNotNull(webView, ByteStringDecoder.decode(new byte[]{}, 2));
        // Level 1 is 120 %, level 2 is 140 %, anything else is 100 %.
        webView.getSettings().setTextZoom(textZoomLevel != 1 ? textZoomLevel != 2 ? 100 : 140 : 120);
    }
}
