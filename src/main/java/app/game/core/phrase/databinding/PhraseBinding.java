/*
 * Holds typed references to the idiom game page's views, looked up once by id when the binding is
 * made. inflate builds the layout without attaching, adds it to the parent only when asked, then
 * goes through bind, which can also wrap an already inflated view.
 */
package app.game.core.phrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

import app.game.core.phrase.R;

/** Binding of the idiom game page (game_phrase_fragment_phrase): toolbar, counters, grid, answers, reward button, ad slot. */
public class PhraseBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final CommonHeaderToolbar toolbar;
    public final TextView countView;
    public final TextView quotaView;
    public final RecyclerView phraseList;
    public final RecyclerView answerList;
    public final LinearLayout rewardButton;
    public final ImageView goldView;
    public final TextView remainingView;
    public final FrameLayout adContainer;

    protected PhraseBinding(View root) {
        super(null, root, 0);
        // The cast needs the layout's root to be a FrameLayout; any other root throws
        // ClassCastException here.
        this.container = (FrameLayout) root;
        // findViewById returns null for an id the layout lacks, so these fields can be null
        // instead of failing at bind time.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.countView = root.findViewById(R.id.count_view);
        this.quotaView = root.findViewById(R.id.quota_view);
        this.phraseList = root.findViewById(R.id.phrase_list);
        this.answerList = root.findViewById(R.id.answer_list);
        this.rewardButton = root.findViewById(R.id.reward_button);
        this.goldView = root.findViewById(R.id.gold_view);
        this.remainingView = root.findViewById(R.id.remaining_view);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static PhraseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_phrase_fragment_phrase, parent, false);
        // parent must be non-null when attachToParent is true; inflating against the parent first
        // gives the view that parent's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhraseBinding bind(View view) {
        return new PhraseBinding(view);
    }
}
