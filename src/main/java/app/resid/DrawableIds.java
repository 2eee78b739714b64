/*
 * Declares named int constants and nothing else, with no methods or mutable state. The names run
 * in alphabetical order and the values rise with them, from 2131165190 at the top to 2131165550 at
 * the bottom, with no value repeated. The numbering has gaps between runs, so a name's position in
 * the list does not give its value's offset from the first value.
 */
package app.resid;

public final class DrawableIds {

  /**
   * Every field is a static final int set from a literal, so Java treats it as a compile-time
   * constant and copies the number into each class that reads it. Editing a value here changes
   * those classes only once they are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  public static final int abc_action_bar_item_background_material = 2131165191;
  public static final int abc_btn_borderless_material = 2131165192;
  public static final int abc_btn_check_material = 2131165193;
  public static final int abc_btn_check_material_anim = 2131165194;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
  public static final int abc_btn_colored_material = 2131165197;
  public static final int abc_btn_default_mtrl_shape = 2131165198;
  public static final int abc_btn_radio_material = 2131165199;
  public static final int abc_btn_radio_material_anim = 2131165200;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  public static final int abc_cab_background_internal_bg = 2131165205;
  public static final int abc_cab_background_top_material = 2131165206;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  public static final int abc_control_background_material = 2131165208;
  public static final int abc_dialog_material_background = 2131165209;
  public static final int abc_edit_text_material = 2131165210;
  public static final int abc_ic_ab_back_material = 2131165211;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  public static final int abc_ic_clear_material = 2131165213;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  public static final int abc_ic_go_search_api_material = 2131165215;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  public static final int abc_ic_menu_overflow_material = 2131165218;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  /**
   * This line sits in the unbroken first run of 63 names, so its value is 2131165190 plus its 31
   * predecessors, which gives 2131165221.
   */
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  public static final int abc_ic_search_api_material = 2131165222;
  public static final int abc_ic_voice_search_api_material = 2131165223;
  public static final int abc_item_background_holo_dark = 2131165224;
  public static final int abc_item_background_holo_light = 2131165225;
  public static final int abc_list_divider_material = 2131165226;
  public static final int abc_list_divider_mtrl_alpha = 2131165227;
  public static final int abc_list_focused_holo = 2131165228;
  public static final int abc_list_longpressed_holo = 2131165229;
  public static final int abc_list_pressed_holo_dark = 2131165230;
  public static final int abc_list_pressed_holo_light = 2131165231;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
  public static final int abc_list_selector_background_transition_holo_light = 2131165233;
  public static final int abc_list_selector_disabled_holo_dark = 2131165234;
  public static final int abc_list_selector_disabled_holo_light = 2131165235;
  public static final int abc_list_selector_holo_dark = 2131165236;
  public static final int abc_list_selector_holo_light = 2131165237;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
  public static final int abc_popup_background_mtrl_mult = 2131165239;
  public static final int abc_ratingbar_indicator_material = 2131165240;
  public static final int abc_ratingbar_material = 2131165241;
  public static final int abc_ratingbar_small_material = 2131165242;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
  public static final int abc_seekbar_thumb_material = 2131165248;
  public static final int abc_seekbar_tick_mark_material = 2131165249;
  public static final int abc_seekbar_track_material = 2131165250;
  public static final int abc_spinner_mtrl_am_alpha = 2131165251;
  public static final int abc_spinner_textfield_background_material = 2131165252;
  /**
   * This is the first gap: 2131165253 and 2131165254 are absent, so the next run starts at
   * 2131165255 and climbs by one to 2131165259.
   */
  public static final int abc_switch_thumb_material = 2131165255;
  public static final int abc_switch_track_mtrl_alpha = 2131165256;
  public static final int abc_tab_indicator_material = 2131165257;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
  public static final int abc_text_cursor_material = 2131165259;
  /**
   * Three values, 2131165260 to 2131165262, are skipped before this run of six, which ends at
   * 2131165268.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
  public static final int abc_textfield_default_mtrl_alpha = 2131165264;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
  public static final int abc_textfield_search_material = 2131165267;
  public static final int abc_vector_test = 2131165268;
  /**
   * Two values, 2131165269 and 2131165270, have no name; the pair here sits one apart at
   * 2131165271 and 2131165272.
   */
  public static final int avd_hide_password = 2131165271;
  public static final int avd_show_password = 2131165272;
  /**
   * The list skips 2131165273 and 2131165274, then four entries follow at 2131165275 through
   * 2131165278.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165275;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165276;
  public static final int btn_checkbox_unchecked_mtrl = 2131165277;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165278;
  /**
   * Only 2131165279 is missing before the four entries from 2131165280 to 2131165283.
   */
  public static final int btn_radio_off_mtrl = 2131165280;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165281;
  public static final int btn_radio_on_mtrl = 2131165282;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165283;
  /**
   * The jump from 2131165283 to 2131165317 leaves 33 unnamed values, 2131165284 through
   * 2131165316. The five entries here then run to 2131165321.
   */
  public static final int design_fab_background = 2131165317;
  public static final int design_ic_visibility = 2131165318;
  public static final int design_ic_visibility_off = 2131165319;
  public static final int design_password_eye = 2131165320;
  public static final int design_snackbar_background = 2131165321;
  /**
   * Thirty-nine values, 2131165322 through 2131165360, are skipped before this entry.
   */
  public static final int ic_clock_black_24dp = 2131165361;
  /**
   * Eleven more values, 2131165362 through 2131165372, separate the two single entries at
   * 2131165361 and 2131165373.
   */
  public static final int ic_keyboard_black_24dp = 2131165373;
  /**
   * Six values, 2131165374 to 2131165379, are skipped; the four entries from here take 2131165380
   * through 2131165383.
   */
  public static final int ic_mtrl_checked_circle = 2131165380;
  public static final int ic_mtrl_chip_checked_black = 2131165381;
  public static final int ic_mtrl_chip_checked_circle = 2131165382;
  public static final int ic_mtrl_chip_close_circle = 2131165383;
  /**
   * The gap here spans 45 values, 2131165384 through 2131165428. The ten entries that follow run
   * without a break to 2131165438.
   */
  public static final int material_cursor_drawable = 2131165429;
  public static final int material_ic_calendar_black_24dp = 2131165430;
  public static final int material_ic_clear_black_24dp = 2131165431;
  public static final int material_ic_edit_black_24dp = 2131165432;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165433;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165434;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165435;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165436;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131165437;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131165438;
  /**
   * Four values, 2131165439 to 2131165442, are skipped. This run of 23 entries is the longest
   * after the first and rises one at a time to 2131165465.
   */
  public static final int mtrl_dialog_background = 2131165443;
  public static final int mtrl_dropdown_arrow = 2131165444;
  public static final int mtrl_ic_arrow_drop_down = 2131165445;
  public static final int mtrl_ic_arrow_drop_up = 2131165446;
  public static final int mtrl_ic_cancel = 2131165447;
  public static final int mtrl_ic_error = 2131165448;
  public static final int mtrl_navigation_bar_item_background = 2131165449;
  public static final int mtrl_popupmenu_background = 2131165450;
  public static final int mtrl_popupmenu_background_dark = 2131165451;
  public static final int mtrl_tabs_default_indicator = 2131165452;
  public static final int navigation_empty_icon = 2131165453;
  public static final int notification_action_background = 2131165454;
  /**
   * Within this run, each value is 2131165443 plus the number of lines above it in the run; here
   * 12 steps give 2131165455.
   */
  public static final int notification_bg = 2131165455;
  public static final int notification_bg_low = 2131165456;
  public static final int notification_bg_low_normal = 2131165457;
  public static final int notification_bg_low_pressed = 2131165458;
  public static final int notification_bg_normal = 2131165459;
  public static final int notification_bg_normal_pressed = 2131165460;
  public static final int notification_icon_background = 2131165461;
  public static final int notification_template_icon_bg = 2131165462;
  public static final int notification_template_icon_low_bg = 2131165463;
  public static final int notification_tile_bg = 2131165464;
  public static final int notify_panel_notification_icon_bg = 2131165465;
  /**
   * The largest gap in the list lies before this entry: 78 values, 2131165466 through 2131165543,
   * have no name.
   */
  public static final int test_custom_background = 2131165544;
  /**
   * Four more values, 2131165545 to 2131165548, are skipped. The last two entries sit one apart
   * and end the list at 2131165550.
   */
  public static final int tooltip_frame_dark = 2131165549;
  public static final int tooltip_frame_light = 2131165550;
}
