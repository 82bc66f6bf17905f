package app.common.lib.module;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** lib_common's bindings under the holder name its binding mapper imports them from (layouts the tree has no other binding of). */
public final class RedPacketGoldPresenter {

    private RedPacketGoldPresenter() {
    }

    /** Binding of libcommon_ad_render_banner_native: its root. */
    public static class AdRenderBannerBinding extends ViewDataBinding {

        public AdRenderBannerBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_dialog_award_double_red_packet: its root. */
    public static class DialogAwardDoubleRedPacketBinding extends ViewDataBinding {

        public DialogAwardDoubleRedPacketBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_dialog_award_red_packet: its root. */
    public static class DialogAwardRedPacketBinding extends ViewDataBinding {

        public DialogAwardRedPacketBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_dialog_card_reissue: its root. */
    public static class DialogCardReissueBinding extends ViewDataBinding {

        public DialogCardReissueBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_dialog_more_gold: its root. */
    public static class AdRewardFragment extends ViewDataBinding {

        public AdRewardFragment(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_dialog_un_red_packet: its root. */
    public static class DialogUnRedPacketBinding extends ViewDataBinding {

        public DialogUnRedPacketBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_fragment_cornucopia_rule_dialog: its root. */
    public static class FragmentCornucopiaRuleDialogBinding extends ViewDataBinding {

        public FragmentCornucopiaRuleDialogBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_fragment_game_guide_dialog: its root. */
    public static class FragmentGameGuideDialogBinding extends ViewDataBinding {

        public FragmentGameGuideDialogBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_fragment_loading_dialog: its root. */
    public static class FragmentLoadingDialogBinding extends ViewDataBinding {

        public FragmentLoadingDialogBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_fragment_open_red_packet: its root. */
    public static class FragmentOpenRedPacketBinding extends ViewDataBinding {

        public FragmentOpenRedPacketBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_fragment_stage_dialolg: its root. */
    public static class FragmentStageDialogBinding extends ViewDataBinding {

        public FragmentStageDialogBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_intro_guide_dialog: its root. */
    public static class IntroGuideDialogBinding extends ViewDataBinding {

        public IntroGuideDialogBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_render_inner_native: its root. */
    public static class RenderInnerNativeBinding extends ViewDataBinding {

        public RenderInnerNativeBinding(Object component, View root) {
            super(component, root, 0);
        }
    }

    /** Binding of libcommon_view_dialog_page_template: its root. */
    public static class ViewDialogPageTemplateBinding extends ViewDataBinding {

        public ViewDialogPageTemplateBinding(Object component, View root) {
            super(component, root, 0);
        }
    }
}
