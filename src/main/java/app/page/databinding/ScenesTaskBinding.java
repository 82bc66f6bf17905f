/*
 * Binds the scene pop-up's step page: bind finds the title text and step list by id and casts
 * them, and inflate builds the layout first.
 */
package app.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of nf_fragment_scenes_task: the scene pop-up's title line and its list of steps. */
public class ScenesTaskBinding extends ViewDataBinding {

  public final TextView textView;
  public final RecyclerView recyclerView;

  public ScenesTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  public static ScenesTaskBinding bind(View view) {
    // A missing id leaves the field null; a different view class there throws ClassCastException.
    return new ScenesTaskBinding(null, view, 0,
        (TextView) view.findViewById(R.id.textView),
        (RecyclerView) view.findViewById(R.id.recyclerView));
  }

  public static ScenesTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Attaching after inflating keeps bind on the page root, and a null parent skips the add.
    View view = inflater.inflate(R.layout.nf_fragment_scenes_task, parent, false);
    if (attach && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }
}
