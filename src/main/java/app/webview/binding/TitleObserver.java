/*
 * Mirrors an observed String into the title view of the host's layout. Null values are skipped, so
 * the title keeps its previous text, while any non-null value replaces it.
 */
package app.webview.binding;

import app.databinding.NewsDetailBinding;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import androidx.lifecycle.Observer;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class TitleObserver implements Observer {
    public final NewsDetailActivity host;

    public TitleObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity newsDetailActivity = this.host;
        String str = (String) obj;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, StringDecoder.decode(new byte[]{}, 162));
        if (str != null) {
            NewsDetailBinding newsDetailBinding = newsDetailActivity.binding;
            // The binding is only read when there is text to show, so a null title that arrives
            // before binding does not throw.
            if (newsDetailBinding == null) {
                Preconditions.throwUninitializedProperty(ByteStringDecoder.decode(new byte[]{}, 199));
                throw null;
            }
            newsDetailBinding.titleView.setText(str);
        }
    }
}
