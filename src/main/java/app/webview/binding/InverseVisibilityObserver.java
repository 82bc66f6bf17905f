/*
 * Observes a Boolean and toggles the host's progress bar, showing it when the helper check on the
 * value passes and hiding it otherwise. The activity's binding is read on each change, so values
 * must only arrive after the binding is set.
 */
package app.webview.binding;

import app.databinding.NewsDetailBinding;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import app.text.helper.TextBuildHelper;

import androidx.lifecycle.Observer;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class InverseVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    public InverseVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity newsDetailActivity = this.host;
        Boolean bool = (Boolean) obj;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, ByteStringDecoder.decode(new byte[]{}, 143));
        // The value is not tested directly; the helper decides from it, and a true result makes
        // the bar visible (0 is View.VISIBLE).
        if (TextBuildHelper.INSTANCE.checkFlagFromBytes(new byte[]{}, 56, bool)) {
            NewsDetailBinding newsDetailBinding = newsDetailActivity.binding;
            if (newsDetailBinding == null) {
                // A null binding means the layout was never bound; the branch ends in a throw, so
                // no view is touched.
                Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 158));
                throw null;
            }
            newsDetailBinding.progressBar.setVisibility(0);
            return;
        }
        NewsDetailBinding newsDetailBinding2 = newsDetailActivity.binding;
        if (newsDetailBinding2 == null) {
            Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 163));
            throw null;
        }
        // 8 is View.GONE, so the bar is removed from the layout rather than only made invisible.
        newsDetailBinding2.progressBar.setVisibility(8);
    }
}
