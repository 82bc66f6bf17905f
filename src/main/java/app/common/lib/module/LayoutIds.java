/*
 * Copies lib_common's twenty-seven layout ids from its R class into int constants, each named
 * exactly as its layout file. The class holds nothing else and cannot be instantiated.
 */
package app.common.lib.module;

import com.mc.cpyr.lib_common.R;

/** lib_common's layout ids under the name its binding mapper uses. */
public final class LayoutIds {

    /**
     * Entries run in alphabetical order of name; adding a new layout in its sorted place keeps the
     * list easy to check against the layout folder for a missing or duplicate entry.
     */
    public static final int libcommon_ad_render_banner_native = R.layout.libcommon_ad_render_banner_native;
    public static final int libcommon_dialog_award = R.layout.libcommon_dialog_award;
    public static final int libcommon_dialog_award_double_red_packet = R.layout.libcommon_dialog_award_double_red_packet;
    public static final int libcommon_dialog_award_red_packet = R.layout.libcommon_dialog_award_red_packet;
    public static final int libcommon_dialog_card_reissue = R.layout.libcommon_dialog_card_reissue;
    /**
     * This is the same id that LibcommonDialogMoneyTaskBinding.inflate passes to the inflater,
     * since both read lib_common's R, so lookups by this constant and that binding agree.
     */
    public static final int libcommon_dialog_money_task = R.layout.libcommon_dialog_money_task;
    public static final int libcommon_dialog_more_gold = R.layout.libcommon_dialog_more_gold;
    public static final int libcommon_dialog_red_packet = R.layout.libcommon_dialog_red_packet;
    public static final int libcommon_dialog_un_red_packet = R.layout.libcommon_dialog_un_red_packet;
    public static final int libcommon_dialog_withdraw_cash = R.layout.libcommon_dialog_withdraw_cash;
    public static final int libcommon_fragment_cornucopia_rule_dialog = R.layout.libcommon_fragment_cornucopia_rule_dialog;
    public static final int libcommon_fragment_dial_suc_dialog = R.layout.libcommon_fragment_dial_suc_dialog;
    public static final int libcommon_fragment_game_guide_dialog = R.layout.libcommon_fragment_game_guide_dialog;
    public static final int libcommon_fragment_gift_big_dialog = R.layout.libcommon_fragment_gift_big_dialog;
    /**
     * Each constant carries its layout file name as it stands, so a renamed layout file needs its
     * constant renamed here too, or this line stops compiling.
     */
    public static final int libcommon_fragment_header = R.layout.libcommon_fragment_header;
    public static final int libcommon_fragment_loading_dialog = R.layout.libcommon_fragment_loading_dialog;
    public static final int libcommon_fragment_lottery_red_packet = R.layout.libcommon_fragment_lottery_red_packet;
    public static final int libcommon_fragment_lottery_red_packet_suc = R.layout.libcommon_fragment_lottery_red_packet_suc;
    public static final int libcommon_fragment_open_red_packet = R.layout.libcommon_fragment_open_red_packet;
    public static final int libcommon_fragment_phrase_wrong_tips_dialog = R.layout.libcommon_fragment_phrase_wrong_tips_dialog;
    public static final int libcommon_fragment_stage_dialolg = R.layout.libcommon_fragment_stage_dialolg;
    public static final int libcommon_intro_guide_dialog = R.layout.libcommon_intro_guide_dialog;
    public static final int libcommon_layout_cash_progress = R.layout.libcommon_layout_cash_progress;
    public static final int libcommon_render_inner_native = R.layout.libcommon_render_inner_native;
    public static final int libcommon_view_dialog_page_template = R.layout.libcommon_view_dialog_page_template;
    public static final int libcommon_view_toolbar = R.layout.libcommon_view_toolbar;
    public static final int libcommon_view_user_wallet = R.layout.libcommon_view_user_wallet;

    /**
     * Private and empty, so the class is only a place for these constants.
     */
    private LayoutIds() {
    }
}
