/*
 * Turns a layout id into its binding for the cleanup module's rows and pages, and turns a root
 * view's layout tag back into that id. getLayoutId reads a tag such as
 * "layout/cleanup_item_menu_0" and returns the R.layout id; getDataBinder takes that id with the
 * view and calls the matching class's static bind. Both methods cover the same 29 layouts; an
 * unknown id gives null and an unknown tag gives 0.
 */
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
import app.main.cleanup.databinding.CleanupxItemGalleryBinding;
import app.main.cleanup.databinding.CleanupxItemBucketBinding;
import app.ui.binding.AlbumGuideBinding;
import com.cleaner.cleanup.databinding.CleanupActivityCyleLorBinding;
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding;
import app.clean.cleanup.databinding.CyleLorBinding;
import com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding;
import app.clean.cleanup.databinding.FragmentCleanBinding;
import app.clean.main.databinding.CleanupFragmentDocumentSortCleanBinding;
import app.cleanup.res.databinding.CleanupItemMediaCatogryBinding;
import app.feature.databinding.CleanupItemMediaChildBinding;
import app.res.databinding.TaskDataResponse;
import app.cleanup.res.databinding.CleanupItemJunkClassifyBinding;
import app.cleanup.res.databinding.CleanupTxJunkContainerBinding;
import app.cleanup.res.databinding.HeaderBinding;
import app.feature.databinding.CleanupItemMenuBinding;
import com.vellafen.module.tx.databinding.CleanupFragmentTxCleanBinding;
import app.cleanup.databinding.JunkDetailBinding;
import app.cleanup.databinding.LandingGuideBinding;
import app.cleanup.feature.databinding.JunkDetailItemViews;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** The cleanup module's binding mapper: the binding of each of its row layouts, by layout id or root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Tests the id against each known layout in turn and returns the first match's bind(view); the
     * component argument is passed to none of them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Junk detail group row: the binding only finds its views, and its group is given
        // afterward through setBind.
        if (layoutId == R.layout.cleanup_item_junk_detail_parent) {
            return JunkDetailBinding.bind(view);
        }
        // Junk detail child row: the returned binding's bind(ToggleBinding) sets the entry and its
        // check box state.
        if (layoutId == R.layout.cleanup_item_junk_detail_child) {
            return JunkDetailItemViews.bind(view);
        }
        // Landing guide row: icon, subtitle, description and action button found by id, with no
        // data variable.
        if (layoutId == R.layout.scenes_item_landing_guide) {
            return LandingGuideBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_home_footer) {
            return SceneItemHomeFooterBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_task) {
            return SceneItemTaskBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_item_wifi_device_detail) {
            return SceneItemWifiDeviceDetailBinding.bind(view);
        }
        // The Wi-Fi device row binding holds a single value view.
        if (layoutId == R.layout.scenes_item_wifi_device) {
            return WifiDeviceItemViews.bind(view);
        }
        // Security check row: the binding's bind(TypedItem) shows the item's label.
        if (layoutId == R.layout.scenes_item_security_check) {
            return SecurityCheckItemViews.bind(view);
        }
        if (layoutId == R.layout.scenes_item_host_delay) {
            return DelayRowBinding.bind(view);
        }
        // cleanupx_fragment_recycled is a whole page, though it sits among the row layouts.
        if (layoutId == R.layout.cleanupx_fragment_recycled) {
            return CleanupRecycledBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_recycled) {
            return CleanupxItemRecycledBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_gallery_preview) {
            return CleanupxItemGalleryPreviewBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_gallery) {
            return CleanupxItemGalleryBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_item_bucket) {
            return CleanupxItemBucketBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_dialog_album_guide) {
            return AlbumGuideBinding.bind(view);
        }
        // cleanup_activity_media_clean and cleanup_fragment_media_clean differ only in activity
        // and fragment; the fragment layout maps to CyleLorBinding below.
        if (layoutId == R.layout.cleanup_activity_media_clean) {
            return CleanupActivityCyleLorBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_fragment_img_clean) {
            return CleanupFragmentImgCleanBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_fragment_media_clean) {
            return CyleLorBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_fragment_video_clean) {
            return CleanupFragmentVideoCleanBinding.bind(view);
        }
        // The document clean page maps to FragmentCleanBinding, whose name does not follow the
        // layout's.
        if (layoutId == R.layout.cleanup_fragment_document_clean) {
            return FragmentCleanBinding.bind(view);
        }
        // A single document list page, bound with its list, footer and empty icon.
        if (layoutId == R.layout.cleanup_fragment_document_sort_clean) {
            return CleanupFragmentDocumentSortCleanBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_item_media_catogry) {
            return CleanupItemMediaCatogryBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_item_media_child) {
            return CleanupItemMediaChildBinding.bind(view);
        }
        // The document child row's binding class is TaskDataResponse.
        if (layoutId == R.layout.cleanup_item_child_document) {
            return TaskDataResponse.bind(view);
        }
        // The tx clean page, its header and its junk container are bound by three separate
        // classes.
        if (layoutId == R.layout.cleanup_fragment_tx_clean) {
            return CleanupFragmentTxCleanBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_tencent_clean_header) {
            return HeaderBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_tx_junk_container) {
            return CleanupTxJunkContainerBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_item_junk_classify) {
            return CleanupItemJunkClassifyBinding.bind(view);
        }
        if (layoutId == R.layout.cleanup_item_menu) {
            return CleanupItemMenuBinding.bind(view);
        }
        // No match among the listed layouts.
        return null;
    }

    /**
     * Layouts with several root views are not handled: every call returns null, whatever the id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root's tag, the layout path with a _0 suffix, to the layout id that getDataBinder
     * takes; every tag listed here names a layout that getDataBinder handles.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is replaced by an empty
        // tag, which no case matches and which falls through to 0.
        switch (tag == null ? "" : tag) {
            // Example: "layout/cleanup_item_junk_detail_parent_0" returns
            // R.layout.cleanup_item_junk_detail_parent, which getDataBinder then turns into a
            // JunkDetailBinding.
            case "layout/cleanup_item_junk_detail_parent_0": return R.layout.cleanup_item_junk_detail_parent;
            case "layout/cleanup_item_junk_detail_child_0": return R.layout.cleanup_item_junk_detail_child;
            case "layout/scenes_item_landing_guide_0": return R.layout.scenes_item_landing_guide;
            case "layout/scenes_item_home_footer_0": return R.layout.scenes_item_home_footer;
            case "layout/scenes_item_task_0": return R.layout.scenes_item_task;
            case "layout/scenes_item_wifi_device_detail_0": return R.layout.scenes_item_wifi_device_detail;
            case "layout/scenes_item_wifi_device_0": return R.layout.scenes_item_wifi_device;
            case "layout/scenes_item_security_check_0": return R.layout.scenes_item_security_check;
            case "layout/scenes_item_host_delay_0": return R.layout.scenes_item_host_delay;
            case "layout/cleanupx_fragment_recycled_0": return R.layout.cleanupx_fragment_recycled;
            case "layout/cleanupx_item_recycled_0": return R.layout.cleanupx_item_recycled;
            case "layout/cleanupx_item_gallery_preview_0": return R.layout.cleanupx_item_gallery_preview;
            // The cases are not in getDataBinder's order; a layout added to one method needs its
            // own entry in the other.
            case "layout/cleanup_fragment_tx_clean_0": return R.layout.cleanup_fragment_tx_clean;
            case "layout/cleanup_tencent_clean_header_0": return R.layout.cleanup_tencent_clean_header;
            case "layout/cleanup_tx_junk_container_0": return R.layout.cleanup_tx_junk_container;
            case "layout/cleanup_item_junk_classify_0": return R.layout.cleanup_item_junk_classify;
            case "layout/cleanup_item_menu_0": return R.layout.cleanup_item_menu;
            case "layout/cleanupx_item_gallery_0": return R.layout.cleanupx_item_gallery;
            case "layout/cleanupx_item_bucket_0": return R.layout.cleanupx_item_bucket;
            case "layout/cleanupx_dialog_album_guide_0": return R.layout.cleanupx_dialog_album_guide;
            case "layout/cleanup_activity_media_clean_0": return R.layout.cleanup_activity_media_clean;
            case "layout/cleanup_fragment_img_clean_0": return R.layout.cleanup_fragment_img_clean;
            case "layout/cleanup_fragment_media_clean_0": return R.layout.cleanup_fragment_media_clean;
            case "layout/cleanup_fragment_video_clean_0": return R.layout.cleanup_fragment_video_clean;
            case "layout/cleanup_fragment_document_clean_0": return R.layout.cleanup_fragment_document_clean;
            case "layout/cleanup_fragment_document_sort_clean_0": return R.layout.cleanup_fragment_document_sort_clean;
            case "layout/cleanup_item_media_catogry_0": return R.layout.cleanup_item_media_catogry;
            case "layout/cleanup_item_media_child_0": return R.layout.cleanup_item_media_child;
            case "layout/cleanup_item_child_document_0": return R.layout.cleanup_item_child_document;
        }
        // 0 is never a valid resource id, so it stands for an unknown or missing tag.
        return 0;
    }
}
