/*
 * Gives typed access to the text size dialog: inflate builds the layout and bind looks up the size
 * labels, the seek bar and the confirm button by id. The binding has no variables and observes
 * nothing.
 */
package app.ui.module.quavilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of dialog_choose_text_scale: the three size labels, the three-step bar and the confirm button. */
public class DialogChooseTextScaleBinding extends ViewDataBinding {

  public final TextView small;
  public final TextView medium;
  public final TextView large;
  public final SeekBar seekBar;
  public final TextView confirmButton;

  public DialogChooseTextScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView small, TextView medium, TextView large, SeekBar seekBar, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.small = small;
    this.medium = medium;
    this.large = large;
    this.seekBar = seekBar;
    this.confirmButton = confirmButton;
  }

  public static DialogChooseTextScaleBinding bind(View view) {
    // Each lookup is cast explicitly: a view of another class under that id throws
    // ClassCastException, an absent id leaves the field null.
    return new DialogChooseTextScaleBinding(null, view, 0,
        (TextView) view.findViewById(R.id.small),
        (TextView) view.findViewById(R.id.medium),
        (TextView) view.findViewById(R.id.large),
        (SeekBar) view.findViewById(R.id.seek_bar),
        (TextView) view.findViewById(R.id.confirm_button));
  }

  public static DialogChooseTextScaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated with attachToRoot false so the binding's root is always the new layout; it is added
    // to parent by hand only when attach is true and parent is not null, so attach with a null
    // parent returns a detached view.
    View view = inflater.inflate(R.layout.dialog_choose_text_scale, parent, false);
    if (attach && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }
}
