package app.news.multi;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.Collection;
import java.util.List;

import lib.text.ByteStringDecoder;
import lib.observe.Observer;
import lib.ui.kit.tab.TabDelegate;

import base.runtime.check.Preconditions;

import app.guard.core.text.codec.StringDecoder;
import app.news.main.module.Colors;
import app.databinding.BaseNewsBinding;
import app.download.model.Outcome;
import app.callback2.SdkConstants;
import app.feed.model.NameValue;

public final class NewsTabObserver implements Observer {
    public final NewsMultiFragment fragment;

    public NewsTabObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NameValue item;
        NewsMultiFragment newsMultiFragment = this.fragment;
        Outcome outcome = (Outcome) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        Preconditions.checkNotNull(newsMultiFragment, ByteStringDecoder.decode(new byte[0], 122));
        Preconditions.checkState(outcome, ByteStringDecoder.decode(new byte[0], 66));
        ((BaseNewsBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        boolean z = true;
        if (outcome.isSuccess()) {
            List list2 = (List) outcome.value;
            if (list2 != null && !list2.isEmpty()) {
                z = false;
            }
            if (!z) {
                if (((BaseNewsBinding) newsMultiFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((BaseNewsBinding) newsMultiFragment.getBinding()).recyclerView.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.NewsPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                pagerAdapter.items = list2;
                pagerAdapter.notifyDataSetChanged();
                // Give every tab a custom NewsTabView showing the item's title
                int tabCount = ((BaseNewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        TabLayout.Tab tabAt = ((BaseNewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<NameValue> list3 = newsMultiFragment.getPagerAdapter().items;
                            if (list3 == null) {
                                item = null;
                            } else {
                                item = list3.get(i);
                            }
                            if (item != null) {
                                tabAt.oO0Oo00o(item.key);
                                SdkConstants sdkConstants = SdkConstants.EMPTY;
                                Context requireContext = newsMultiFragment.requireContext();
                                Preconditions.checkState(requireContext, StringDecoder.decode(new byte[0], 94));
                                Preconditions.checkNotNull(requireContext, ByteStringDecoder.decode(new byte[0], 216));
                                Preconditions.checkNotNull(item, StringDecoder.decode(new byte[0], 235));
                                NewsTabView newsTabView = new NewsTabView(requireContext, null, 0, 6);
                                newsTabView.setText(item.key);
                                TabDelegate tabDelegate = newsTabView.tabDelegate;
                                tabDelegate.textSize = 18.0f;
                                tabDelegate.maxLines = 1;
                                tabDelegate.textView.setTextSize(1, tabDelegate.scale * 18.0f);
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, Colors.news_color_tab));
                                tabAt.customView = newsTabView;
                                tabAt.oOOoo0O0();
                            }
                        }
                        if (i2 < tabCount) {
                            i = i2;
                        } else {
                            return;
                        }
                    }
                }
            } else {
                Collection collection = newsMultiFragment.getPagerAdapter().items;
                if (collection == null || collection.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    ((BaseNewsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            Collection collection2 = newsMultiFragment.getPagerAdapter().items;
            if (collection2 == null || collection2.isEmpty()) {
                z = false;
            }
            if (!z) {
                ((BaseNewsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decode(new byte[0], 239), 0).show();
        }
    }
}
