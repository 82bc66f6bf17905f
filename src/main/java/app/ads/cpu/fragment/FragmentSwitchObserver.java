/*
 * Observes the channel-info Outcome for a VideoContainerFragment and picks the child fragment to
 * show. Channel kind 2 gets a NewsFragment. Any other kind gets a NewsSingleFragment at position
 * 1, or else a NewsMultiFragment, and both NewsFragment and NewsMultiFragment receive the
 * container's position and video URL as arguments. A picked child replaces the previous one in
 * container_layout through the child fragment manager, with the empty view hidden. A failed
 * outcome or a null value shows the empty view instead.
 */
package app.ads.cpu.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.guard.strings.codec.impl.StringDecoder;
import app.log.Logger;
import app.feed.model.EndpointInfo;
import app.ui.fragment.host.LogTag;
import app.storage4.FragmentNavigator;
import app.download.model.Outcome;
import app.ViewIds;
import app.ui.news.feed.databinding.NewsFragmentContainerBinding;
import app.news.multi.NewsMultiFragment;
import app.news.list.NewsSingleFragment;
import app.news.tab.NewsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the child fragment for the loaded channel type and shows it,
 * or shows the empty view when nothing could be picked.
 */
public final class FragmentSwitchObserver implements Observer {
    /**
     * Supplies the position, video URL, binding and child fragment manager, and receives the new
     * child.
     */
    public final VideoContainerFragment container;

    public FragmentSwitchObserver(VideoContainerFragment videoFallbackFragment) {
        this.container = videoFallbackFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Fragment newsFragment;
        VideoContainerFragment this$0 = this.container;
        Outcome it = (Outcome) o;
        VideoContainerFragment.Companion companion = VideoContainerFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, 147));
        Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, 46));
        // Stays null for a failed outcome or missing channel info; null is what leads to the empty
        // view at the end.
        Fragment newsFragment2 = null;
        if (it.isSuccess()) {
            EndpointInfo channelInfo = (EndpointInfo) it.getValue();
            if (channelInfo == null) {
                // A successful outcome with no value is only logged; nothing is picked, so the
                // empty view is shown.
                Logger.log(LogTag.INSTANCE, StringDecoder.decode(new byte[]{}, 128), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 175));
            } else if (channelInfo.getKind() == 2) {
                NewsFragment.Companion newsCompanion = NewsFragment.Companion;
                int position = this$0.getPosition();
                String videoUrl = this$0.getVideoUrl();
                Intrinsics.checkNotNullParameter(videoUrl, StringDecoder.decode(new byte[]{}, 28));
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(new byte[]{}, 62), position);
                bundle.putString(StringDecoder.decode(new byte[]{}, 251), videoUrl);
                newsFragment = new NewsFragment();
                newsFragment.setArguments(bundle);
                newsFragment2 = newsFragment;
            } else {
                int position = this$0.getPosition();
                // Example: kind 0 at position 1 gives NewsSingleFragment with a null argument and
                // no URL; kind 0 at position 4 gives NewsMultiFragment with 4 and the URL.
                if (position == 1) {
                    newsFragment2 = NewsSingleFragment.Companion.newInstance(null);
                } else {
                    NewsMultiFragment.Companion multiCompanion = NewsMultiFragment.Companion;
                    String videoUrl2 = this$0.getVideoUrl();
                    Intrinsics.checkNotNullParameter(videoUrl2, StringDecoder.decode(new byte[]{}, 142));
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 241), position);
                    bundle2.putString(StringDecoder.decode(new byte[]{}, 85), videoUrl2);
                    newsFragment = new NewsMultiFragment();
                    newsFragment.setArguments(bundle2);
                    newsFragment2 = newsFragment;
                }
            }
        }
        if (newsFragment2 != null) {
            // The old child is removed before the new one is recorded, each time a child is
            // picked.
            this$0.removeChildFragment();
            this$0.setChild(newsFragment2);
            ((NewsFragmentContainerBinding) this$0.getBinding()).emptyView.setVisibility(8);
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(new byte[]{}, 91));
            // The child is placed in the container_layout view of this fragment's own child
            // manager, with an empty string as the last argument.
            fragmentNavigator.showFragment(childFragmentManager, newsFragment2, ViewIds.container_layout, "");
            // Returning keeps the empty view hidden (8 is View.GONE); only the paths with no child
            // fall through to make it visible (0 is View.VISIBLE).
            return;
        }
        ((NewsFragmentContainerBinding) this$0.getBinding()).emptyView.setVisibility(0);
    }
}
