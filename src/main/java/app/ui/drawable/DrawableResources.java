/*
 * Holds a flat table of named int identifiers that other code reads as plain static fields. There
 * are no methods, so the only run-time behavior is class initialization. Most fields are
 * compile-time constants, which javac copies into every class that reads them. Three blank finals
 * get their values in the static block at the end and are read from this class at run time. Values
 * rise strictly in declaration order, so no two names share a value.
 */
package app.ui.drawable;

/**
 * Declared final so it cannot be subclassed; it has no instance state, and every field is static,
 * so callers refer to values as DrawableResources.name.
 */
public final class DrawableResources {
    /**
     * The first 79 constants, from here through abc_vector_test at 2131230805, climb from
     * 2131230727 with a step of exactly one, so this run has no free number left for a new entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The sequence jumps here from 2131230805 to 2131230830, skipping 24 values; similar gaps
     * recur further down, so a neighbor's value cannot be found by adding one to a field.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * Blank final with no initializer; it compiles only because the static block assigns it
     * exactly once, and removing that assignment or adding a second one is a compile error.
     * Because it is not a constant expression, it cannot serve as a switch case label or an
     * annotation value.
     */
    public static final int back_normal;
    public static final int bg_btn = 2131230840;
    public static final int bg_btn_boradless = 2131230841;
    public static final int bg_btn_round = 2131230842;
    public static final int bg_item_selector = 2131230854;
    public static final int bg_white_round = 2131230872;
    public static final int btn_checkbox_checked_mtrl = 2131230880;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;
    public static final int btn_checkbox_unchecked_mtrl = 2131230882;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;
    public static final int btn_radio_off_mtrl = 2131230885;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230886;
    public static final int btn_radio_on_mtrl = 2131230887;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230888;
    /**
     * Another blank final assigned in the static block; its value 2131230892 still fits the
     * ascending order, between btn_radio_on_to_off_mtrl_animation at 2131230888 and
     * def_btn_press_bg at 2131231063.
     */
    public static final int button_selector;
    /**
     * The value jumps by 171, from button_selector's 2131230892 to 2131231063, one of the widest
     * gaps in the table.
     */
    public static final int def_btn_press_bg = 2131231063;
    public static final int design_bottom_navigation_item_background = 2131231064;
    public static final int design_fab_background = 2131231065;
    public static final int design_ic_visibility = 2131231066;
    public static final int design_ic_visibility_off = 2131231067;
    public static final int design_password_eye = 2131231068;
    public static final int design_snackbar_background = 2131231069;
    public static final int divider_4 = 2131231073;
    public static final int divider_8 = 2131231074;
    /**
     * Set to 2131231112 in the static block, one below header_city_bg_press on the next line;
     * unlike that neighbor, its value reaches readers as a field read of this class rather than as
     * a literal inlined at compile time.
     */
    public static final int header_city_bg;
    public static final int header_city_bg_press = 2131231113;
    public static final int ic_mtrl_checked_circle = 2131231208;
    public static final int ic_mtrl_chip_checked_black = 2131231209;
    public static final int ic_mtrl_chip_checked_circle = 2131231210;
    public static final int ic_mtrl_chip_close_circle = 2131231211;
    public static final int material_ic_calendar_black_24dp = 2131231978;
    public static final int material_ic_clear_black_24dp = 2131231979;
    public static final int material_ic_edit_black_24dp = 2131231980;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231981;
    /**
     * The left arrow is 2131231981 but the right arrow is 2131231984, skipping two values, another
     * place where names adjacent in the list are not adjacent in value.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231984;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231985;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231986;
    public static final int mtrl_dialog_background = 2131232062;
    public static final int mtrl_dropdown_arrow = 2131232063;
    public static final int mtrl_ic_arrow_drop_down = 2131232064;
    public static final int mtrl_ic_arrow_drop_up = 2131232065;
    public static final int mtrl_ic_cancel = 2131232066;
    public static final int mtrl_ic_error = 2131232067;
    public static final int mtrl_popupmenu_background = 2131232068;
    public static final int mtrl_popupmenu_background_dark = 2131232069;
    public static final int mtrl_tabs_default_indicator = 2131232070;
    public static final int navigation_empty_icon = 2131232091;
    public static final int notification_action_background = 2131232158;
    public static final int notification_bg = 2131232159;
    public static final int notification_bg_low = 2131232160;
    public static final int notification_bg_low_normal = 2131232161;
    public static final int notification_bg_low_pressed = 2131232162;
    public static final int notification_bg_normal = 2131232163;
    public static final int notification_bg_normal_pressed = 2131232164;
    public static final int notification_icon_background = 2131232165;
    public static final int notification_template_icon_bg = 2131232166;
    public static final int notification_template_icon_low_bg = 2131232167;
    public static final int notification_tile_bg = 2131232168;
    public static final int notify_panel_notification_icon_bg = 2131232169;
    public static final int press_def_bg = 2131232223;
    public static final int test_custom_background = 2131232382;
    public static final int tooltip_frame_dark = 2131232385;
    public static final int tooltip_frame_light = 2131232386;
    public static final int transparent = 2131232397;
    public static final int white_selector = 2131232556;
    /**
     * Last and largest value in the table; since values ascend in declaration order, an entry
     * appended after it needs a value above 2131232611 to keep that order.
     */
    public static final int windowBackground = 2131232611;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // These three assignments run once, when the class is initialized and before any outside
        // read of these fields returns. A changed value here reaches callers without recompiling
        // them. A changed inline constant above reaches only callers that are recompiled, because
        // javac copied the old literal into their bytecode.
        back_normal = 2131230832;
        button_selector = 2131230892;
        header_city_bg = 2131231112;
    }
}
