/*
 * Holds the hotspot header's four texts and the actionVisible flag. setActionVisible stores the
 * flag and immediately shows or removes the action text. getActionVisible returns the stored flag,
 * so it reflects the last set call even if the view's visibility was changed some other way.
 * inflate creates the layout unattached and then binds it.
 */
package app.scenes.model.ap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/**
 * Binding of the hotspot landing header (scenes_fragment_landing_header_ap): title, subtitle, hotspot status and the
 * action text, shown by the actionVisible variable.
 */
public class ApHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView actionText;

    /**
     * Starts as false, but the action text keeps its layout visibility until setActionVisible is
     * first called.
     */
    protected boolean mActionVisible;

    public ApHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView subtitleText, TextView statusText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    public void setActionVisible(boolean actionVisible) {
        mActionVisible = actionVisible;
        // GONE rather than INVISIBLE, so a hidden action text takes up no layout space.
        actionText.setVisibility(actionVisible ? View.VISIBLE : View.GONE);
    }

    public boolean getActionVisible() {
        return mActionVisible;
    }

    public static ApHeaderBinding bind(View view) {
        return new ApHeaderBinding(null, view, 0,
                (TextView) view.findViewById(R.id.title_text),
                (TextView) view.findViewById(R.id.subtitle_text),
                (TextView) view.findViewById(R.id.status_text),
                (TextView) view.findViewById(R.id.action_text));
    }

    public static ApHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.scenes_fragment_landing_header_ap, parent, false);
        // A null parent with attach true skips the add and returns an unattached binding.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }
}
