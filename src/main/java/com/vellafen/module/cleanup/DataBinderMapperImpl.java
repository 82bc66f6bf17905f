/*
 * Resolves Android data binding requests for seven layouts that this module owns. A static
 * SparseIntArray turns each layout resource id into a local case number. getDataBinder switches on
 * that number, checks the root view's tag against a decoded expected string, and then builds or
 * binds the matching binding class; it throws when the tag is missing or different. getLayoutId
 * works in the other direction, turning a tag string into a layout id through the nested lookup
 * map. collectDependencies lists mappers from other modules so the framework can consult them for
 * layouts not handled here.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import core.text.TextDecoder;

import app.common.messages.builder.MessageBuilder;
import app.common.text.codec.bytes.ByteStringDecoder;
import app.feature.cleanup.res.databinding.ApiService;
import app.cleanup.databinding.CleanupItemPointBinding;
import app.module.cleanup.lib.databinding.FragmentPointBinding;
import app.feature.cleanup.res.databinding.PointToolBinding;
import app.feature.cleanup.res.databinding.AppManagerBinding;
import app.feature.cleanup.res.databinding.OneTimeWorkRequest;
import app.feature.cleanup.res.databinding.ToastUtils;
import app.feature.cleanup.res.AppListState;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as meaning the layout is not handled by this mapper.
     */
    private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

    private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

    private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

    private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

    private static final int LAYOUT_CLEANUPITEMPOINT = 7;

    // Maps layout resource ids to the local case numbers used in getDataBinder
    public static final SparseIntArray layoutCodes = new SparseIntArray(7);

    static {
        // Filled once in the static initializer, before any getDataBinder call can read it. The
        // seven puts match the initial capacity of 7, so the array never grows.
        layoutCodes.put(AppListState.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
        layoutCodes.put(AppListState.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
        layoutCodes.put(AppListState.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
        layoutCodes.put(AppListState.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
        layoutCodes.put(AppListState.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
        layoutCodes.put(AppListState.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
        layoutCodes.put(AppListState.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 28 equals the number of mappers added below, so the list is never
        // resized.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.gallery.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not registered above, such as one from a dependency module, yields 0, skips
        // the whole block and falls through to the final null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The generated binding classes need the tag to confirm which layout variant was
            // inflated, so a null tag is rejected before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                String message = ByteStringDecoder.decode(new byte[]{}, 90);
                throw new RuntimeException(message);
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
                    // Calls equals on the decoded String rather than on the tag. A tag of any
                    // other type therefore never matches and falls through to the throw below.
                    if(TextDecoder.decode(new byte[]{}, 129).equals(tag)) {
                        return new AppManagerBinding(bindingComponent, view);
                    }
                    // The unmatched tag goes to MessageBuilder together with a fresh builder, so
                    // the exception text is formed from decoded text and the actual tag value.
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 158, builder, tag));
                }
                case  LAYOUT_CLEANUPFRAGMENTPOINT: {
                    if(TextDecoder.decode(new byte[]{}, 195).equals(tag)) {
                        // Uses the binding's static bind(view) instead of a constructor, so
                        // bindingComponent is not passed on for this layout.
                        return FragmentPointBinding.bind(view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.concatDecoded(new byte[]{}, 171, builder, tag));
                }
                case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
                    if(ByteStringDecoder.decode(new byte[]{}, 46).equals(tag)) {
                        // Same pattern as the first case: the tag must equal the decoded string,
                        // otherwise an IllegalArgumentException is thrown.
                        return new PointToolBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.concatDecoded(new byte[]{}, 35, builder, tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
                    if(ByteStringDecoder.decode(new byte[]{}, 242).equals(tag)) {
                        // The binding constructed for the app-size item layout gets both the
                        // component and the root view.
                        return new ApiService(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.concatDecoded(new byte[]{}, 233, builder, tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
                    if(ByteStringDecoder.decode(new byte[]{}, 45).equals(tag)) {
                        // For the install-time item layout, the constructor receives the component
                        // and the root view once the tag check passes.
                        return new OneTimeWorkRequest(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 142, builder, tag));
                }
                case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
                    if(TextDecoder.decode(new byte[]{}, 147).equals(tag)) {
                        return new ToastUtils(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.appendDecoded(new byte[]{}, 58, builder, tag));
                }
                case  LAYOUT_CLEANUPITEMPOINT: {
                    if(ByteStringDecoder.decode(new byte[]{}, 102).equals(tag)) {
                        // Like the point fragment case, this calls bind(view) and does not use
                        // bindingComponent.
                        return CleanupItemPointBinding.bind(view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.concatDecoded(new byte[]{}, 132, builder, tag));
                }
            }
        }
        // Signals that this mapper has no binding for layoutId. Reached only when layoutCodes
        // returned 0, because every case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Guards views[0] below: a null or zero-length array returns null before any index is
        // read, so no ArrayIndexOutOfBoundsException can occur.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                String message = TextDecoder.decode(new byte[]{}, 227);
                throw new RuntimeException(message);
            }
        }
        // For a handled layout with a non-null tag, execution also ends here, because this method
        // has no case that builds a multi-view binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same not-found value the lookup gives for an unknown tag, so
        // callers see one result for both.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagIdLookup.tagIds.get(tag);
        // Guards the unboxing: a missing key gives null from the HashMap, which would throw if
        // unboxed directly, so it is mapped to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tags to layout resource ids
    public static class TagIdLookup {

        /**
         * Filled by the nested class's static initializer, which the JVM runs on first access,
         * here the first getLayoutId call. Each key is a decoded tag string; if two decoded keys
         * were equal, the later put would replace the earlier id.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(7);

        static {
            tagIds.put(ByteStringDecoder.decode(new byte[]{}, 188), AppListState.cleanup_fragment_app_manager_main);
            tagIds.put(ByteStringDecoder.decode(new byte[]{}, 219), AppListState.cleanup_fragment_point);
            tagIds.put(ByteStringDecoder.decode(new byte[]{}, 145), AppListState.cleanup_fragment_point_tool);
            tagIds.put(TextDecoder.decode(new byte[]{}, 86), AppListState.cleanup_item_app_manager_page_app_size);
            tagIds.put(ByteStringDecoder.decode(new byte[]{}, 70), AppListState.cleanup_item_app_manager_page_install_time);
            tagIds.put(ByteStringDecoder.decode(new byte[]{}, 11), AppListState.cleanup_item_app_manager_page_use_frequency);
            tagIds.put(TextDecoder.decode(new byte[]{}, 168), AppListState.cleanup_item_point);
        }
    }
}
