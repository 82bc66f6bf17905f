/*
 * Maps the scenes module's layouts to their binding classes in two steps: getLayoutId turns a root
 * view's tag into a layout id, and getDataBinder turns that id into a binding by calling the
 * matching class's bind on the given view. Both methods list the same 22 layouts in the same
 * order, so a new layout has to be added to each. Anything not listed yields null or 0, and the
 * mapper keeps no state.
 */
package com.vellafen.sceneslib;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.clean.scenes.databinding.LandingContentReportBinding;
import app.clean.scenes.databinding.ScenesFragmentLandingContentNewsBinding;
import app.main.scenes.databinding.LandingHeaderReportBinding;
import app.main.scenes.databinding.TaskFragmentBinding;
import app.scenes.anim.SceneAnimBinding;
import app.scenes.databinding.LandingHeaderCleanBinding;
import app.scenes.databinding.LandingHeaderDefaultBinding;
import app.scene.lib.databinding.FragmentToolsBinding;
import app.tools.databinding.ToolMenuItemBinding;
import app.scenes.databinding.CoolDownBinding;
import app.scenes.lib.databinding.SecurityCheckBinding;
import app.lib.scenes.databinding.ScenesFragmentSignalBoostBinding;
import app.lib.scenes.databinding.FragmentBinding;
import com.cleaner.scenes.databinding.EnvelopeHeaderBinding;
import com.cleaner.scenes.databinding.ScenesFragmentLandingHeaderOneKeyCleanBinding;
import app.scenes.core.databinding.LandingNewsBinding;
import com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding;
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding;
import app.lib.scenes.databinding.OneKeyCleanBinding;
import app.scenes.databinding.FragmentNetworkTestBinding;
import app.scenes.lib.databinding.NetworkCheckBinding;
import com.vellafen.sceneslib.databinding.CleanupFragmentJunkDetailBinding;
import net.pqzandroidjqh.vtctsfun.cum.R;

/** The scenes module's binding mapper: the binding of each of its page layouts, by layout id or root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Tests the id against each layout in turn and binds the first match; the component argument
     * is ignored. The view is passed to bind as is, so it must be the root of the named layout, or
     * the child lookups find the wrong views or none. Binding class names do not always follow the
     * layout names, so these pairs are the only link between them, and if two layouts ever shared
     * an id the earlier branch would always win.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.cleanup_fragment_junk_detail) {
            return CleanupFragmentJunkDetailBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_scenes_anim) {
            return SceneAnimBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_task) {
            return TaskFragmentBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_default) {
            return LandingHeaderDefaultBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
            return LandingHeaderCleanBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_report) {
            return LandingHeaderReportBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_content_report) {
            return LandingContentReportBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_content_news) {
            return ScenesFragmentLandingContentNewsBinding.bind(view);
        }
        // Two cleanupx layouts are resolved by this scenes mapper as well, in the same way as
        // every other entry.
        if (layoutId == R.layout.cleanupx_fragment_tools) {
            return FragmentToolsBinding.bind(view);
        }
        if (layoutId == R.layout.cleanupx_tools_item_menu) {
            return ToolMenuItemBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_cool_down) {
            return CoolDownBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_security_check) {
            return SecurityCheckBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_signal_boost) {
            return ScenesFragmentSignalBoostBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_envelope_test) {
            return ScenesFragmentEnvelopeTestBinding.bind(view);
        }
        // The envelope header layout binds to EnvelopeHeaderBinding, whose name drops the layout's
        // prefix, so this pair is the only place that links the two.
        if (layoutId == R.layout.scenes_fragment_landing_header_envelope) {
            return EnvelopeHeaderBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_one_key_clean) {
            return ScenesFragmentLandingHeaderOneKeyCleanBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_news) {
            return LandingNewsBinding.bind(view);
        }
        // Example: R.layout.scenes_fragment_junk fails the seventeen tests above and lands here,
        // where it is bound by FragmentBinding.
        if (layoutId == R.layout.scenes_fragment_junk) {
            return FragmentBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_network_test) {
            return FragmentNetworkTestBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_network_check) {
            return NetworkCheckBinding.bind(view);
        }
        // The hotspot layout is the one entry named as a layout rather than a fragment; it is
        // bound like the rest, by a bind that finds its views by id.
        if (layoutId == R.layout.scenes_layout_ap_share) {
            return ScenesLayoutApShareBinding.bind(view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) {
            return OneKeyCleanBinding.bind(view);
        }
        // Reached for any id not listed above, including 0, which getLayoutId returns for an
        // unknown tag.
        return null;
    }

    /**
     * No layout here is bound from several root views, so this overload returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reads a root view's tag of the form layout/<layout name>_0 and returns that layout's id; the
     * match is exact and case-sensitive.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null becomes the empty string,
        // which matches no case and falls through to 0.
        switch (tag == null ? "" : tag) {
            // Example: "layout/cleanup_fragment_junk_detail_0" returns
            // R.layout.cleanup_fragment_junk_detail, which getDataBinder then binds with
            // CleanupFragmentJunkDetailBinding; the same name ending in _1 matches nothing.
            case "layout/cleanup_fragment_junk_detail_0": return R.layout.cleanup_fragment_junk_detail;
            case "layout/scenes_fragment_scenes_anim_0": return R.layout.scenes_fragment_scenes_anim;
            case "layout/scenes_fragment_task_0": return R.layout.scenes_fragment_task;
            case "layout/scenes_fragment_landing_header_default_0": return R.layout.scenes_fragment_landing_header_default;
            case "layout/scenes_fragment_landing_header_clean_0": return R.layout.scenes_fragment_landing_header_clean;
            case "layout/scenes_fragment_landing_header_report_0": return R.layout.scenes_fragment_landing_header_report;
            case "layout/scenes_fragment_landing_content_report_0": return R.layout.scenes_fragment_landing_content_report;
            case "layout/scenes_fragment_landing_content_news_0": return R.layout.scenes_fragment_landing_content_news;
            case "layout/cleanupx_fragment_tools_0": return R.layout.cleanupx_fragment_tools;
            case "layout/cleanupx_tools_item_menu_0": return R.layout.cleanupx_tools_item_menu;
            case "layout/scenes_fragment_cool_down_0": return R.layout.scenes_fragment_cool_down;
            case "layout/scenes_fragment_security_check_0": return R.layout.scenes_fragment_security_check;
            case "layout/scenes_fragment_signal_boost_0": return R.layout.scenes_fragment_signal_boost;
            case "layout/scenes_fragment_envelope_test_0": return R.layout.scenes_fragment_envelope_test;
            case "layout/scenes_fragment_landing_header_envelope_0": return R.layout.scenes_fragment_landing_header_envelope;
            case "layout/scenes_fragment_landing_header_one_key_clean_0": return R.layout.scenes_fragment_landing_header_one_key_clean;
            case "layout/scenes_fragment_landing_news_0": return R.layout.scenes_fragment_landing_news;
            case "layout/scenes_fragment_junk_0": return R.layout.scenes_fragment_junk;
            case "layout/scenes_fragment_network_test_0": return R.layout.scenes_fragment_network_test;
            case "layout/scenes_fragment_network_check_0": return R.layout.scenes_fragment_network_check;
            case "layout/scenes_layout_ap_share_0": return R.layout.scenes_layout_ap_share;
            case "layout/scenes_fragment_landing_content_one_key_clean_0": return R.layout.scenes_fragment_landing_content_one_key_clean;
        }
        // 0 stands for no layout; when passed on to getDataBinder it matches no branch and gives
        // null.
        return 0;
    }
}
