/*
 * Applies the outcome of loading news categories to the tabbed news screen. A successful non-empty
 * list becomes the pager's items, and the pager adapter is attached the first time. Then each tab
 * in the tab layout gets a custom single-line tab view titled with the matching item's key. An
 * empty success or a failure keeps any existing pages. It shows the error layout only when the
 * pager has no items yet, and a failure also shows a short toast.
 */
package app.news.multi;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.Collection;
import java.util.List;

import lib.text.ByteStringDecoder;
import androidx.lifecycle.Observer;
import app.textscale.TextScaler;

import runtime.jvm.checks.Preconditions;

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
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkParameterNotNull(newsMultiFragment, ByteStringDecoder.decode(new byte[0], 122));
        Preconditions.checkExpressionNotNull(outcome, ByteStringDecoder.decode(new byte[0], 66));
        ((BaseNewsBinding) newsMultiFragment.getBinding()).loadingPb.setVisibility(8);
        boolean z = true;
        // z starts true and is cleared only for a non-empty list, so in this branch !z means there
        // is data to show.
        if (outcome.isSuccess()) {
            List list2 = (List) outcome.getValue();
            if (list2 != null && !list2.isEmpty()) {
                z = false;
            }
            if (!z) {
                // The adapter is attached only once; later outcomes reuse it and only swap its
                // items.
                if (((BaseNewsBinding) newsMultiFragment.getBinding()).pager.getAdapter() == null) {
                    ((BaseNewsBinding) newsMultiFragment.getBinding()).pager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.NewsPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                // The pager's items are replaced by the new list, not merged with it.
                pagerAdapter.setItems(list2);
                pagerAdapter.notifyDataSetChanged();
                // Give every tab a custom NewsTabView showing the item's title
                int tabCount = ((BaseNewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        TabLayout.Tab tabAt = ((BaseNewsBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<NameValue> list3 = newsMultiFragment.getPagerAdapter().getItems();
                            if (list3 == null) {
                                item = null;
                            } else {
                                // get(i) needs the items list to hold at least as many entries as
                                // there are tabs.
                                item = list3.get(i);
                            }
                            if (item != null) {
                                tabAt.setText(item.getKey());
                                SdkConstants sdkConstants = SdkConstants.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                Preconditions.checkExpressionNotNull(requireContext, StringDecoder.decode(new byte[0], 94));
                                Preconditions.checkParameterNotNull(requireContext, ByteStringDecoder.decode(new byte[0], 216));
                                Preconditions.checkParameterNotNull(item, StringDecoder.decode(new byte[0], 235));
                                NewsTabView newsTabView = new NewsTabView(requireContext);
                                newsTabView.setText(item.getKey());
                                TextScaler tabDelegate = newsTabView.getTabDelegate();
                                tabDelegate.setBaseTextSize(18.0f);
                                tabDelegate.getTextView().setMaxLines(1);
                                // Unit 1 is scaled pixels. For example, a scale of 1.25 gives 1.25
                                // × 18 = 22.5sp, while the 18 base size is kept on the delegate.
                                tabDelegate.getTextView().setTextSize(1, tabDelegate.getScale() * 18.0f);
                                // Colours come from a colour state list, so the tab text can
                                // change with the tab's state.
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, Colors.news_color_tab));
                                tabAt.setCustomView(newsTabView);
                            }
                        }
                        // This do-while visits indices 0 to tabCount-1 and returns once the last
                        // tab is done.
                        if (i2 < tabCount) {
                            i = i2;
                        } else {
                            return;
                        }
                    }
                }
            } else {
                // Here the new list was empty, so z is still true. It is then cleared only when
                // the pager also has no items, and only then is the error layout shown (0 is
                // View.VISIBLE).
                Collection collection = newsMultiFragment.getPagerAdapter().getItems();
                if (collection == null || collection.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    ((BaseNewsBinding) newsMultiFragment.getBinding()).errorLayout.rootLayout.setVisibility(0);
                }
            }
        } else {
            // On failure the same rule applies: if earlier pages are present, they stay on screen
            // without the error layout.
            Collection collection2 = newsMultiFragment.getPagerAdapter().getItems();
            if (collection2 == null || collection2.isEmpty()) {
                z = false;
            }
            if (!z) {
                ((BaseNewsBinding) newsMultiFragment.getBinding()).errorLayout.rootLayout.setVisibility(0);
            }
            // Duration 0 is Toast.LENGTH_SHORT. The toast is shown on every failure, whether or
            // not the error layout was made visible.
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decode(new byte[0], 239), 0).show();
        }
    }
}
