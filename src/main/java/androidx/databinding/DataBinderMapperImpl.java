package androidx.databinding;

import android.view.View;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbarBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding;

/**
 * The app's root binding mapper, which a databinding build makes: gives DataBindingUtil the binding of each
 * layout that has one written.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.libcommon_view_toolbar) {
            return CommonHeaderToolbarBinding.bind(view);
        }
        if (layoutId == R.layout.libcommon_view_user_wallet) {
            return CommonUserWalletViewBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
