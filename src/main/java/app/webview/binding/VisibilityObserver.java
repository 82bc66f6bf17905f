/*
 * Observes a Boolean and toggles the state view inside the host's state layer, the opposite of the
 * progress-bar observer. When the helper check on the value passes, the state view is removed
 * (View.GONE); otherwise it is shown (View.VISIBLE).
 */
package app.webview.binding;

import app.databinding.NewsDetailBinding;

import app.news.web.NewsDetailActivity;

import app.text.codec.ByteStringDecoder;

import app.text.helper.TextBuildHelper;

import androidx.lifecycle.Observer;

import support.text.StringDecoder;

import runtime.jvm.checks.Preconditions;

public final class VisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    public VisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity newsDetailActivity = this.host;
        Boolean bool = (Boolean) obj;
        NewsDetailActivity.Launcher companion = NewsDetailActivity.Launcher;
        Preconditions.checkParameterNotNull(newsDetailActivity, StringDecoder.decode(new byte[]{}, 108));
        // The helper receives the value along with its own arguments; only a true result from it
        // hides the view, and any other outcome falls through to showing it.
        if (TextBuildHelper.INSTANCE.checkFlagFromBytes(new byte[]{}, 164, bool)) {
            NewsDetailBinding newsDetailBinding = newsDetailActivity.binding;
            if (newsDetailBinding == null) {
                Preconditions.throwUninitializedProperty(ByteStringDecoder.decode(new byte[]{}, 10));
                throw null;
            }
            newsDetailBinding.stateLayer.stateView.setVisibility(8);
            return;
        }
        NewsDetailBinding newsDetailBinding2 = newsDetailActivity.binding;
        if (newsDetailBinding2 == null) {
            // Both branches read the binding separately and end in a throw if it is unset, so the
            // state view is never touched before binding.
            Preconditions.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, 42));
            throw null;
        }
        newsDetailBinding2.stateLayer.stateView.setVisibility(0);
    }
}
