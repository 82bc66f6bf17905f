/*
 * Holds the views of the es_content_ad_view ad card for a subclass, which finds them and passes
 * them to the protected constructor.
 */
package app.page.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tz.gg.zz.popup.view.IconImageView;
import com.vellafen.admodule.ui.CompatRecycledImageView;

/**
 * Binding of es_content_ad_view: an ad card's slot, logo, icons, title, description and button. (The binding
 * named ContentAdViewBinding in this package is content_ad_view's, another layout.)
 */
public abstract class EsContentAdViewBinding extends ViewDataBinding {

  public final Button adBtn;

  public final FrameLayout adLayout;

  public final TextView descTv;

  public final IconImageView iconIV;

  /**
   * iconIV and iconIv differ only in case and hold different views, an IconImageView and a
   * ShapeableImageView.
   */
  public final ShapeableImageView iconIv;

  public final CompatRecycledImageView logo;

  public final TextView titleTv;

  protected EsContentAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button adBtn, FrameLayout adLayout, TextView descTv, IconImageView iconIV,
      ShapeableImageView iconIv, CompatRecycledImageView logo, TextView titleTv) {
    // The parent constructor runs first; the views are then stored exactly as given, with no null
    // or type checks beyond their declared types.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBtn = adBtn;
    this.adLayout = adLayout;
    this.descTv = descTv;
    this.iconIV = iconIV;
    this.iconIv = iconIv;
    this.logo = logo;
    this.titleTv = titleTv;
  }
}
