/*
 * Switches the news screen between showing a news widget and initialising the SDK, based on each
 * observed Boolean. When the helper's check on that value passes, the loading bar is hidden and a
 * widget is built from the view model's params. A news type of 1 gets a single-tab widget and any
 * other type gets a multi-tab one. The widget's fragment is placed in the container layout through
 * the child fragment manager. Otherwise SdkInitializer is started with the screen's context.
 */
package app.news.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.ViewIds;
import app.callback2.SdkInitializer;
import app.databinding.BaseLoadingBinding;
import app.storage4.FragmentNavigator;
import common.ByteStringDecoder;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import runtime.jvm.checks.Preconditions;
import util.codec.ByteDecoder;
import app.text.helper.TextBuildHelper;

public final class NewsVisibilityObserver implements Observer {
    /**
     * Host screen whose binding, view model, news type and child fragment manager each callback
     * uses.
     */
    public final NewsFragment fragment;

    @Override
    public final void onChanged(Object data) {NewsFragment newsFragment = this.fragment;
        // A non-Boolean value fails this cast.
        Boolean visible = (Boolean) data;
        NewsFragment.Companion companion = NewsFragment.Companion;
        Preconditions.checkParameterNotNull(newsFragment, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 215));
        if (TextBuildHelper.INSTANCE.checkFlagFromBytes(new byte[]{}, 137, visible)) {
            ((BaseLoadingBinding)newsFragment.getBinding()).loadingPb.setVisibility(View.GONE);
            NewsConfig config = (NewsConfig)newsFragment.getViewModel();
            int newsType = newsFragment.newsType;
            Objects.requireNonNull(config);
            IDPWidget widget;
            // Any value other than 1 falls through to the multi-tab widget.
            if (newsType == 1) {
                widget = DPSdk.factory().createNewsOneTab(config.buildParams());
                Preconditions.checkExpressionNotNull(widget, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 125));
            } else {
                widget = DPSdk.factory().createNewsTabs(config.buildParams());
                Preconditions.checkExpressionNotNull(widget, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 83));
            }

            Fragment fragment = widget.getFragment();
            Preconditions.checkExpressionNotNull(fragment, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 170));
            FragmentNavigator navigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            Preconditions.checkExpressionNotNull(childFragmentManager, ByteDecoder.decode(new byte[]{}, 145));
            // The widget's fragment is placed in the container layout through the child fragment
            // manager, which ties it to this screen's lifecycle.
            navigator.showFragment(childFragmentManager, fragment, ViewIds.container_layout, "");
        } else {
            SdkInitializer initializer = SdkInitializer.INSTANCE;
            // requireContext throws if the screen is no longer attached.
            Context context = newsFragment.requireContext();
            Preconditions.checkExpressionNotNull(context, ByteStringDecoder.StringDecoder.decode(new byte[]{}, 151));
            SdkInitializer.INSTANCE.init(context);
        }

    }

    public NewsVisibilityObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
