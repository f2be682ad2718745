/*
 * Declares 1255 named int constants, one per drawable name, with values running from 0x7f080011 to
 * 0x7f0804f7 with no gaps. Every field is public, static and final, so the table is read-only and
 * needs no instance, setup or call order; code reads a value directly as R$drawable.name. Names
 * appear in ascending character order, and each value is exactly one more than the value of the
 * field before it, so a field's place in the list fixes its number. Because the values are
 * compile-time constants, classes compiled against them keep copies of the literals and do not
 * read this class at run time.
 */
package com.norsalix.art;

/**
 * Final, so it cannot be subclassed, and it has no methods or instance state, only the constant
 * table below. The span checks out: 0x7f0804f7 minus 0x7f080011 is 0x4e6, which is 1254, and
 * adding one for the first field gives the 1255 declarations in the body. Since all values are
 * distinct, each value picks out one name, and an int outside that range matches none of these
 * fields. Every value shares the upper half 0x7f08, so only the lower sixteen bits differ from
 * field to field.
 */
public final class R$drawable {
  /**
   * Opens both the abc_ run and the whole table at 0x7f080011, the smallest value in the class.
   * The abc_ run has 86 members and ends at abc_vector_test with 0x7f080066. The count follows
   * from the values: 0x66 minus 0x11 is 0x55, or 85 steps after the first field. These constants
   * are constant expressions, so they can serve as case labels in a switch, and the compiler
   * rejects two labels that hold the same value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080011;

  public static final int abc_action_bar_item_background_material = 0x7f080012;

  public static final int abc_btn_borderless_material = 0x7f080013;

  public static final int abc_btn_check_material = 0x7f080014;

  public static final int abc_btn_check_material_anim = 0x7f080015;

  /**
   * Digits inside names sort character by character, which decides the order within numbered
   * pairs. For example _000 gets 0x7f080016 and _015 the next value, 0x7f080017. The radio pair
   * takes 0x1c and 0x1d the same way, and the switch pair _00001 and _00012 takes 0x1e and 0x1f
   * because their first differing characters are '0' and '1'.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080016;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080017;

  public static final int abc_btn_colored_material = 0x7f080018;

  public static final int abc_btn_default_mtrl_shape = 0x7f080019;

  public static final int abc_btn_radio_material = 0x7f08001a;

  public static final int abc_btn_radio_material_anim = 0x7f08001b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001d;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001f;

  public static final int abc_cab_background_internal_bg = 0x7f080020;

  public static final int abc_cab_background_top_material = 0x7f080021;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080022;

  public static final int abc_control_background_material = 0x7f080023;

  public static final int abc_dialog_material_background = 0x7f080024;

  public static final int abc_edit_text_material = 0x7f080025;

  public static final int abc_ic_ab_back_material = 0x7f080026;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080027;

  public static final int abc_ic_clear_material = 0x7f080028;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080029;

  public static final int abc_ic_go_search_api_material = 0x7f08002a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_menu_overflow_material = 0x7f08002d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080030;

  public static final int abc_ic_search_api_material = 0x7f080031;

  /**
   * The star sizes sort as 16dp, 36dp and 48dp because '1' < '3' < '4', which gives 0x32, 0x33 and
   * 0x34. The half-star variants come next at 0x35 to 0x37, since star_b sorts before star_h. Any
   * 24dp variant added here would fall between the 16dp and 36dp names, and every value after it
   * would move up by one.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080032;

  public static final int abc_ic_star_black_36dp = 0x7f080033;

  public static final int abc_ic_star_black_48dp = 0x7f080034;

  public static final int abc_ic_star_half_black_16dp = 0x7f080035;

  public static final int abc_ic_star_half_black_36dp = 0x7f080036;

  public static final int abc_ic_star_half_black_48dp = 0x7f080037;

  public static final int abc_ic_voice_search_api_material = 0x7f080038;

  public static final int abc_item_background_holo_dark = 0x7f080039;

  public static final int abc_item_background_holo_light = 0x7f08003a;

  public static final int abc_list_divider_material = 0x7f08003b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;

  public static final int abc_list_focused_holo = 0x7f08003d;

  public static final int abc_list_longpressed_holo = 0x7f08003e;

  public static final int abc_list_pressed_holo_dark = 0x7f08003f;

  public static final int abc_list_pressed_holo_light = 0x7f080040;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080044;

  public static final int abc_list_selector_holo_dark = 0x7f080045;

  public static final int abc_list_selector_holo_light = 0x7f080046;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;

  public static final int abc_popup_background_mtrl_mult = 0x7f080048;

  public static final int abc_ratingbar_indicator_material = 0x7f080049;

  public static final int abc_ratingbar_material = 0x7f08004a;

  public static final int abc_ratingbar_small_material = 0x7f08004b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;

  public static final int abc_seekbar_thumb_material = 0x7f080051;

  public static final int abc_seekbar_tick_mark_material = 0x7f080052;

  public static final int abc_seekbar_track_material = 0x7f080053;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;

  public static final int abc_spinner_textfield_background_material = 0x7f080055;

  public static final int abc_switch_thumb_material = 0x7f080056;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;

  public static final int abc_tab_indicator_material = 0x7f080058;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;

  public static final int abc_text_cursor_material = 0x7f08005a;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005b;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005c;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005d;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005e;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005f;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080060;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_material = 0x7f080065;

  public static final int abc_vector_test = 0x7f080066;

  /**
   * The three achievement_ fields take 0x67, 0x68 and 0x69, and the two active_highlight_ fields
   * that follow take 0x6a and 0x6b. achievement_ sorts after abc_ because the second characters
   * compare 'b' < 'c'. It sorts before active_ because at the third character 'h' comes before
   * 't'.
   */
  public static final int achievement_finish_button_icon = 0x7f080067;

  public static final int achievement_finish_top_img = 0x7f080068;

  public static final int achievement_item_dash_line = 0x7f080069;

  public static final int active_highlight_bg_blue = 0x7f08006a;

  public static final int active_highlight_bg_pink = 0x7f08006b;

  /**
   * The applovin_ run has 34 fields, from 0x7f08006c to 0x7f08008d. The count checks out: 0x8d
   * minus 0x6c is 0x21, which is 33, plus the first field. The mediation names in this run follow
   * character order from adcolony at 0x6f to yandex at 0x8a. The names after it (share,
   * white_small, x_mark) end the run at 0x8d, since 'm' sorts before 's', 'w' and 'x'.
   */
  public static final int applovin_ic_check_mark_bordered = 0x7f08006c;

  public static final int applovin_ic_check_mark_borderless = 0x7f08006d;

  public static final int applovin_ic_disclosure_arrow = 0x7f08006e;

  public static final int applovin_ic_mediation_adcolony = 0x7f08006f;

  public static final int applovin_ic_mediation_admob = 0x7f080070;

  public static final int applovin_ic_mediation_amazon = 0x7f080071;

  public static final int applovin_ic_mediation_applovin = 0x7f080072;

  public static final int applovin_ic_mediation_chartboost = 0x7f080073;

  public static final int applovin_ic_mediation_facebook = 0x7f080074;

  public static final int applovin_ic_mediation_fyber = 0x7f080075;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f080076;

  public static final int applovin_ic_mediation_hyprmx = 0x7f080077;

  public static final int applovin_ic_mediation_inmobi = 0x7f080078;

  public static final int applovin_ic_mediation_ironsource = 0x7f080079;

  public static final int applovin_ic_mediation_line = 0x7f08007a;

  public static final int applovin_ic_mediation_maio = 0x7f08007b;

  public static final int applovin_ic_mediation_mintegral = 0x7f08007c;

  public static final int applovin_ic_mediation_mopub = 0x7f08007d;

  public static final int applovin_ic_mediation_mytarget = 0x7f08007e;

  public static final int applovin_ic_mediation_nend = 0x7f08007f;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f080080;

  public static final int applovin_ic_mediation_pangle = 0x7f080081;

  public static final int applovin_ic_mediation_placeholder = 0x7f080082;

  public static final int applovin_ic_mediation_smaato = 0x7f080083;

  public static final int applovin_ic_mediation_snap = 0x7f080084;

  public static final int applovin_ic_mediation_tapjoy = 0x7f080085;

  public static final int applovin_ic_mediation_tiktok = 0x7f080086;

  public static final int applovin_ic_mediation_unity = 0x7f080087;

  public static final int applovin_ic_mediation_verizon = 0x7f080088;

  public static final int applovin_ic_mediation_vungle = 0x7f080089;

  public static final int applovin_ic_mediation_yandex = 0x7f08008a;

  public static final int applovin_ic_share = 0x7f08008b;

  public static final int applovin_ic_white_small = 0x7f08008c;

  public static final int applovin_ic_x_mark = 0x7f08008d;

  /**
   * The avd_ pair is ordered by its first differing character, so hide_password gets 0x7f08008e
   * and show_password gets 0x7f08008f because 'h' < 's'. Neither value is tied to the other except
   * by being adjacent. Reading one as the other plus one only holds while no name is added between
   * them.
   */
  public static final int avd_hide_password = 0x7f08008e;

  public static final int avd_show_password = 0x7f08008f;

  /**
   * The six banner_ fields span 0x90 to 0x95. banner_bg_removeads comes before
   * banner_bg_special_bonus because 'r' < 's', and both come before banner_btn_get because "bg" <
   * "bt". The three banner_img_ entries fill 0x93 to 0x95 in the order gifts, no_ads,
   * pictureframe.
   */
  public static final int banner_bg_removeads = 0x7f080090;

  public static final int banner_bg_special_bonus = 0x7f080091;

  public static final int banner_btn_get = 0x7f080092;

  public static final int banner_img_gifts = 0x7f080093;

  public static final int banner_img_no_ads = 0x7f080094;

  public static final int banner_img_pictureframe = 0x7f080095;

  /**
   * The belvedere_ run holds 11 values from 0x96 to 0xa0; 0xa0 minus 0x96 is 10, plus one. Its
   * camera icon (0x97) comes before camera_black (0x98) because a name that is a prefix of another
   * sorts first. The same prefix rule places check_bg before check_circle only because 'b' < 'c'.
   */
  public static final int belvedere_fam_icon_add = 0x7f080096;

  public static final int belvedere_ic_camera = 0x7f080097;

  public static final int belvedere_ic_camera_black = 0x7f080098;

  public static final int belvedere_ic_check_bg = 0x7f080099;

  public static final int belvedere_ic_check_circle = 0x7f08009a;

  public static final int belvedere_ic_close = 0x7f08009b;

  public static final int belvedere_ic_collections = 0x7f08009c;

  public static final int belvedere_ic_file = 0x7f08009d;

  public static final int belvedere_ic_image = 0x7f08009e;

  public static final int belvedere_round_corner_background = 0x7f08009f;

  public static final int belvedere_toolbar_shadow = 0x7f0800a0;

  /**
   * The bg_ run is the second largest block: 147 fields from 0x7f0800a1 to 0x7f080133. The count
   * holds because 0x133 minus 0xa1 is 0x92, or 146, plus the first field. All values in it lie
   * between the belvedere_ and bottom_ neighbours, so a value v belongs to this run exactly when
   * 0xa1 ≤ v's low bits ≤ 0x133.
   */
  public static final int bg_achievement_activity = 0x7f0800a1;

  public static final int bg_achievement_finish_get_hint_button = 0x7f0800a2;

  public static final int bg_achievement_list_item = 0x7f0800a3;

  public static final int bg_achievement_list_item_get_hint_button = 0x7f0800a4;

  public static final int bg_achievement_unfinished_button = 0x7f0800a5;

  public static final int bg_ad_skip = 0x7f0800a6;

  public static final int bg_apk_install_btn = 0x7f0800a7;

  public static final int bg_apk_sponsored = 0x7f0800a8;

  public static final int bg_apply_skin_dialog_button = 0x7f0800a9;

  public static final int bg_button_price = 0x7f0800aa;

  public static final int bg_button_start = 0x7f0800ab;

  public static final int bg_circle_overlay = 0x7f0800ac;

  public static final int bg_coin_bonus_btn = 0x7f0800ad;

  public static final int bg_coin_bonus_double_btn = 0x7f0800ae;

  public static final int bg_color_collect_task_item = 0x7f0800af;

  public static final int bg_daily_fragment = 0x7f0800b0;

  public static final int bg_daily_legacy_header = 0x7f0800b1;

  public static final int bg_daily_legacy_task_item = 0x7f0800b2;

  public static final int bg_daily_list_size = 0x7f0800b3;

  public static final int bg_daily_rewards_bg = 0x7f0800b4;

  public static final int bg_daily_rewards_item = 0x7f0800b5;

  public static final int bg_daily_rewards_item_icon_bg = 0x7f0800b6;

  public static final int bg_daily_rewards_item_progress_bg = 0x7f0800b7;

  public static final int bg_daily_rewards_item_reward_bg = 0x7f0800b8;

  public static final int bg_daily_task_item = 0x7f0800b9;

  public static final int bg_daily_top_item = 0x7f0800ba;

  public static final int bg_detail_dialog = 0x7f0800bb;

  public static final int bg_detail_dialog_img = 0x7f0800bc;

  /**
   * The corner-size suffixes are compared as text, not as numbers. _20corner gets 0xbd and
   * _25corner gets 0xbe because, after the shared '2', '0' sorts below '5'. The same text
   * comparison decides every number-bearing name in the table.
   */
  public static final int bg_dialog_button_20corner = 0x7f0800bd;

  public static final int bg_dialog_button_25corner = 0x7f0800be;

  public static final int bg_diamond = 0x7f0800bf;

  public static final int bg_diamond_add = 0x7f0800c0;

  public static final int bg_diamond_buy_dialog_confirm_button = 0x7f0800c1;

  public static final int bg_edit_text = 0x7f0800c2;

  public static final int bg_event_get_now = 0x7f0800c3;

  public static final int bg_explore_activities_christmas = 0x7f0800c4;

  public static final int bg_fb_group_go_button = 0x7f0800c5;

  public static final int bg_finish_activity_festival_information = 0x7f0800c6;

  public static final int bg_finished_task_preview = 0x7f0800c7;

  public static final int bg_finished_task_preview_halloween = 0x7f0800c8;

  public static final int bg_floating_diamond_count = 0x7f0800c9;

  public static final int bg_gems_unlimited_hints_halloween = 0x7f0800ca;

  public static final int bg_gift_go = 0x7f0800cb;

  public static final int bg_gray = 0x7f0800cc;

  public static final int bg_green = 0x7f0800cd;

  public static final int bg_green_medium = 0x7f0800ce;

  public static final int bg_halloween_promotion = 0x7f0800cf;

  public static final int bg_hint_guide = 0x7f0800d0;

  public static final int bg_hints_store_item_bg = 0x7f0800d1;

  public static final int bg_library_bottom_view_bg = 0x7f0800d2;

  public static final int bg_loading_music_progress_bar = 0x7f0800d3;

  public static final int bg_log_in_again = 0x7f0800d4;

  public static final int bg_log_in_button = 0x7f0800d5;

  public static final int bg_log_in_to_sync_button = 0x7f0800d6;

  public static final int bg_long_press_guide_dialog_button = 0x7f0800d7;

  public static final int bg_main_fragment = 0x7f0800d8;

  public static final int bg_module_content_banner_item_complete_progress = 0x7f0800d9;

  public static final int bg_module_designer_follow_button = 0x7f0800da;

  public static final int bg_module_event_color_next_activity = 0x7f0800db;

  public static final int bg_module_event_color_next_button = 0x7f0800dc;

  public static final int bg_module_event_detail_item_part = 0x7f0800dd;

  public static final int bg_my_work_tab_bar = 0x7f0800de;

  public static final int bg_my_work_tab_done_count = 0x7f0800df;

  public static final int bg_my_work_tab_done_count_halloween = 0x7f0800e0;

  public static final int bg_my_work_top_view = 0x7f0800e1;

  public static final int bg_my_work_top_view_achievement_list = 0x7f0800e2;

  public static final int bg_my_work_top_view_achievement_list_halloween = 0x7f0800e3;

  public static final int bg_my_work_top_view_bg = 0x7f0800e4;

  public static final int bg_my_work_top_view_earned_badge = 0x7f0800e5;

  public static final int bg_my_work_top_view_halloween = 0x7f0800e6;

  public static final int bg_network_error_try_again_btn = 0x7f0800e7;

  public static final int bg_no_data_button = 0x7f0800e8;

  public static final int bg_open_gift = 0x7f0800e9;

  public static final int bg_paint_guide = 0x7f0800ea;

  public static final int bg_paint_guide_dialog_button = 0x7f0800eb;

  public static final int bg_paint_guide_dialog_preview = 0x7f0800ec;

  public static final int bg_painting_guide_dialog = 0x7f0800ed;

  public static final int bg_privacy_policy_button_cancel = 0x7f0800ee;

  public static final int bg_privacy_policy_button_yes = 0x7f0800ef;

  public static final int bg_promotion_dialog_600_diamond_20_hints_price_button = 0x7f0800f0;

  public static final int bg_promotion_dialog_diamond_item = 0x7f0800f1;

  public static final int bg_promotion_dialog_diamond_price = 0x7f0800f2;

  public static final int bg_promotion_dialog_premium = 0x7f0800f3;

  public static final int bg_promotion_dialog_premium_button = 0x7f0800f4;

  public static final int bg_promotion_dialog_top = 0x7f0800f5;

  public static final int bg_promotion_dialog_unlimited_hints = 0x7f0800f6;

  public static final int bg_promotion_dialog_unlimited_hints_bargain_price = 0x7f0800f7;

  public static final int bg_promotion_dialog_unlimited_hints_price_button = 0x7f0800f8;

  public static final int bg_push_preview_dialog = 0x7f0800f9;

  public static final int bg_push_preview_dialog_button = 0x7f0800fa;

  public static final int bg_rate_us_submit_btn = 0x7f0800fb;

  public static final int bg_recommend_query = 0x7f0800fc;

  public static final int bg_remove_ads_get = 0x7f0800fd;

  public static final int bg_restart_confirm_dialog_cancel = 0x7f0800fe;

  public static final int bg_restart_confirm_dialog_restart = 0x7f0800ff;

  public static final int bg_reward_video_dialog_image = 0x7f080100;

  /**
   * The six numbered hot-query backgrounds take 0x101 to 0x106, so suffix n maps to 0x100 + n; for
   * example _4 is 0x104. The _hot variant follows at 0x107 because digit characters sort before
   * letters. A seventh numbered name would land at 0x107 and push _hot to 0x108.
   */
  public static final int bg_search_hot_query_1 = 0x7f080101;

  public static final int bg_search_hot_query_2 = 0x7f080102;

  public static final int bg_search_hot_query_3 = 0x7f080103;

  public static final int bg_search_hot_query_4 = 0x7f080104;

  public static final int bg_search_hot_query_5 = 0x7f080105;

  public static final int bg_search_hot_query_6 = 0x7f080106;

  public static final int bg_search_hot_query_hot = 0x7f080107;

  public static final int bg_search_view = 0x7f080108;

  public static final int bg_settings_activity = 0x7f080109;

  public static final int bg_settings_dialog = 0x7f08010a;

  public static final int bg_settings_dialog_content = 0x7f08010b;

  public static final int bg_settings_dialog_popup = 0x7f08010c;

  public static final int bg_settings_dialog_popup_content = 0x7f08010d;

  public static final int bg_settings_grouped = 0x7f08010e;

  public static final int bg_settings_toolbar = 0x7f08010f;

  public static final int bg_settings_toolbar_halloween = 0x7f080110;

  public static final int bg_sign_in_day_claimed = 0x7f080111;

  public static final int bg_sign_in_day_normal = 0x7f080112;

  public static final int bg_sign_in_day_skin = 0x7f080113;

  public static final int bg_sign_in_dialog_bg = 0x7f080114;

  public static final int bg_sign_in_dialog_claimed_button = 0x7f080115;

  public static final int bg_sign_in_dialog_double_reward_button = 0x7f080116;

  public static final int bg_sign_in_dialog_get_it_button = 0x7f080117;

  public static final int bg_store_halloween = 0x7f080118;

  public static final int bg_tab_indicator = 0x7f080119;

  public static final int bg_tab_indicator_selected = 0x7f08011a;

  public static final int bg_tab_indicator_unselected = 0x7f08011b;

  public static final int bg_task_list_container_tab_shadow = 0x7f08011c;

  public static final int bg_text_overlay = 0x7f08011d;

  public static final int bg_unlock_reward_loading_dialog_hint_button_bg = 0x7f08011e;

  public static final int bg_unlock_reward_loading_dialog_unlock_button_bg = 0x7f08011f;

  public static final int bg_unlock_reward_loading_dialog_watch_ad_button_bg = 0x7f080120;

  public static final int bg_unlock_reward_loading_dialog_watch_ad_button_standalone_bg = 0x7f080121;

  public static final int bg_watch_ad_dialog_purchase_button = 0x7f080122;

  public static final int bg_watch_ad_dialog_watch_ad_button = 0x7f080123;

  public static final int bg_watch_ad_to_unlock_btn = 0x7f080124;

  public static final int bg_watch_ad_to_unlock_dialog = 0x7f080125;

  public static final int bg_white_medium = 0x7f080126;

  /**
   * This run shows text ordering clearly. The plain bg_white_with_corner at 0x127 comes first
   * because it is a prefix of the rest. Then _15, _20, _26 and _30 take 0x128 to 0x12b, and _5
   * comes after them at 0x12c because '5' > '3' as a character, even though 5 is the smallest
   * number. The left_top variants follow from 0x12d, since 'l' sorts after every digit.
   */
  public static final int bg_white_with_corner = 0x7f080127;

  public static final int bg_white_with_corner_15 = 0x7f080128;

  public static final int bg_white_with_corner_20 = 0x7f080129;

  public static final int bg_white_with_corner_26 = 0x7f08012a;

  public static final int bg_white_with_corner_30 = 0x7f08012b;

  public static final int bg_white_with_corner_5 = 0x7f08012c;

  public static final int bg_white_with_corner_left_top_5 = 0x7f08012d;

  public static final int bg_white_with_corner_left_top_8 = 0x7f08012e;

  public static final int bg_white_with_corner_left_top_8_right_bottom_2 = 0x7f08012f;

  public static final int bg_xmas_festival_dialog_bottom = 0x7f080130;

  public static final int bg_xmas_festival_dialog_dash_line = 0x7f080131;

  public static final int bg_xmas_festival_dialog_reward_container = 0x7f080132;

  public static final int bg_xmas_festival_dialog_task_container = 0x7f080133;

  /**
   * bottom_tab_bg stands alone at 0x134 between the bg_ and btn_ runs. It lands there because "bo"
   * sorts after "bg" and before "bt". That single slot is why the bg_ run ends at 0x133 and btn_
   * begins at 0x135 rather than right after it.
   */
  public static final int bottom_tab_bg = 0x7f080134;

  /**
   * The btn_ run has 15 fields from 0x135 to 0x143. The checkbox entries (0x136 to 0x139) come
   * before btn_download because "c" < "d", and the radio entries (0x13f to 0x142) come before
   * btn_random because "radio_" shares "rand"'s first three characters and 'i' < 'n'.
   */
  public static final int btn_bg_small_halloween = 0x7f080135;

  public static final int btn_checkbox_checked_mtrl = 0x7f080136;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080137;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080138;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080139;

  public static final int btn_download = 0x7f08013a;

  public static final int btn_explore_diamond_non_subscriber_button = 0x7f08013b;

  public static final int btn_explore_diamond_subscriber_button = 0x7f08013c;

  public static final int btn_explore_fb = 0x7f08013d;

  public static final int btn_gotit = 0x7f08013e;

  public static final int btn_radio_off_mtrl = 0x7f08013f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080140;

  public static final int btn_radio_on_mtrl = 0x7f080141;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080142;

  public static final int btn_random = 0x7f080143;

  /**
   * The c_buoycircle_ run has eight fields, 0x144 to 0x14b. It sorts before christmas_ because '_'
   * (character code 0x5f) is below 'h'. Inside the run, hide_shape at 0x147 precedes
   * hide_shape_red at 0x148 by the prefix rule, and icon precedes icon_normal in the same way.
   */
  public static final int c_buoycircle_hide_float_eye_off_gray = 0x7f080144;

  public static final int c_buoycircle_hide_float_top = 0x7f080145;

  public static final int c_buoycircle_hide_guide = 0x7f080146;

  public static final int c_buoycircle_hide_shape = 0x7f080147;

  public static final int c_buoycircle_hide_shape_red = 0x7f080148;

  public static final int c_buoycircle_icon = 0x7f080149;

  public static final int c_buoycircle_icon_normal = 0x7f08014a;

  public static final int c_buoycircle_red_dot = 0x7f08014b;

  /**
   * The christmas_promotion_ run holds 23 values, 0x14c to 0x162. Its hint names show text order
   * again: hint12 gets 0x14f, hint5 gets 0x150 and hint50 gets 0x151, because "12" < "5" < "50"
   * character by character. hint_ad and hint_bg follow at 0x152 and 0x153, since '_' sorts after
   * every digit.
   */
  public static final int christmas_promotion_btn_subscribe_icon = 0x7f08014c;

  public static final int christmas_promotion_btn_subscribe_icon1 = 0x7f08014d;

  public static final int christmas_promotion_decorate = 0x7f08014e;

  public static final int christmas_promotion_hint12 = 0x7f08014f;

  public static final int christmas_promotion_hint5 = 0x7f080150;

  public static final int christmas_promotion_hint50 = 0x7f080151;

  public static final int christmas_promotion_hint_ad = 0x7f080152;

  public static final int christmas_promotion_hint_bg = 0x7f080153;

  public static final int christmas_promotion_store_btn_hint_action = 0x7f080154;

  public static final int christmas_promotion_store_monthly_normal = 0x7f080155;

  public static final int christmas_promotion_store_monthly_selected = 0x7f080156;

  public static final int christmas_promotion_store_monthly_selected1 = 0x7f080157;

  public static final int christmas_promotion_store_weekly_normal = 0x7f080158;

  public static final int christmas_promotion_store_weekly_selected = 0x7f080159;

  public static final int christmas_promotion_store_weekly_selected1 = 0x7f08015a;

  public static final int christmas_promotion_store_yearly_normal = 0x7f08015b;

  public static final int christmas_promotion_store_yearly_normal_top = 0x7f08015c;

  public static final int christmas_promotion_store_yearly_selected = 0x7f08015d;

  public static final int christmas_promotion_store_yearly_selected1 = 0x7f08015e;

  public static final int christmas_promotion_store_yearly_selected_top = 0x7f08015f;

  public static final int christmas_promotion_store_yearly_selected_top1 = 0x7f080160;

  public static final int christmas_promotion_top_banner = 0x7f080161;

  public static final int christmas_promotion_unlimited_hint = 0x7f080162;

  /**
   * color_task_progressbar stands alone at 0x163 between the christmas_ and com_ runs. "col" sorts
   * before "com" because 'l' < 'm', and after "chr" because 'o' > 'h'.
   */
  public static final int color_task_progressbar = 0x7f080163;

  /**
   * The com_facebook_ run has 23 fields, 0x164 to 0x17a. It sorts ahead of common_ because, at the
   * fourth character, '_' is below 'm'. Its tooltip entries take 0x173 to 0x17a in two blocks of
   * four, black then blue, with background, bottomnub, topnub and xout in that order in each
   * block.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080164;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080165;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080166;

  public static final int com_facebook_button_background = 0x7f080167;

  public static final int com_facebook_button_icon = 0x7f080168;

  public static final int com_facebook_button_like_background = 0x7f080169;

  public static final int com_facebook_button_like_icon_selected = 0x7f08016a;

  public static final int com_facebook_button_send_background = 0x7f08016b;

  public static final int com_facebook_button_send_icon_blue = 0x7f08016c;

  public static final int com_facebook_button_send_icon_white = 0x7f08016d;

  public static final int com_facebook_close = 0x7f08016e;

  public static final int com_facebook_favicon_blue = 0x7f08016f;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080170;

  public static final int com_facebook_profile_picture_blank_square = 0x7f080171;

  public static final int com_facebook_send_button_icon = 0x7f080172;

  public static final int com_facebook_tooltip_black_background = 0x7f080173;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080174;

  public static final int com_facebook_tooltip_black_topnub = 0x7f080175;

  public static final int com_facebook_tooltip_black_xout = 0x7f080176;

  public static final int com_facebook_tooltip_blue_background = 0x7f080177;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080178;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080179;

  public static final int com_facebook_tooltip_blue_xout = 0x7f08017a;

  /**
   * The common_ run holds 19 values, 0x17b to 0x18d. Within its sign-in group, icon names come
   * before text names ('i' < 't'), and dark comes before disabled and light. Each base name (for
   * example icon_dark at 0x17c) comes before its _focused, _normal and _normal_background
   * variants, which take the next three values.
   */
  public static final int common_full_open_on_phone = 0x7f08017b;

  public static final int common_google_signin_btn_icon_dark = 0x7f08017c;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08017d;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08017e;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08017f;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080180;

  public static final int common_google_signin_btn_icon_light = 0x7f080181;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080182;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080183;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080184;

  public static final int common_google_signin_btn_text_dark = 0x7f080185;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080186;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080187;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080188;

  public static final int common_google_signin_btn_text_disabled = 0x7f080189;

  public static final int common_google_signin_btn_text_light = 0x7f08018a;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08018b;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08018c;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08018d;

  /**
   * The six daily_ fields take 0x18e to 0x193. The four daily_tag_ names follow character order:
   * bonus 0x190, new 0x191, popular 0x192 and vip 0x193. daily_img_top and daily_item_border come
   * first because "daily_i" sorts before "daily_t".
   */
  public static final int daily_img_top = 0x7f08018e;

  public static final int daily_item_border = 0x7f08018f;

  public static final int daily_tag_bonus = 0x7f080190;

  public static final int daily_tag_new = 0x7f080191;

  public static final int daily_tag_popular = 0x7f080192;

  public static final int daily_tag_vip = 0x7f080193;

  /**
   * The design_ six occupy 0x194 to 0x199, detail_ takes 0x19a to 0x19c, and the dialog_button_
   * pair ends this stretch at 0x19d and 0x19e. The three prefixes sort "des" < "det" < "dia" by
   * their third characters ('s' < 't') and then their second ('e' < 'i').
   */
  public static final int design_bottom_navigation_item_background = 0x7f080194;

  public static final int design_fab_background = 0x7f080195;

  public static final int design_ic_visibility = 0x7f080196;

  public static final int design_ic_visibility_off = 0x7f080197;

  public static final int design_password_eye = 0x7f080198;

  public static final int design_snackbar_background = 0x7f080199;

  public static final int detail_icon_delete = 0x7f08019a;

  public static final int detail_icon_restart = 0x7f08019b;

  public static final int detail_icon_video = 0x7f08019c;

  public static final int dialog_button_negative = 0x7f08019d;

  public static final int dialog_button_positive = 0x7f08019e;

  /**
   * The numbered facebook_img_ fields follow a simple formula: suffix n maps to 0x7f08019e + n.
   * For example, facebook_img_4 is 0x1a2, and the run covers 0x19f for 1 up to 0x1a4 for 6. This
   * holds only for single-digit suffixes; a _10 would sort between _1 and _2.
   */
  public static final int facebook_img_1 = 0x7f08019f;

  public static final int facebook_img_2 = 0x7f0801a0;

  public static final int facebook_img_3 = 0x7f0801a1;

  public static final int facebook_img_4 = 0x7f0801a2;

  public static final int facebook_img_5 = 0x7f0801a3;

  public static final int facebook_img_6 = 0x7f0801a4;

  /**
   * The four fetch_notification_ fields take 0x1a5 to 0x1a8 in the order cancel, pause, resume,
   * retry. "resume" comes before "retry" because their third characters compare 's' < 't'.
   */
  public static final int fetch_notification_cancel = 0x7f0801a5;

  public static final int fetch_notification_pause = 0x7f0801a6;

  public static final int fetch_notification_resume = 0x7f0801a7;

  public static final int fetch_notification_retry = 0x7f0801a8;

  /**
   * The gdt_ run has 27 fields, 0x1a9 to 0x1c3; 0x1c3 minus 0x1a9 is 0x1a, which is 26, plus one.
   * Its express_ subgroup spans 0x1ae to 0x1b4, and its native_ subgroup spans 0x1b8 to 0x1bb.
   * Both sit inside the run because "e" and "n" sort between the gesture_ and pause names and
   * their neighbours.
   */
  public static final int gdt_ic_back = 0x7f0801a9;

  public static final int gdt_ic_browse = 0x7f0801aa;

  public static final int gdt_ic_download = 0x7f0801ab;

  public static final int gdt_ic_enter_fullscreen = 0x7f0801ac;

  public static final int gdt_ic_exit_fullscreen = 0x7f0801ad;

  public static final int gdt_ic_express_back_to_port = 0x7f0801ae;

  public static final int gdt_ic_express_close = 0x7f0801af;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0801b0;

  public static final int gdt_ic_express_pause = 0x7f0801b1;

  public static final int gdt_ic_express_play = 0x7f0801b2;

  public static final int gdt_ic_express_volume_off = 0x7f0801b3;

  public static final int gdt_ic_express_volume_on = 0x7f0801b4;

  public static final int gdt_ic_gesture_arrow_down = 0x7f0801b5;

  public static final int gdt_ic_gesture_arrow_right = 0x7f0801b6;

  public static final int gdt_ic_gesture_hand = 0x7f0801b7;

  public static final int gdt_ic_native_back = 0x7f0801b8;

  public static final int gdt_ic_native_download = 0x7f0801b9;

  public static final int gdt_ic_native_volume_off = 0x7f0801ba;

  public static final int gdt_ic_native_volume_on = 0x7f0801bb;

  public static final int gdt_ic_pause = 0x7f0801bc;

  public static final int gdt_ic_play = 0x7f0801bd;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0801be;

  public static final int gdt_ic_replay = 0x7f0801bf;

  public static final int gdt_ic_seekbar_background = 0x7f0801c0;

  public static final int gdt_ic_seekbar_progress = 0x7f0801c1;

  public static final int gdt_ic_volume_off = 0x7f0801c2;

  public static final int gdt_ic_volume_on = 0x7f0801c3;

  /**
   * get_hint_btn_bg sits alone at 0x1c4 after the gdt_ run, since "ge" > "gd". The googleg_ pair
   * follows at 0x1c5 and 0x1c6, with disabled before standard ('d' < 's').
   */
  public static final int get_hint_btn_bg = 0x7f0801c4;

  public static final int googleg_disabled_color_18 = 0x7f0801c5;

  public static final int googleg_standard_color_18 = 0x7f0801c6;

  /**
   * The halloween_promotion_ run holds 18 values, 0x1c7 to 0x1d8; 0x1d8 minus 0x1c7 is 0x11, which
   * is 17, plus one. Each plain store entry sits just before its xmas variant, for example
   * monthly_selected at 0x1cc and monthly_xmas_normal at 0x1cd. This follows the same character
   * comparison of 's' < 'x'.
   */
  public static final int halloween_promotion_hint_bg = 0x7f0801c7;

  public static final int halloween_promotion_section_background = 0x7f0801c8;

  public static final int halloween_promotion_section_background_img = 0x7f0801c9;

  public static final int halloween_promotion_store_btn_hint_action = 0x7f0801ca;

  public static final int halloween_promotion_store_monthly_normal = 0x7f0801cb;

  public static final int halloween_promotion_store_monthly_selected = 0x7f0801cc;

  public static final int halloween_promotion_store_monthly_xmas_normal = 0x7f0801cd;

  public static final int halloween_promotion_store_monthly_xmas_selected = 0x7f0801ce;

  public static final int halloween_promotion_store_subscribe_btn_bg = 0x7f0801cf;

  public static final int halloween_promotion_store_subscribe_btn_bg1 = 0x7f0801d0;

  public static final int halloween_promotion_store_weekly_normal = 0x7f0801d1;

  public static final int halloween_promotion_store_weekly_selected = 0x7f0801d2;

  public static final int halloween_promotion_store_yearly_normal = 0x7f0801d3;

  public static final int halloween_promotion_store_yearly_selected = 0x7f0801d4;

  public static final int halloween_promotion_store_yearly_xmas_normal = 0x7f0801d5;

  public static final int halloween_promotion_store_yearly_xmas_selected = 0x7f0801d6;

  public static final int halloween_promotion_top_banner = 0x7f0801d7;

  public static final int halloween_promotion_top_bg = 0x7f0801d8;

  /**
   * The hint_ names take 0x1d9 to 0x1db, the hms_ pair takes 0x1dc and 0x1dd, and the hwid_ run
   * covers 0x1de to 0x1e3. hint_button at 0x1da precedes hint_button_halloween at 0x1db by the
   * prefix rule. The three prefixes order by their second character: 'i' < 'm' < 'w'.
   */
  public static final int hint_animation_change_image = 0x7f0801d9;

  public static final int hint_button = 0x7f0801da;

  public static final int hint_button_halloween = 0x7f0801db;

  public static final int hms_game_achievement_bg_shape = 0x7f0801dc;

  public static final int hms_game_achievement_finish = 0x7f0801dd;

  public static final int hwid_auth_button_background = 0x7f0801de;

  public static final int hwid_auth_button_normal = 0x7f0801df;

  public static final int hwid_auth_button_round_black = 0x7f0801e0;

  public static final int hwid_auth_button_round_normal = 0x7f0801e1;

  public static final int hwid_auth_button_round_white = 0x7f0801e2;

  public static final int hwid_auth_button_white = 0x7f0801e3;

  /**
   * The ia_ run has 19 fields, 0x1e4 to 0x1f6. Its ia_ib_ subgroup spans 0x1e8 to 0x1ee.
   * ia_ic_error (0x1ef) follows it because 'b' < 'c', and ia_mute (0x1f0) comes well before
   * ia_unmute (0x1f6) because 'm' < 'u'.
   */
  public static final int ia_close = 0x7f0801e4;

  public static final int ia_collapse = 0x7f0801e5;

  public static final int ia_expand = 0x7f0801e6;

  public static final int ia_heart = 0x7f0801e7;

  public static final int ia_ib_background = 0x7f0801e8;

  public static final int ia_ib_close = 0x7f0801e9;

  public static final int ia_ib_left_arrow = 0x7f0801ea;

  public static final int ia_ib_refresh = 0x7f0801eb;

  public static final int ia_ib_right_arrow = 0x7f0801ec;

  public static final int ia_ib_unleft_arrow = 0x7f0801ed;

  public static final int ia_ib_unright_arrow = 0x7f0801ee;

  public static final int ia_ic_error = 0x7f0801ef;

  public static final int ia_mute = 0x7f0801f0;

  public static final int ia_play = 0x7f0801f1;

  public static final int ia_progress_bar_drawable = 0x7f0801f2;

  public static final int ia_round_overlay_bg = 0x7f0801f3;

  public static final int ia_sel_expand_collapse = 0x7f0801f4;

  public static final int ia_sel_mute = 0x7f0801f5;

  public static final int ia_unmute = 0x7f0801f6;

  /**
   * The ic_ run holds 136 values, 0x1f7 to 0x27e: 0x27e minus 0x1f7 is 0x87, or 135, plus one. It
   * sorts before icon_ because at the third character '_' is below 'o'. That is why every ic_
   * value in this class is smaller than every icon_ value.
   */
  public static final int ic_achievement_back = 0x7f0801f7;

  public static final int ic_achievement_button_diamond = 0x7f0801f8;

  public static final int ic_achievement_finish_close = 0x7f0801f9;

  public static final int ic_achievement_get_hint_button = 0x7f0801fa;

  public static final int ic_achievement_get_hint_button_inset = 0x7f0801fb;

  public static final int ic_achievement_more = 0x7f0801fc;

  public static final int ic_achievement_more_halloween = 0x7f0801fd;

  public static final int ic_achievement_star = 0x7f0801fe;

  public static final int ic_achievement_star_achieve = 0x7f0801ff;

  public static final int ic_achievement_star_normal = 0x7f080200;

  public static final int ic_action_send = 0x7f080201;

  public static final int ic_apply_skin_dialog_close = 0x7f080202;

  public static final int ic_arrow_down_24dp = 0x7f080203;

  public static final int ic_back = 0x7f080204;

  public static final int ic_back_premium_halloween = 0x7f080205;

  public static final int ic_back_premium_halloween_mirror = 0x7f080206;

  public static final int ic_cancel = 0x7f080207;

  public static final int ic_cancel_achievement = 0x7f080208;

  public static final int ic_cancel_big = 0x7f080209;

  public static final int ic_cancel_bonus = 0x7f08020a;

  public static final int ic_cancel_confirm = 0x7f08020b;

  public static final int ic_cancel_new = 0x7f08020c;

  public static final int ic_cancel_reward_loading_dialog = 0x7f08020d;

  public static final int ic_cancel_watch_ad_to_unlock_dialog = 0x7f08020e;

  public static final int ic_close_premium_halloween = 0x7f08020f;

  public static final int ic_close_sign_in_entrance = 0x7f080210;

  public static final int ic_collect_activated = 0x7f080211;

  public static final int ic_collect_inactivated = 0x7f080212;

  public static final int ic_collect_introduce_cancel = 0x7f080213;

  public static final int ic_daily_close = 0x7f080214;

  public static final int ic_detail_cancel = 0x7f080215;

  public static final int ic_diamond = 0x7f080216;

  /**
   * The diamond names show two rules together. ic_diamond (0x216) comes first as a prefix. Then
   * _1, _2 and _3 take 0x217 to 0x219, digits before letters, and _confirm_dialog_button takes
   * 0x21a. ic_diamonds follows at 0x21b because '_' is below 's'.
   */
  public static final int ic_diamond_1 = 0x7f080217;

  public static final int ic_diamond_2 = 0x7f080218;

  public static final int ic_diamond_3 = 0x7f080219;

  public static final int ic_diamond_confirm_dialog_button = 0x7f08021a;

  public static final int ic_diamonds = 0x7f08021b;

  public static final int ic_double_hints = 0x7f08021c;

  public static final int ic_double_hints_video = 0x7f08021d;

  public static final int ic_email = 0x7f08021e;

  public static final int ic_explore_cancel_2 = 0x7f08021f;

  public static final int ic_explore_event_finish_cancel = 0x7f080220;

  public static final int ic_explore_follow = 0x7f080221;

  public static final int ic_fb_cancel = 0x7f080222;

  /**
   * ic_flash1 to ic_flash7 take consecutive values, with flashn = 0x7f080222 + n. For example,
   * ic_flash7 is 0x229. The run can be indexed arithmetically only while no other name falls
   * between "ic_flash1" and "ic_flash7".
   */
  public static final int ic_flash1 = 0x7f080223;

  public static final int ic_flash2 = 0x7f080224;

  public static final int ic_flash3 = 0x7f080225;

  public static final int ic_flash4 = 0x7f080226;

  public static final int ic_flash5 = 0x7f080227;

  public static final int ic_flash6 = 0x7f080228;

  public static final int ic_flash7 = 0x7f080229;

  public static final int ic_hint_number_background = 0x7f08022a;

  public static final int ic_hint_number_background_halloween = 0x7f08022b;

  public static final int ic_hintstore_cancel = 0x7f08022c;

  public static final int ic_iab_store_bottom = 0x7f08022d;

  public static final int ic_iab_store_top = 0x7f08022e;

  public static final int ic_iab_store_top_halloween = 0x7f08022f;

  public static final int ic_launcher_background = 0x7f080230;

  public static final int ic_launcher_foreground = 0x7f080231;

  public static final int ic_library_bonus = 0x7f080232;

  public static final int ic_light = 0x7f080233;

  public static final int ic_log_in_close = 0x7f080234;

  public static final int ic_login_google = 0x7f080235;

  public static final int ic_long_press_guide_dialog_cancel = 0x7f080236;

  public static final int ic_module_detail_back = 0x7f080237;

  public static final int ic_module_theme_detail_back = 0x7f080238;

  public static final int ic_module_theme_detail_back_halloween = 0x7f080239;

  public static final int ic_mtrl_checked_circle = 0x7f08023a;

  public static final int ic_mtrl_chip_checked_black = 0x7f08023b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08023c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08023d;

  public static final int ic_music_play = 0x7f08023e;

  public static final int ic_music_suspend = 0x7f08023f;

  public static final int ic_next = 0x7f080240;

  public static final int ic_no_ads = 0x7f080241;

  public static final int ic_notification = 0x7f080242;

  public static final int ic_number = 0x7f080243;

  public static final int ic_paint_guide = 0x7f080244;

  public static final int ic_painting_guide_dialog_cancel = 0x7f080245;

  public static final int ic_play_video_ad = 0x7f080246;

  public static final int ic_pop_offline_cancel = 0x7f080247;

  public static final int ic_promotion_back = 0x7f080248;

  public static final int ic_promotion_back_with_alpha = 0x7f080249;

  public static final int ic_promotion_dialog_light = 0x7f08024a;

  public static final int ic_promotion_free_hints = 0x7f08024b;

  public static final int ic_promotion_no_ads = 0x7f08024c;

  public static final int ic_promotion_sale = 0x7f08024d;

  public static final int ic_promotion_store_svip = 0x7f08024e;

  public static final int ic_promotion_store_vip = 0x7f08024f;

  public static final int ic_promotion_unlock = 0x7f080250;

  public static final int ic_push_preview_dialog_close = 0x7f080251;

  public static final int ic_rate_us_close = 0x7f080252;

  public static final int ic_rate_us_finger = 0x7f080253;

  public static final int ic_rate_us_star = 0x7f080254;

  public static final int ic_rate_us_star_pressed = 0x7f080255;

  public static final int ic_replay = 0x7f080256;

  public static final int ic_reset_scale = 0x7f080257;

  public static final int ic_scroll_to_top = 0x7f080258;

  public static final int ic_search = 0x7f080259;

  public static final int ic_search_back = 0x7f08025a;

  public static final int ic_search_clear = 0x7f08025b;

  public static final int ic_search_colored = 0x7f08025c;

  public static final int ic_search_delete = 0x7f08025d;

  public static final int ic_search_hot = 0x7f08025e;

  public static final int ic_setting_new = 0x7f08025f;

  public static final int ic_settings_back = 0x7f080260;

  public static final int ic_settings_back_white = 0x7f080261;

  public static final int ic_settings_stars = 0x7f080262;

  public static final int ic_sharevideo = 0x7f080263;

  public static final int ic_sharevideo_halloween = 0x7f080264;

  public static final int ic_sign_in_claimed = 0x7f080265;

  public static final int ic_sign_in_dialog_double_reward = 0x7f080266;

  public static final int ic_sign_in_entrance = 0x7f080267;

  public static final int ic_sign_in_reward_hint = 0x7f080268;

  public static final int ic_single_hint = 0x7f080269;

  public static final int ic_small_diamond = 0x7f08026a;

  public static final int ic_splash = 0x7f08026b;

  public static final int ic_suspend = 0x7f08026c;

  public static final int ic_sync = 0x7f08026d;

  public static final int ic_triple_hint = 0x7f08026e;

  public static final int ic_unlimited_hints_promotion_dialog_close = 0x7f08026f;

  public static final int ic_unlock = 0x7f080270;

  public static final int ic_vector_ad_corner = 0x7f080271;

  public static final int ic_video_2 = 0x7f080272;

  public static final int ic_video_white = 0x7f080273;

  public static final int ic_wallpaper_cancel = 0x7f080274;

  public static final int ic_wallpaper_delete = 0x7f080275;

  public static final int ic_wallpaper_download = 0x7f080276;

  public static final int ic_wallpaper_restart = 0x7f080277;

  public static final int ic_wallpaper_share = 0x7f080278;

  public static final int ic_wallpaper_video = 0x7f080279;

  public static final int ic_watch_ad = 0x7f08027a;

  public static final int ic_watch_ad_dialog_cancel = 0x7f08027b;

  public static final int ic_watch_ad_dialog_play_video_ad = 0x7f08027c;

  public static final int ic_watermark = 0x7f08027d;

  public static final int ic_watermark_thumbnail = 0x7f08027e;

  /**
   * The icon_ run holds 47 values, 0x27f to 0x2ad. Names with a _halloween suffix sit right after
   * their base name because the base is a prefix. For example, icon_settings_checked is 0x28b and
   * icon_settings_checked_halloween is 0x28c, so each such pair differs by exactly one.
   */
  public static final int icon_badge_red_dot = 0x7f08027f;

  public static final int icon_cancel = 0x7f080280;

  public static final int icon_detail_cancel = 0x7f080281;

  public static final int icon_download = 0x7f080282;

  public static final int icon_download_halloween = 0x7f080283;

  public static final int icon_hints_ad = 0x7f080284;

  public static final int icon_hints_purchase_12 = 0x7f080285;

  public static final int icon_hints_purchase_5 = 0x7f080286;

  public static final int icon_hints_store_content_icon = 0x7f080287;

  public static final int icon_settings = 0x7f080288;

  public static final int icon_settings_become_vip = 0x7f080289;

  public static final int icon_settings_become_vip_done = 0x7f08028a;

  public static final int icon_settings_checked = 0x7f08028b;

  public static final int icon_settings_checked_halloween = 0x7f08028c;

  public static final int icon_settings_contact_us = 0x7f08028d;

  public static final int icon_settings_contact_us_halloween = 0x7f08028e;

  public static final int icon_settings_effect = 0x7f08028f;

  public static final int icon_settings_effect_halloween = 0x7f080290;

  public static final int icon_settings_gift = 0x7f080291;

  public static final int icon_settings_gift_halloween = 0x7f080292;

  public static final int icon_settings_highlight_area_gray = 0x7f080293;

  public static final int icon_settings_highlight_area_grid_blue = 0x7f080294;

  public static final int icon_settings_highlight_area_grid_pink = 0x7f080295;

  public static final int icon_settings_highlight_areas = 0x7f080296;

  public static final int icon_settings_highlight_areas_halloween = 0x7f080297;

  public static final int icon_settings_private_policy = 0x7f080298;

  public static final int icon_settings_private_policy_halloween = 0x7f080299;

  public static final int icon_settings_rate_us = 0x7f08029a;

  public static final int icon_settings_rate_us_halloween = 0x7f08029b;

  public static final int icon_settings_remove_ads = 0x7f08029c;

  public static final int icon_settings_remove_ads_halloween = 0x7f08029d;

  public static final int icon_settings_rotate = 0x7f08029e;

  public static final int icon_settings_show_complete = 0x7f08029f;

  public static final int icon_settings_show_complete_halloween = 0x7f0802a0;

  public static final int icon_settings_skin = 0x7f0802a1;

  public static final int icon_settings_skin_halloween = 0x7f0802a2;

  public static final int icon_settings_terms_of_service = 0x7f0802a3;

  public static final int icon_settings_terms_of_service_halloween = 0x7f0802a4;

  public static final int icon_settings_vibration = 0x7f0802a5;

  public static final int icon_settings_vibration_halloween = 0x7f0802a6;

  public static final int icon_settings_whatsapp = 0x7f0802a7;

  public static final int icon_share = 0x7f0802a8;

  public static final int icon_share_halloween = 0x7f0802a9;

  public static final int icon_task_back = 0x7f0802aa;

  public static final int icon_task_back_halloween = 0x7f0802ab;

  public static final int icon_task_settings = 0x7f0802ac;

  public static final int icon_task_settings_halloween = 0x7f0802ad;

  /**
   * The img_ run is the largest block, with 207 fields from 0x2ae to 0x37c: 0x37c minus 0x2ae is
   * 0xce, or 206, plus one. Its first twelve fields hold digits after "img_" (1month, 1week,
   * 1year), and these sort ahead of every lettered img_ name. The 20_percent and 40_percent
   * entries follow them.
   */
  public static final int img_1month_normal_2_halloween = 0x7f0802ae;

  public static final int img_1month_normal_halloween = 0x7f0802af;

  public static final int img_1month_selected_2_halloween = 0x7f0802b0;

  public static final int img_1month_selected_halloween = 0x7f0802b1;

  public static final int img_1week_normal_2_halloween = 0x7f0802b2;

  public static final int img_1week_normal_halloween = 0x7f0802b3;

  public static final int img_1week_selected_2_halloween = 0x7f0802b4;

  public static final int img_1week_selected_halloween = 0x7f0802b5;

  public static final int img_1year_normal_2_halloween = 0x7f0802b6;

  public static final int img_1year_normal_2top_halloween = 0x7f0802b7;

  public static final int img_1year_normal_halloween = 0x7f0802b8;

  public static final int img_1year_normal_top_halloween = 0x7f0802b9;

  public static final int img_1year_selected_2_halloween = 0x7f0802ba;

  public static final int img_1year_selected_2top_halloween = 0x7f0802bb;

  public static final int img_1year_selected_halloween = 0x7f0802bc;

  public static final int img_1year_selected_top_halloween = 0x7f0802bd;

  public static final int img_20_percent_off = 0x7f0802be;

  public static final int img_40_percent_off = 0x7f0802bf;

  public static final int img_account = 0x7f0802c0;

  public static final int img_achievement_list_header_hint = 0x7f0802c1;

  public static final int img_almost_finished = 0x7f0802c2;

  public static final int img_animal_up = 0x7f0802c3;

  public static final int img_apply_skin = 0x7f0802c4;

  public static final int img_bg_library1 = 0x7f0802c5;

  public static final int img_bg_library1_halloween = 0x7f0802c6;

  public static final int img_bg_library2 = 0x7f0802c7;

  public static final int img_bg_library2_halloween = 0x7f0802c8;

  public static final int img_bg_library3 = 0x7f0802c9;

  public static final int img_bg_library3_halloween = 0x7f0802ca;

  public static final int img_bg_new = 0x7f0802cb;

  public static final int img_bg_top_store = 0x7f0802cc;

  public static final int img_bg_top_store_halloween = 0x7f0802cd;

  public static final int img_bonus_coins = 0x7f0802ce;

  public static final int img_bonus_diamonds = 0x7f0802cf;

  public static final int img_bonus_light = 0x7f0802d0;

  public static final int img_bonus_prop = 0x7f0802d1;

  public static final int img_bonus_prop_small = 0x7f0802d2;

  public static final int img_bonus_reward_bg = 0x7f0802d3;

  public static final int img_bonus_up = 0x7f0802d4;

  public static final int img_btn_unlock = 0x7f0802d5;

  public static final int img_click_collect = 0x7f0802d6;

  public static final int img_click_to_sync = 0x7f0802d7;

  public static final int img_coin_bonus_reward = 0x7f0802d8;

  /**
   * The coin amounts sort as text, not as numbers: img_coins_1000 is 0x2d9, _20 is 0x2da, _2000 is
   * 0x2db and _400 is 0x2dc. "1000" comes before "20" because '1' < '2', and "20" before "2000"
   * because a prefix sorts first.
   */
  public static final int img_coins_1000 = 0x7f0802d9;

  public static final int img_coins_20 = 0x7f0802da;

  public static final int img_coins_2000 = 0x7f0802db;

  public static final int img_coins_400 = 0x7f0802dc;

  public static final int img_congratulations_diamonds = 0x7f0802dd;

  public static final int img_congratulations_light = 0x7f0802de;

  public static final int img_congratulations_mark = 0x7f0802df;

  /**
   * Each congratulations reward and its _hint variant interleave, so the values pair up. reward_n
   * maps to 0x7f0802de + 2n, and its _hint to one more. For example, reward_1 is 0x2e0 and
   * reward_1_hint is 0x2e1, and reward_6 is 0x2ea and reward_6_hint is 0x2eb.
   */
  public static final int img_congratulations_reward_1 = 0x7f0802e0;

  public static final int img_congratulations_reward_1_hint = 0x7f0802e1;

  public static final int img_congratulations_reward_2 = 0x7f0802e2;

  public static final int img_congratulations_reward_2_hint = 0x7f0802e3;

  public static final int img_congratulations_reward_3 = 0x7f0802e4;

  public static final int img_congratulations_reward_3_hint = 0x7f0802e5;

  public static final int img_congratulations_reward_4 = 0x7f0802e6;

  public static final int img_congratulations_reward_4_hint = 0x7f0802e7;

  public static final int img_congratulations_reward_5 = 0x7f0802e8;

  public static final int img_congratulations_reward_5_hint = 0x7f0802e9;

  public static final int img_congratulations_reward_6 = 0x7f0802ea;

  public static final int img_congratulations_reward_6_hint = 0x7f0802eb;

  public static final int img_corner_marker = 0x7f0802ec;

  public static final int img_daily_legacy_not_open_bg = 0x7f0802ed;

  public static final int img_daily_legacy_not_open_deco_left = 0x7f0802ee;

  public static final int img_daily_legacy_not_open_deco_right = 0x7f0802ef;

  public static final int img_daily_reward_finished = 0x7f0802f0;

  public static final int img_daily_reward_mark = 0x7f0802f1;

  public static final int img_daily_reward_pieces = 0x7f0802f2;

  public static final int img_daily_rewards_top = 0x7f0802f3;

  public static final int img_daily_top_bg = 0x7f0802f4;

  public static final int img_dailybonus_up = 0x7f0802f5;

  public static final int img_dailynew_up = 0x7f0802f6;

  public static final int img_dailypopular_up = 0x7f0802f7;

  public static final int img_dailyvip_up = 0x7f0802f8;

  /**
   * img_days_up is 0x2f9, and img_days_up1 to up8 follow as 0x2f9 + n, so up8 is 0x301. The plain
   * name comes first because it is a prefix of all eight numbered ones.
   */
  public static final int img_days_up = 0x7f0802f9;

  public static final int img_days_up1 = 0x7f0802fa;

  public static final int img_days_up2 = 0x7f0802fb;

  public static final int img_days_up3 = 0x7f0802fc;

  public static final int img_days_up4 = 0x7f0802fd;

  public static final int img_days_up5 = 0x7f0802fe;

  public static final int img_days_up6 = 0x7f0802ff;

  public static final int img_days_up7 = 0x7f080300;

  public static final int img_days_up8 = 0x7f080301;

  public static final int img_details_gift = 0x7f080302;

  public static final int img_dialog_diamonds_confirm = 0x7f080303;

  public static final int img_double_hints_animation_bg = 0x7f080304;

  public static final int img_double_hints_animation_fg = 0x7f080305;

  public static final int img_empty = 0x7f080306;

  public static final int img_explore_activities_bottom = 0x7f080307;

  public static final int img_explore_activities_gift = 0x7f080308;

  public static final int img_explore_activities_gift_pop = 0x7f080309;

  public static final int img_explore_activities_lock = 0x7f08030a;

  public static final int img_explore_activities_santa_claus = 0x7f08030b;

  public static final int img_explore_activities_top = 0x7f08030c;

  public static final int img_explore_part = 0x7f08030d;

  public static final int img_fb_bonus = 0x7f08030e;

  public static final int img_fb_entrance = 0x7f08030f;

  public static final int img_fb_go = 0x7f080310;

  public static final int img_festival_up = 0x7f080311;

  public static final int img_flower_up = 0x7f080312;

  public static final int img_girl_up = 0x7f080313;

  public static final int img_go_facebook = 0x7f080314;

  public static final int img_hint_freehint = 0x7f080315;

  public static final int img_hintstore_title_halloween = 0x7f080316;

  public static final int img_hintstore_top_view = 0x7f080317;

  public static final int img_jigsaw_done_rotate = 0x7f080318;

  public static final int img_jigsaw_progress_rotate = 0x7f080319;

  public static final int img_keep_painting_view = 0x7f08031a;

  public static final int img_legacy_daily_gift_closed = 0x7f08031b;

  public static final int img_legacy_daily_gift_opened = 0x7f08031c;

  public static final int img_level_divider = 0x7f08031d;

  public static final int img_library_bonus_bottom = 0x7f08031e;

  public static final int img_library_bonus_title = 0x7f08031f;

  public static final int img_library_bonus_top = 0x7f080320;

  public static final int img_library_explore_more = 0x7f080321;

  public static final int img_log_in_on_different_device = 0x7f080322;

  public static final int img_login_top = 0x7f080323;

  public static final int img_logout = 0x7f080324;

  public static final int img_love_up = 0x7f080325;

  /**
   * img_love_up is 0x325, and img_lv1_up to img_lv8_up follow as 0x325 + n, so lv8 is 0x32d.
   * "love" precedes "lv" because 'o' < 'v', which is why these nine values are contiguous.
   */
  public static final int img_lv1_up = 0x7f080326;

  public static final int img_lv2_up = 0x7f080327;

  public static final int img_lv3_up = 0x7f080328;

  public static final int img_lv4_up = 0x7f080329;

  public static final int img_lv5_up = 0x7f08032a;

  public static final int img_lv6_up = 0x7f08032b;

  public static final int img_lv7_up = 0x7f08032c;

  public static final int img_lv8_up = 0x7f08032d;

  public static final int img_mark_music = 0x7f08032e;

  public static final int img_module_daily_date_big = 0x7f08032f;

  public static final int img_module_daily_date_small = 0x7f080330;

  public static final int img_module_daily_detail_back = 0x7f080331;

  public static final int img_module_daily_today = 0x7f080332;

  public static final int img_module_designer_detail_banner_mask = 0x7f080333;

  public static final int img_module_designer_detail_banner_mask_halloween = 0x7f080334;

  public static final int img_module_designer_footer_divider = 0x7f080335;

  public static final int img_module_detail_banner_mask = 0x7f080336;

  public static final int img_module_detail_banner_mask_halloween = 0x7f080337;

  public static final int img_my_work_top_view_badge = 0x7f080338;

  public static final int img_my_work_top_view_title = 0x7f080339;

  public static final int img_mywork_top_view_get_awards = 0x7f08033a;

  public static final int img_nature_up = 0x7f08033b;

  public static final int img_network_error = 0x7f08033c;

  public static final int img_network_error1 = 0x7f08033d;

  public static final int img_new_up = 0x7f08033e;

  /**
   * The img_newbonus_up entries 1 to 8 take 0x33f to 0x346, that is 0x33e + n, where 0x33e is
   * img_new_up just before them. img_new_up sorts first because at the eighth character '_' is
   * below 'b'.
   */
  public static final int img_newbonus_up1 = 0x7f08033f;

  public static final int img_newbonus_up2 = 0x7f080340;

  public static final int img_newbonus_up3 = 0x7f080341;

  public static final int img_newbonus_up4 = 0x7f080342;

  public static final int img_newbonus_up5 = 0x7f080343;

  public static final int img_newbonus_up6 = 0x7f080344;

  public static final int img_newbonus_up7 = 0x7f080345;

  public static final int img_newbonus_up8 = 0x7f080346;

  public static final int img_offline_wifi = 0x7f080347;

  public static final int img_others_up = 0x7f080348;

  public static final int img_pop_coins = 0x7f080349;

  public static final int img_pop_offline_mask = 0x7f08034a;

  public static final int img_pop_offline_pics = 0x7f08034b;

  public static final int img_pop_offline_wifi = 0x7f08034c;

  public static final int img_promotion_btn_bg_small = 0x7f08034d;

  public static final int img_remove_ads_add = 0x7f08034e;

  public static final int img_remove_ads_vip = 0x7f08034f;

  /**
   * img_reward_n and img_reward_n_hint interleave the same way as the congratulations set.
   * reward_n maps to 0x7f08034e + 2n, and the hint is one higher. For example, reward_3 is 0x354
   * and reward_3_hint is 0x355. The reward_loading names follow from 0x35c, since 'l' sorts after
   * every digit.
   */
  public static final int img_reward_1 = 0x7f080350;

  public static final int img_reward_1_hint = 0x7f080351;

  public static final int img_reward_2 = 0x7f080352;

  public static final int img_reward_2_hint = 0x7f080353;

  public static final int img_reward_3 = 0x7f080354;

  public static final int img_reward_3_hint = 0x7f080355;

  public static final int img_reward_4 = 0x7f080356;

  public static final int img_reward_4_hint = 0x7f080357;

  public static final int img_reward_5 = 0x7f080358;

  public static final int img_reward_5_hint = 0x7f080359;

  public static final int img_reward_6 = 0x7f08035a;

  public static final int img_reward_6_hint = 0x7f08035b;

  public static final int img_reward_loading = 0x7f08035c;

  public static final int img_reward_loading_dialog_done_edge_first = 0x7f08035d;

  public static final int img_reward_loading_dialog_done_hint = 0x7f08035e;

  public static final int img_reward_loading_dialog_done_unlock = 0x7f08035f;

  public static final int img_reward_loading_dialog_loading = 0x7f080360;

  public static final int img_reward_loading_top_hint = 0x7f080361;

  public static final int img_reward_loading_top_unlock = 0x7f080362;

  public static final int img_rose_up = 0x7f080363;

  /**
   * The two sale images take 0x364 and 0x365, ordered "54off" before "89off" by their first digit.
   * The settings_skin pair then fills 0x366 and 0x367, default before halloween.
   */
  public static final int img_sale_54off = 0x7f080364;

  public static final int img_sale_89off = 0x7f080365;

  public static final int img_settings_skin_default = 0x7f080366;

  public static final int img_settings_skin_halloween = 0x7f080367;

  public static final int img_share_up = 0x7f080368;

  public static final int img_special_watch_video = 0x7f080369;

  public static final int img_splash_static = 0x7f08036a;

  public static final int img_surprise = 0x7f08036b;

  public static final int img_tag_sale = 0x7f08036c;

  public static final int img_task_detail_dialog_btn_bg = 0x7f08036d;

  public static final int img_tips_new = 0x7f08036e;

  public static final int img_treasure_chest = 0x7f08036f;

  public static final int img_treasure_chest_big = 0x7f080370;

  public static final int img_treasure_light = 0x7f080371;

  public static final int img_treasure_star = 0x7f080372;

  public static final int img_unlimited_hints_promotion_dialog_discount = 0x7f080373;

  public static final int img_unlimited_hints_promotion_dialog_top = 0x7f080374;

  public static final int img_video_ad = 0x7f080375;

  public static final int img_video_dark = 0x7f080376;

  public static final int img_video_disable = 0x7f080377;

  public static final int img_video_enable_dark = 0x7f080378;

  public static final int img_video_enable_light = 0x7f080379;

  public static final int img_video_light = 0x7f08037a;

  public static final int img_video_new = 0x7f08037b;

  public static final int img_watch_ad_dialog_top_view = 0x7f08037c;

  /**
   * line_dash sits alone at 0x37d and closes the lower-case "l" names. Everything from here to the
   * end of the table holds the 379 values 0x37d to 0x4f7.
   */
  public static final int line_dash = 0x7f08037d;

  /**
   * The mad_ run has 15 fields, 0x37e to 0x38c; 0x38c minus 0x37e is 0x0e, or 14, plus one. Within
   * it, the two native_ad_328_232 mark backgrounds take 0x389 and 0x38a, bottom_left before
   * bottom_right ('l' < 'r').
   */
  public static final int mad_banner_ad_cta_bg = 0x7f08037e;

  public static final int mad_banner_ad_mark_bg = 0x7f08037f;

  public static final int mad_banner_ad_mark_bg_light = 0x7f080380;

  public static final int mad_banner_transparent_bg_ad_cta_bg = 0x7f080381;

  public static final int mad_bg_ads_tag = 0x7f080382;

  public static final int mad_btn_close = 0x7f080383;

  public static final int mad_btn_native_call_to_action = 0x7f080384;

  public static final int mad_btn_native_call_to_action_gradient = 0x7f080385;

  public static final int mad_ic_vector_ad_tag = 0x7f080386;

  public static final int mad_icon_cancel = 0x7f080387;

  public static final int mad_native_ad_328_232_cta_bg = 0x7f080388;

  public static final int mad_native_ad_328_232_mark_bg_bottom_left_corner = 0x7f080389;

  public static final int mad_native_ad_328_232_mark_bg_bottom_right_corner = 0x7f08038a;

  public static final int mad_progress = 0x7f08038b;

  public static final int mad_star = 0x7f08038c;

  /**
   * The material_ seven take 0x38d to 0x393, and messenger_ takes the nine values 0x394 to 0x39c.
   * module_ fills 0x39d to 0x3a0, and mtrl_ fills 0x3a1 to 0x3a9. "mat" < "mes" < "mod" < "mtr" by
   * their second characters.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f08038d;

  public static final int material_ic_clear_black_24dp = 0x7f08038e;

  public static final int material_ic_edit_black_24dp = 0x7f08038f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080390;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080391;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080392;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080393;

  public static final int messenger_bubble_large_blue = 0x7f080394;

  public static final int messenger_bubble_large_white = 0x7f080395;

  public static final int messenger_bubble_small_blue = 0x7f080396;

  public static final int messenger_bubble_small_white = 0x7f080397;

  public static final int messenger_button_blue_bg_round = 0x7f080398;

  public static final int messenger_button_blue_bg_selector = 0x7f080399;

  public static final int messenger_button_send_round_shadow = 0x7f08039a;

  public static final int messenger_button_white_bg_round = 0x7f08039b;

  public static final int messenger_button_white_bg_selector = 0x7f08039c;

  public static final int module_designer_item_mask = 0x7f08039d;

  public static final int module_fragment_bg = 0x7f08039e;

  public static final int module_fragment_bg_halloween = 0x7f08039f;

  public static final int module_item_square_mask = 0x7f0803a0;

  public static final int mtrl_dialog_background = 0x7f0803a1;

  public static final int mtrl_dropdown_arrow = 0x7f0803a2;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803a3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803a4;

  public static final int mtrl_ic_cancel = 0x7f0803a5;

  public static final int mtrl_ic_error = 0x7f0803a6;

  public static final int mtrl_popupmenu_background = 0x7f0803a7;

  public static final int mtrl_popupmenu_background_dark = 0x7f0803a8;

  public static final int mtrl_tabs_default_indicator = 0x7f0803a9;

  /**
   * mute_to_unmute is 0x3aa, and its counterpart unmute_to_mute is far later at 0x4be, since the
   * names sort under 'm' and 'u'. The two values are unrelated except through their names. The
   * my_work_ pair, navigation_ and network_ fill 0x3ab to 0x3ae.
   */
  public static final int mute_to_unmute = 0x7f0803aa;

  public static final int my_work_tab_indicator = 0x7f0803ab;

  public static final int my_work_tab_indicator_halloween = 0x7f0803ac;

  public static final int navigation_empty_icon = 0x7f0803ad;

  public static final int network_error_try_again_btn_bg = 0x7f0803ae;

  /**
   * The notification_ run holds 11 values, 0x3af to 0x3b9. notify_panel_ follows at 0x3ba, because
   * "notifi" < "notify" ('i' < 'y'). The notify_reward_ run then takes ten values, 0x3bb to 0x3c4.
   */
  public static final int notification_action_background = 0x7f0803af;

  public static final int notification_bg = 0x7f0803b0;

  public static final int notification_bg_low = 0x7f0803b1;

  public static final int notification_bg_low_normal = 0x7f0803b2;

  public static final int notification_bg_low_pressed = 0x7f0803b3;

  public static final int notification_bg_normal = 0x7f0803b4;

  public static final int notification_bg_normal_pressed = 0x7f0803b5;

  public static final int notification_icon_background = 0x7f0803b6;

  public static final int notification_template_icon_bg = 0x7f0803b7;

  public static final int notification_template_icon_low_bg = 0x7f0803b8;

  public static final int notification_tile_bg = 0x7f0803b9;

  public static final int notify_panel_notification_icon_bg = 0x7f0803ba;

  public static final int notify_reward_count_bg = 0x7f0803bb;

  /**
   * notify_reward_flash is 0x3bc, and flash_1 to flash_7 follow as 0x3bc + n. For example, flash_7
   * is 0x3c3. notify_reward_light ends the group at 0x3c4.
   */
  public static final int notify_reward_flash = 0x7f0803bc;

  public static final int notify_reward_flash_1 = 0x7f0803bd;

  public static final int notify_reward_flash_2 = 0x7f0803be;

  public static final int notify_reward_flash_3 = 0x7f0803bf;

  public static final int notify_reward_flash_4 = 0x7f0803c0;

  public static final int notify_reward_flash_5 = 0x7f0803c1;

  public static final int notify_reward_flash_6 = 0x7f0803c2;

  public static final int notify_reward_flash_7 = 0x7f0803c3;

  public static final int notify_reward_light = 0x7f0803c4;

  /**
   * The painting_ pair takes 0x3c5 and 0x3c6, followed by play_icon at 0x3c7 and
   * preference_list_divider_material at 0x3c8. "pa" < "pl" < "pr" by the second character.
   */
  public static final int painting_list_tab_indicator = 0x7f0803c5;

  public static final int painting_list_tab_indicator_halloween = 0x7f0803c6;

  public static final int play_icon = 0x7f0803c7;

  public static final int preference_list_divider_material = 0x7f0803c8;

  /**
   * The progress_ run holds seven values, 0x3c9 to 0x3cf. The three horizontal_ entries take green
   * 0x3cd, green_corner 0x3ce and pink 0x3cf, with the prefix rule placing green before
   * green_corner.
   */
  public static final int progress_bar_bg = 0x7f0803c9;

  public static final int progress_double_hints_view = 0x7f0803ca;

  public static final int progress_download = 0x7f0803cb;

  public static final int progress_download_finish_view = 0x7f0803cc;

  public static final int progress_horizontal_green = 0x7f0803cd;

  public static final int progress_horizontal_green_corner = 0x7f0803ce;

  public static final int progress_horizontal_pink = 0x7f0803cf;

  /**
   * The promotion_ seven take 0x3d0 to 0x3d6, and push_icon follows at 0x3d7. "pro" < "pus"
   * because 'r' < 'u'.
   */
  public static final int promotion_btn_bg_small = 0x7f0803d0;

  public static final int promotion_purchase_button_bg = 0x7f0803d1;

  public static final int promotion_section_background = 0x7f0803d2;

  public static final int promotion_store_section_background = 0x7f0803d3;

  public static final int promotion_store_subscribe_btn_bg = 0x7f0803d4;

  public static final int promotion_store_subscribe_btn_bg1 = 0x7f0803d5;

  public static final int promotion_store_subscribe_rect_btn_bg = 0x7f0803d6;

  public static final int push_icon = 0x7f0803d7;

  /**
   * The rate_us_ pair takes 0x3d8 and 0x3d9. round_img_bg (0x3da) comes before the rounded_ pair
   * (0x3db and 0x3dc) because '_' is below 'e', and shut_down (0x3dd) closes the 'r' and 's' names
   * before smaato_.
   */
  public static final int rate_us_dialog_img_5_star = 0x7f0803d8;

  public static final int rate_us_star_bg = 0x7f0803d9;

  public static final int round_img_bg = 0x7f0803da;

  public static final int rounded_button = 0x7f0803db;

  public static final int rounded_text_view_border = 0x7f0803dc;

  public static final int shut_down = 0x7f0803dd;

  /**
   * The smaato_ run holds 22 values, 0x3de to 0x3f3; 0x3f3 minus 0x3de is 0x15, or 21, plus one.
   * The sdk_core_ entries fill 0x3de to 0x3f0, and the three sdk_video_ entries fill 0x3f1 to
   * 0x3f3, because "c" < "v".
   */
  public static final int smaato_sdk_core_back = 0x7f0803de;

  public static final int smaato_sdk_core_back_disabled = 0x7f0803df;

  public static final int smaato_sdk_core_background = 0x7f0803e0;

  public static final int smaato_sdk_core_browser_bottom_button_layout_bg = 0x7f0803e1;

  public static final int smaato_sdk_core_browser_progress_bar = 0x7f0803e2;

  public static final int smaato_sdk_core_browser_top_button_layout_bg = 0x7f0803e3;

  public static final int smaato_sdk_core_circle_close = 0x7f0803e4;

  public static final int smaato_sdk_core_close = 0x7f0803e5;

  public static final int smaato_sdk_core_forward = 0x7f0803e6;

  public static final int smaato_sdk_core_forward_disabled = 0x7f0803e7;

  public static final int smaato_sdk_core_ic_browser_background_selector = 0x7f0803e8;

  public static final int smaato_sdk_core_ic_browser_backward_selector = 0x7f0803e9;

  public static final int smaato_sdk_core_ic_browser_forward_selector = 0x7f0803ea;

  public static final int smaato_sdk_core_ic_browser_secure_connection = 0x7f0803eb;

  public static final int smaato_sdk_core_lock = 0x7f0803ec;

  public static final int smaato_sdk_core_open_in_browser = 0x7f0803ed;

  public static final int smaato_sdk_core_progress_bar = 0x7f0803ee;

  public static final int smaato_sdk_core_refresh = 0x7f0803ef;

  public static final int smaato_sdk_core_watermark = 0x7f0803f0;

  public static final int smaato_sdk_video_muted = 0x7f0803f1;

  public static final int smaato_sdk_video_skip = 0x7f0803f2;

  public static final int smaato_sdk_video_unmuted = 0x7f0803f3;

  /**
   * splash_bg at 0x3f4 and sub_monthly_btn_bg at 0x3f5 sit between smaato_ and tab_, ordered "sp"
   * < "su".
   */
  public static final int splash_bg = 0x7f0803f4;

  public static final int sub_monthly_btn_bg = 0x7f0803f5;

  /**
   * The tab_ run holds 25 values, 0x3f6 to 0x40e. Each screen name takes four slots in the order
   * activated, activated_halloween, inactivated, inactivated_halloween. For example, tab_daily_
   * occupies 0x3f6 to 0x3f9. The decoration_, indicator and red_dot entries fall between the
   * screens wherever their text sorts.
   */
  public static final int tab_daily_activated = 0x7f0803f6;

  public static final int tab_daily_activated_halloween = 0x7f0803f7;

  public static final int tab_daily_inactivated = 0x7f0803f8;

  public static final int tab_daily_inactivated_halloween = 0x7f0803f9;

  public static final int tab_decoration_halloween = 0x7f0803fa;

  public static final int tab_decoration_special_left = 0x7f0803fb;

  public static final int tab_decoration_special_right = 0x7f0803fc;

  public static final int tab_events_activated = 0x7f0803fd;

  public static final int tab_events_activated_halloween = 0x7f0803fe;

  public static final int tab_events_inactivated = 0x7f0803ff;

  public static final int tab_events_inactivated_halloween = 0x7f080400;

  public static final int tab_indicator = 0x7f080401;

  public static final int tab_library_activated = 0x7f080402;

  public static final int tab_library_activated_halloween = 0x7f080403;

  public static final int tab_library_inactivated = 0x7f080404;

  public static final int tab_library_inactivated_halloween = 0x7f080405;

  public static final int tab_module_activated = 0x7f080406;

  public static final int tab_module_activated_halloween = 0x7f080407;

  public static final int tab_module_inactivated = 0x7f080408;

  public static final int tab_module_inactivated_halloween = 0x7f080409;

  public static final int tab_my_works_activated = 0x7f08040a;

  public static final int tab_my_works_activated_halloween = 0x7f08040b;

  public static final int tab_my_works_inactivated = 0x7f08040c;

  public static final int tab_my_works_inactivated_halloween = 0x7f08040d;

  public static final int tab_red_dot = 0x7f08040e;

  /**
   * The tag_ run holds 12 values, 0x40f to 0x41a. tag_finish (0x412) comes before tag_finished
   * (0x413) by the prefix rule. tag_new comes before tag_progress_bg because 'n' < 'p'.
   */
  public static final int tag_bg_trial = 0x7f08040f;

  public static final int tag_daily = 0x7f080410;

  public static final int tag_featured = 0x7f080411;

  public static final int tag_finish = 0x7f080412;

  public static final int tag_finished = 0x7f080413;

  public static final int tag_gift = 0x7f080414;

  public static final int tag_hot = 0x7f080415;

  public static final int tag_new = 0x7f080416;

  public static final int tag_progress_bg = 0x7f080417;

  public static final int tag_special = 0x7f080418;

  public static final int tag_vip = 0x7f080419;

  public static final int tag_wallpaper = 0x7f08041a;

  /**
   * The task_ eight take 0x41b to 0x422. Each _halloween variant follows its base name, for
   * example task_finish_tile_bg at 0x41c and its halloween variant at 0x41d.
   */
  public static final int task_detail_dialog_btn_bg = 0x7f08041b;

  public static final int task_finish_tile_bg = 0x7f08041c;

  public static final int task_finish_tile_bg_halloween = 0x7f08041d;

  public static final int task_finished_bg = 0x7f08041e;

  public static final int task_finished_btn_continue_bg = 0x7f08041f;

  public static final int task_finished_btn_continue_bg_halloween = 0x7f080420;

  public static final int task_finished_header = 0x7f080421;

  public static final int task_finished_header_halloween = 0x7f080422;

  /**
   * test_custom_background is 0x423, and the tooltip_frame_ pair takes 0x424 and 0x425, dark
   * before light.
   */
  public static final int test_custom_background = 0x7f080423;

  public static final int tooltip_frame_dark = 0x7f080424;

  public static final int tooltip_frame_light = 0x7f080425;

  /**
   * The animation frames use two-digit suffixes, so text order matches numeric order here.
   * touch_animation_00 to _18 take 0x426 to 0x438, and frame n is 0x426 + n; for example, _18 is
   * 0x426 + 0x12. touch_animation_list follows at 0x439, since letters sort after digits.
   */
  public static final int touch_animation_00 = 0x7f080426;

  public static final int touch_animation_01 = 0x7f080427;

  public static final int touch_animation_02 = 0x7f080428;

  public static final int touch_animation_03 = 0x7f080429;

  public static final int touch_animation_04 = 0x7f08042a;

  public static final int touch_animation_05 = 0x7f08042b;

  public static final int touch_animation_06 = 0x7f08042c;

  public static final int touch_animation_07 = 0x7f08042d;

  public static final int touch_animation_08 = 0x7f08042e;

  public static final int touch_animation_09 = 0x7f08042f;

  public static final int touch_animation_10 = 0x7f080430;

  public static final int touch_animation_11 = 0x7f080431;

  public static final int touch_animation_12 = 0x7f080432;

  public static final int touch_animation_13 = 0x7f080433;

  public static final int touch_animation_14 = 0x7f080434;

  public static final int touch_animation_15 = 0x7f080435;

  public static final int touch_animation_16 = 0x7f080436;

  public static final int touch_animation_17 = 0x7f080437;

  public static final int touch_animation_18 = 0x7f080438;

  public static final int touch_animation_list = 0x7f080439;

  /**
   * The tt_ run holds 121 values, 0x43a to 0x4b2: 0x4b2 minus 0x43a is 0x78, or 120, plus one. It
   * comes before ttdownloader_ because the third characters compare '_' (0x5f) below 'd'.
   */
  public static final int tt_ad_backup_bk = 0x7f08043a;

  public static final int tt_ad_backup_bk2 = 0x7f08043b;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f08043c;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f08043d;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f08043e;

  public static final int tt_ad_logo = 0x7f08043f;

  public static final int tt_ad_logo_background = 0x7f080440;

  public static final int tt_ad_logo_reward_full = 0x7f080441;

  public static final int tt_ad_logo_small = 0x7f080442;

  public static final int tt_ad_logo_small_rectangle = 0x7f080443;

  public static final int tt_ad_skip_btn_bg = 0x7f080444;

  public static final int tt_app_detail_back_btn = 0x7f080445;

  public static final int tt_app_detail_bg = 0x7f080446;

  public static final int tt_app_detail_black = 0x7f080447;

  public static final int tt_app_detail_info = 0x7f080448;

  public static final int tt_appdownloader_action_bg = 0x7f080449;

  public static final int tt_appdownloader_action_new_bg = 0x7f08044a;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08044b;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08044c;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08044d;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08044e;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08044f;

  public static final int tt_back_video = 0x7f080450;

  public static final int tt_backup_btn_1 = 0x7f080451;

  public static final int tt_backup_btn_2 = 0x7f080452;

  public static final int tt_browser_download_selector = 0x7f080453;

  public static final int tt_browser_progress_style = 0x7f080454;

  public static final int tt_circle_solid_mian = 0x7f080455;

  public static final int tt_close_move_detail = 0x7f080456;

  public static final int tt_close_move_details_normal = 0x7f080457;

  public static final int tt_close_move_details_pressed = 0x7f080458;

  public static final int tt_comment_tv = 0x7f080459;

  public static final int tt_common_download_bg = 0x7f08045a;

  public static final int tt_common_download_btn_bg = 0x7f08045b;

  public static final int tt_custom_dialog_bg = 0x7f08045c;

  public static final int tt_detail_video_btn_bg = 0x7f08045d;

  public static final int tt_dislike_bottom_seletor = 0x7f08045e;

  public static final int tt_dislike_cancle_bg_selector = 0x7f08045f;

  public static final int tt_dislike_dialog_bg = 0x7f080460;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f080461;

  public static final int tt_dislike_icon = 0x7f080462;

  public static final int tt_dislike_icon2 = 0x7f080463;

  public static final int tt_dislike_middle_seletor = 0x7f080464;

  public static final int tt_dislike_son_tag = 0x7f080465;

  public static final int tt_dislike_top_bg = 0x7f080466;

  public static final int tt_dislike_top_seletor = 0x7f080467;

  public static final int tt_download_btn_bg = 0x7f080468;

  public static final int tt_download_corner_bg = 0x7f080469;

  public static final int tt_download_dialog_btn_bg = 0x7f08046a;

  public static final int tt_draw_back_bg = 0x7f08046b;

  public static final int tt_enlarge_video = 0x7f08046c;

  public static final int tt_forward_video = 0x7f08046d;

  public static final int tt_install_bk = 0x7f08046e;

  public static final int tt_install_btn_bk = 0x7f08046f;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080470;

  public static final int tt_leftbackicon_selector = 0x7f080471;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f080472;

  public static final int tt_lefterbackicon_titlebar = 0x7f080473;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080474;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f080475;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080476;

  public static final int tt_mute = 0x7f080477;

  public static final int tt_mute_btn_bg = 0x7f080478;

  public static final int tt_new_pause_video = 0x7f080479;

  public static final int tt_new_pause_video_press = 0x7f08047a;

  public static final int tt_new_play_video = 0x7f08047b;

  public static final int tt_normalscreen_loading = 0x7f08047c;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f08047d;

  public static final int tt_open_app_detail_list_item = 0x7f08047e;

  public static final int tt_play_movebar_textpage = 0x7f08047f;

  public static final int tt_playable_btn_bk = 0x7f080480;

  public static final int tt_playable_l_logo = 0x7f080481;

  public static final int tt_playable_progress_style = 0x7f080482;

  public static final int tt_refreshing_video_textpage = 0x7f080483;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080484;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080485;

  public static final int tt_reward_countdown_bg = 0x7f080486;

  public static final int tt_reward_dislike_icon = 0x7f080487;

  public static final int tt_reward_full_new_bar_bg = 0x7f080488;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080489;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f08048a;

  public static final int tt_reward_video_download_btn_bg = 0x7f08048b;

  public static final int tt_right_arrow = 0x7f08048c;

  public static final int tt_seek_progress = 0x7f08048d;

  public static final int tt_seek_thumb = 0x7f08048e;

  public static final int tt_seek_thumb_fullscreen = 0x7f08048f;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f080490;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080491;

  public static final int tt_seek_thumb_normal = 0x7f080492;

  public static final int tt_seek_thumb_press = 0x7f080493;

  public static final int tt_shadow_btn_back = 0x7f080494;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f080495;

  public static final int tt_shadow_fullscreen_top = 0x7f080496;

  public static final int tt_shadow_lefterback_titlebar = 0x7f080497;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080498;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080499;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08049a;

  public static final int tt_shrink_fullscreen = 0x7f08049b;

  public static final int tt_shrink_video = 0x7f08049c;

  public static final int tt_skip_text_bg = 0x7f08049d;

  public static final int tt_splash_ad_logo = 0x7f08049e;

  public static final int tt_splash_mute = 0x7f08049f;

  public static final int tt_splash_unmute = 0x7f0804a0;

  public static final int tt_star_empty_bg = 0x7f0804a1;

  public static final int tt_star_full_bg = 0x7f0804a2;

  public static final int tt_stop_movebar_textpage = 0x7f0804a3;

  public static final int tt_suggestion_logo = 0x7f0804a4;

  public static final int tt_titlebar_close_drawable = 0x7f0804a5;

  public static final int tt_titlebar_close_for_dark = 0x7f0804a6;

  public static final int tt_titlebar_close_press = 0x7f0804a7;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0804a8;

  public static final int tt_titlebar_close_seletor = 0x7f0804a9;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0804aa;

  public static final int tt_unmute = 0x7f0804ab;

  public static final int tt_video_black_desc_gradient = 0x7f0804ac;

  public static final int tt_video_close_drawable = 0x7f0804ad;

  public static final int tt_video_loading_progress_bar = 0x7f0804ae;

  public static final int tt_video_progress_drawable = 0x7f0804af;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0804b0;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0804b1;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0804b2;

  /**
   * The ttdownloader_ run holds 11 values, 0x4b3 to 0x4bd. unmute_to_mute follows at 0x4be, and
   * upsdk_ then takes the six values 0x4bf to 0x4c4.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0804b3;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0804b4;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0804b5;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0804b6;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0804b7;

  public static final int ttdownloader_bg_transparent = 0x7f0804b8;

  public static final int ttdownloader_bg_white_corner = 0x7f0804b9;

  public static final int ttdownloader_dash_line = 0x7f0804ba;

  public static final int ttdownloader_icon_back_arrow = 0x7f0804bb;

  public static final int ttdownloader_icon_download = 0x7f0804bc;

  public static final int ttdownloader_icon_yes = 0x7f0804bd;

  public static final int unmute_to_mute = 0x7f0804be;

  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0804bf;

  public static final int upsdk_cancel_bg = 0x7f0804c0;

  public static final int upsdk_cancel_normal = 0x7f0804c1;

  public static final int upsdk_cancel_pressed_bg = 0x7f0804c2;

  public static final int upsdk_third_download_bg = 0x7f0804c3;

  public static final int upsdk_update_all_button = 0x7f0804c4;

  /**
   * video_finish (0x4c5) precedes video_finish_wallpaper (0x4c6) by the prefix rule.
   * view_progress_bg (0x4c7) follows because "vid" < "vie". wallpaper_ (0x4c8) and the watch_ pair
   * (0x4c9 and 0x4ca) fill the 'w' names.
   */
  public static final int video_finish = 0x7f0804c5;

  public static final int video_finish_wallpaper = 0x7f0804c6;

  public static final int view_progress_bg = 0x7f0804c7;

  public static final int wallpaper_task_finished_btn_continue_bg = 0x7f0804c8;

  public static final int watch_ad_btn_bg = 0x7f0804c9;

  public static final int watch_ad_to_unlock_dialog_btn_bg = 0x7f0804ca;

  /**
   * The zs_ run holds 38 values, 0x4cb to 0x4f0: 0x4f0 minus 0x4cb is 0x25, or 37, plus one. The
   * zs_help_ entries fill 0x4cd to 0x4d3, the zs_request_ entries fill 0x4d6 to 0x4e9, and the
   * toolbar and vote entries follow.
   */
  public static final int zs_contact_leave_message = 0x7f0804cb;

  public static final int zs_create_ticket_fab = 0x7f0804cc;

  public static final int zs_help_conversations_icon_dark = 0x7f0804cd;

  public static final int zs_help_conversations_icon_light = 0x7f0804ce;

  public static final int zs_help_ic_expand_more = 0x7f0804cf;

  public static final int zs_help_ic_expand_more_black_24dp = 0x7f0804d0;

  public static final int zs_help_ic_list_dark = 0x7f0804d1;

  public static final int zs_help_ic_list_light = 0x7f0804d2;

  public static final int zs_help_separator = 0x7f0804d3;

  public static final int zs_ic_thumb_down = 0x7f0804d4;

  public static final int zs_ic_thumb_up = 0x7f0804d5;

  public static final int zs_request_attachment_actionview_badge = 0x7f0804d6;

  public static final int zs_request_attachment_carousel_button = 0x7f0804d7;

  public static final int zs_request_attachments_indicator_counter_background = 0x7f0804d8;

  public static final int zs_request_bubble_agent = 0x7f0804d9;

  public static final int zs_request_bubble_user = 0x7f0804da;

  public static final int zs_request_carousel_remove_button = 0x7f0804db;

  public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 0x7f0804dc;

  public static final int zs_request_conversations_disabled_menu_ic_send = 0x7f0804dd;

  public static final int zs_request_dropshadow = 0x7f0804de;

  public static final int zs_request_ic_attach_file = 0x7f0804df;

  public static final int zs_request_ic_delete = 0x7f0804e0;

  public static final int zs_request_ic_retry = 0x7f0804e1;

  public static final int zs_request_ic_send = 0x7f0804e2;

  public static final int zs_request_icon_back = 0x7f0804e3;

  public static final int zs_request_input_shadow = 0x7f0804e4;

  public static final int zs_request_list_account_icon = 0x7f0804e5;

  public static final int zs_request_list_empty_icon = 0x7f0804e6;

  public static final int zs_request_list_gray_circle = 0x7f0804e7;

  public static final int zs_request_toolbar_progress_bar = 0x7f0804e8;

  public static final int zs_request_toolbar_shadow = 0x7f0804e9;

  public static final int zs_toolbar_search_icon = 0x7f0804ea;

  public static final int zs_toolbar_search_icon_disabled = 0x7f0804eb;

  public static final int zs_toolbar_search_selector = 0x7f0804ec;

  public static final int zs_vote_button_disabled_shadow = 0x7f0804ed;

  public static final int zs_vote_button_enabled_shadow = 0x7f0804ee;

  public static final int zs_vote_button_shadow_selector = 0x7f0804ef;

  public static final int zs_zendesk_product_logo = 0x7f0804f0;

  /**
   * The zui_ run closes the table with seven values, 0x4f1 to 0x4f7. zui_ sorts after zs_ because
   * 'u' > 's'.
   */
  public static final int zui_background_attachments_indicator_counter = 0x7f0804f1;

  public static final int zui_background_progressbar = 0x7f0804f2;

  public static final int zui_ic_attach_file = 0x7f0804f3;

  public static final int zui_ic_back = 0x7f0804f4;

  public static final int zui_ic_default_avatar = 0x7f0804f5;

  public static final int zui_ic_send = 0x7f0804f6;

  /**
   * Holds the highest value in the class, 0x7f0804f7. The run is contiguous and in name order, so
   * a name added after this one would take 0x7f0804f8. A name added anywhere earlier would push
   * the values of every later field up by one. Classes already compiled would still hold the old
   * literals until they are rebuilt.
   */
  public static final int zui_shadow_toolbar = 0x7f0804f7;
}
