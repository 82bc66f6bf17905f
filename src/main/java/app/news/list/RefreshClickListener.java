/*
 * Click listener that null-checks its stored single news fragment and then asks it to reload its
 * news.
 */
package app.news.list;

import android.view.View;

import lib.text.ByteStringDecoder;

import runtime.jvm.checks.Preconditions;

public final class RefreshClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;

    public RefreshClickListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion factory = NewsSingleFragment.Companion;
        Preconditions.checkParameterNotNull(newsSingleFragment, ByteStringDecoder.decode(new byte[0], 44));
        // RefreshListener makes the same call on a pull gesture, so a click and a swipe take one
        // refresh path.
        newsSingleFragment.refreshNews();
    }
}
