package app.cleanup;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.cleanup.scenes.databinding.SceneItemHomeFooterBinding;
import app.cleanup.scenes.databinding.SceneItemTaskBinding;
import app.cleanup.scenes.databinding.SceneItemWifiDeviceDetailBinding;
import app.cleanup.feature.databinding.SecurityCheckItemViews;
import app.cleanup.feature.databinding.WifiDeviceItemViews;
import app.cleanup.ui.databinding.DelayRowBinding;
import app.ui.binding.CleanupRecycledBinding;
import com.app.gallery.databinding.CleanupxItemRecycledBinding;
import app.main.cleanup.databinding.CleanupxItemGalleryPreviewBinding;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** The cleanup module's binding mapper: the binding of each of its row layouts, by layout id or root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.scenes_item_home_footer) {
            return SceneItemHomeFooterBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_task) {
            return SceneItemTaskBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_wifi_device_detail) {
            return SceneItemWifiDeviceDetailBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_wifi_device) {
            return WifiDeviceItemViews.bind(view);
        }
        if (layoutId == R.layout.scenes_item_security_check) {
            return SecurityCheckItemViews.bind(view);
        }
        if (layoutId == R.layout.scenes_item_host_delay) {
            return DelayRowBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_fragment_recycled) {
            return CleanupRecycledBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_recycled) {
            return CleanupxItemRecycledBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_gallery_preview) {
            return CleanupxItemGalleryPreviewBinding.bind(view);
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
            case "layout/scenes_item_home_footer_0": return R.layout.scenes_item_home_footer;
            case "layout/scenes_item_task_0": return R.layout.scenes_item_task;
            case "layout/scenes_item_wifi_device_detail_0": return R.layout.scenes_item_wifi_device_detail;
            case "layout/scenes_item_wifi_device_0": return R.layout.scenes_item_wifi_device;
            case "layout/scenes_item_security_check_0": return R.layout.scenes_item_security_check;
            case "layout/scenes_item_host_delay_0": return R.layout.scenes_item_host_delay;
            case "layout/cleanupx_fragment_recycled_0": return R.layout.cleanupx_fragment_recycled;
            case "layout/cleanupx_item_recycled_0": return R.layout.cleanupx_item_recycled;
            case "layout/cleanupx_item_gallery_preview_0": return R.layout.cleanupx_item_gallery_preview;
        }
        return 0;
    }
}
