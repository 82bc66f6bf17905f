/*
 * Abstract base holding seven views of the media preview: back, bottom bar, delete and resume
 * texts, position tip, total size and pager. It finds nothing itself; a subclass passes the views
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of the media preview layout, as its binding's base. */
public abstract class DataBindingBase extends ViewDataBinding {
    public final RelativeLayout back;
    public final LinearLayout bottomLayout;
    public final TextView deleteMedia;
    public final TextView positionTip;
    public final TextView resumeMedia;
    public final TextView sizeTotal;
    public final ViewPager2 viewPager;

    public DataBindingBase(Object obj, View view, int i, RelativeLayout back, LinearLayout bottomLayout, TextView deleteMedia, TextView positionTip, TextView resumeMedia, TextView sizeTotal, ViewPager2 viewPager) {
        // obj, view and i go to ViewDataBinding as the binding component, the root view and the
        // count of observed local fields.
        super(obj, view, i);
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.deleteMedia = deleteMedia;
        this.positionTip = positionTip;
        this.resumeMedia = resumeMedia;
        this.sizeTotal = sizeTotal;
        this.viewPager = viewPager;
    }
}
