/*
 * Holds a menu row's static and animated icon views and the AuthInfo item set on it. setItem only
 * stores the item and triggers no view update here, so getItem returns whatever was last set, and
 * null before any call.
 */
package app.main.feature.mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.wechat.model.AuthInfo;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** Binding of a "mine" menu row (mine_item_menu): its static or animated icon, with its item variable. */
public class MineMenuViews extends ViewDataBinding {

    public final ImageView staticIcon;
    public final LottieAnimationView lottieIcon;

    protected AuthInfo mItem;

    public MineMenuViews(Object _bindingComponent, View _root, ImageView staticIcon, LottieAnimationView lottieIcon) {
        super(_bindingComponent, _root, 0);
        this.staticIcon = staticIcon;
        this.lottieIcon = lottieIcon;
    }

    public void setItem(AuthInfo item) {
        mItem = item;
    }

    public AuthInfo getItem() {
        return mItem;
    }

    /**
     * Either explicit cast throws ClassCastException if its id names a view of another type, and a
     * missing id yields null.
     */
    public static MineMenuViews bind(View view) {
        return new MineMenuViews(null, view, (ImageView) view.findViewById(R.id.static_icon),
                (LottieAnimationView) view.findViewById(R.id.lottie_icon));
    }
}
