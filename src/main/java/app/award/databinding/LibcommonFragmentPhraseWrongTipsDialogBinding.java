/*
 * Binds the phrase wrong tips dialog layout, which has a countdown, a close button, a confirm
 * button and an ad container. The views are looked up by id in the constructor, and inflate builds
 * the layout and can attach it before wrapping it.
 */
package app.award.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.R;

/** Binding of libcommon_fragment_phrase_wrong_tips_dialog. */
public class LibcommonFragmentPhraseWrongTipsDialogBinding extends ViewDataBinding {

    public final TextView countdown;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final FrameLayout adContainer;

    public LibcommonFragmentPhraseWrongTipsDialogBinding(Object component, View root) {
        super(component, root, 0);
        // Each lookup yields null rather than throwing when the layout has no such id.
        countdown = root.findViewById(R.id.countdown);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static LibcommonFragmentPhraseWrongTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root itself is wrapped; attachToParent with a
        // null parent throws when adding.
        View root = inflater.inflate(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LibcommonFragmentPhraseWrongTipsDialogBinding(null, root);
    }
}
