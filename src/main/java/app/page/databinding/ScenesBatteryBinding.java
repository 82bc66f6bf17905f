/*
 * Binds the scene pop-up teaser layout: bind finds its six views by id and casts each to the
 * declared type, and inflate builds the layout first. The public constructor also accepts views
 * resolved elsewhere.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of scenes_battery: the scene pop-up teaser's icon, title, text, action and second buttons. */
public class ScenesBatteryBinding extends ViewDataBinding {

  public final FrameLayout clContainer;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final Button btnAction;
  public final Button btnSecond;

  public ScenesBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clContainer, ImageView ivIcon, TextView tvTitle, TextView tvContent, Button btnAction,
      Button btnSecond) {
    // The parent constructor runs first; each view is then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnAction = btnAction;
    this.btnSecond = btnSecond;
  }

  public static ScenesBatteryBinding bind(View view) {
    // An absent id yields null, and a view of a different class throws ClassCastException at the
    // cast.
    return new ScenesBatteryBinding(null, view, 0,
        (FrameLayout) view.findViewById(R.id.cl_container),
        (ImageView) view.findViewById(R.id.iv_icon),
        (TextView) view.findViewById(R.id.tv_title),
        (TextView) view.findViewById(R.id.tv_content),
        (Button) view.findViewById(R.id.btn_action),
        (Button) view.findViewById(R.id.btn_second));
  }

  public static ScenesBatteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach,
      Object bindingComponent) {
    // Inflating unattached keeps bind on the teaser's own root; addView then attaches it, skipped
    // when parent is null.
    View view = inflater.inflate(R.layout.scenes_battery, parent, false);
    if (attach && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }
}
