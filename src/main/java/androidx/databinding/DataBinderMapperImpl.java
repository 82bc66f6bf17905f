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
        if (layoutId == R.layout.news_layout_error) {
            return new app.databinding.ImageTextBinding(null, view);
        }
        if (layoutId == R.layout.base_item_ad) {
            return new app.databinding.AdBinding(null, view);
        }
        if (layoutId == R.layout.base_item_author) {
            return new app.databinding.ItemAuthorBinding(null, view);
        }
        if (layoutId == R.layout.base_layout_loading) {
            return new app.databinding.LoadingBinding(null, view);
        }
        if (layoutId == R.layout.base_fragment_news) {
            return new app.databinding.NewsFragmentBinding(null, view);
        }
        if (layoutId == R.layout.ec__layout_empty_screen) {
            return app.page.databinding.AppInfoHelper.bind(view);
        }
        if (layoutId == R.layout.kits_item_tab) {
            return app.kits.tab.ui.databinding.TabItemBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/news_layout_error_0": return R.layout.news_layout_error;
            case "layout/base_item_ad_0": return R.layout.base_item_ad;
            case "layout/base_item_author_0": return R.layout.base_item_author;
            case "layout/base_layout_loading_0": return R.layout.base_layout_loading;
            case "layout/base_fragment_news_0": return R.layout.base_fragment_news;
        }
        return 0;
    }

    /** The container module's mapper (its titled container screen), the cleanup module's (its rows), the news module's (article page, Pangle tab) the scenes module's (scene pages) and the Wi-Fi pages'; then the home page's module (module_mirorio) and the app's own module (the Wi-Fi vest), whose mapper chains the other modules' mappers. */
    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        return java.util.Arrays.asList(new module.open.container.DataBinderMapperImpl(),
                new app.cleanup.DataBinderMapperImpl(), new com.news.feed.app.DataBinderMapperImpl(),
                new com.mc.cpyr.lib_common.databinding.RewardsBinderMapper(),
                new com.vellafen.sceneslib.DataBinderMapperImpl(), new app.wifi.DataBinderMapperImpl(),
                new com.mc.cpyr.module_mirorio.DataBinderMapperImpl(), new com.vellafen.vest.green23wifi.DataBinderMapperImpl());
    }
}
