/*
 * Finds the result page's animation and two label views by id once and holds them as final fields;
 * inflate builds the page from nf_fragment_scenes_result and hands its root to bind.
 */
package app.feature.scenes.display.generated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of nf_fragment_scenes_result: the scene pop-up's result page (an animation over its two result lines). */
public class LayoutIds extends ViewDataBinding {

  public final LottieAnimationView animationView;
  public final TextView negativeLabelText;
  public final TextView neutralLabelText;

  public LayoutIds(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView negativeLabelText, TextView neutralLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.negativeLabelText = negativeLabelText;
    this.neutralLabelText = neutralLabelText;
  }

  public static LayoutIds bind(View view) {
    // No binding component and zero observable fields; each cast matches the view type its field
    // declares.
    return new LayoutIds(null, view, 0,
        (LottieAnimationView) view.findViewById(R.id.animationView),
        (TextView) view.findViewById(R.id.negativeLabelText),
        (TextView) view.findViewById(R.id.neutralLabelText));
  }

  public static LayoutIds inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached and added by hand, so bind always gets the page's own root; attach is
    // ignored when parent is null, rather than throwing.
    View view = inflater.inflate(R.layout.nf_fragment_scenes_result, parent, false);
    if (attach && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }
}
