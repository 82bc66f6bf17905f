/*
 * Feeds an Integer observed from live data into the host's progress bar. Each change reads the
 * activity's binding, throws if it is not yet set, and then sets the bar's progress to the value.
 */
package app.webview.binding;

import android.widget.ProgressBar;

import app.databinding.NewsDetailBinding;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import androidx.lifecycle.Observer;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class ProgressObserver implements Observer {
    public final NewsDetailActivity host;

    public ProgressObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity newsDetailActivity = this.host;
        Integer num = (Integer) obj;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, StringDecoder.decode(new byte[]{}, 172));
        NewsDetailBinding newsDetailBinding = newsDetailActivity.binding;
        // A null binding means the layout was never bound; the branch ends in a throw, so no view
        // is accessed.
        if (newsDetailBinding == null) {
            Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 228));
            throw null;
        }
        ProgressBar progressBar = newsDetailBinding.progressBar;
        Preconditions.checkExpressionNotNull(num, ByteStringDecoder.decode(new byte[]{}, 241));
        // A null value fails the check just above instead of failing on unboxing, and ProgressBar
        // clamps values outside its range.
        progressBar.setProgress(num.intValue());
    }
}
