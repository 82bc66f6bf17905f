/*
 * Holds the scene preview page's views for a subclass, which resolves them and passes them in
 * through the protected constructor.
 */
package app.page.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of a scene's preview page: title, description, list of what will be cleaned and the clean button. */
public abstract class FragmentScenesPreBinding extends ViewDataBinding {

  public final Button preCleanBtn;

  public final TextView preDescTv;

  public final RecyclerView preRecycler;

  public final TextView preTitleTv;

  public final ConstraintLayout rootLayout;

  /**
   * Nothing is looked up or checked here: each argument, null included, lands unchanged in its
   * field, and since preDescTv and preTitleTv are both TextViews, swapping them in a subclass call
   * still compiles.
   */
  protected FragmentScenesPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button preCleanBtn, TextView preDescTv, RecyclerView preRecycler, TextView preTitleTv,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preCleanBtn = preCleanBtn;
    this.preDescTv = preDescTv;
    this.preRecycler = preRecycler;
    this.preTitleTv = preTitleTv;
    this.rootLayout = rootLayout;
  }
}
