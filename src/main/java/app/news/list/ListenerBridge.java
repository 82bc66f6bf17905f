/*
 * Wraps the single news fragment as a feed listener callback and only keeps a reference to it.
 */
package app.news.list;

import lib.ui.kit.feed.ListenerCallback;

public final class ListenerBridge implements ListenerCallback {
    public final NewsSingleFragment fragment;

    public ListenerBridge(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
