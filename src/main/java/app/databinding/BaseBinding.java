/*
 * Base for the ad item binding. It holds the ad button text, the logo, the title and the frame
 * that receives the ad view, all passed in by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of the ad item layout, as its binding's base. */
public abstract class BaseBinding extends ViewDataBinding {
    public final TextView adBtnTv;
    public final ImageView adLogoIv;
    public final TextView adTitleTv;
    public final FrameLayout containerLayout;

    /**
     * Each field is assigned once here from views the subclass has already found.
     */
    public BaseBinding(Object obj, View view, int i, TextView adBtnTv, ImageView adLogoIv, TextView adTitleTv, FrameLayout containerLayout) {
        super(obj, view, i);
        this.adBtnTv = adBtnTv;
        this.adLogoIv = adLogoIv;
        this.adTitleTv = adTitleTv;
        this.containerLayout = containerLayout;
    }
}
