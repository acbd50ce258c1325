/*
 * Maps each layout resource name to the integer ID that Android resource calls expect, such as an
 * inflater call or setContentView given R$layout.ac_home. Every value here shares the high bytes
 * 0x7f0d. In the standard Android resource ID format, the top byte 0x7f is the application
 * package, the next byte 0x0d is the resource type, and the low 16 bits are the entry index within
 * that type. Callers read the fields directly as static members, with no method or instance
 * involved. The numbers must match the app's compiled resource table, so a changed value here no
 * longer points at the intended layout.
 */
package com.landalix.app;

/**
 * Declared final, so it cannot be subclassed. Java allows '$' in identifiers, so callers use
 * R$layout by exactly that name. The fields are static but not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, they are read at run time rather than
 * inlined into callers, and any code could reassign them.
 */
public final class R$layout {
    /**
     * Worked decoding: 0x7f0d001c splits into package byte 0x7f, type byte 0x0d and entry 0x001c,
     * which is index 28 among layouts and the smallest ID in this class.
     */
    public static int ac_active_friend = 0x7f0d001c;
    public static int ac_active_success = 0x7f0d001d;
    public static int ac_add_topic = 0x7f0d001e;
    public static int ac_addiction_control = 0x7f0d001f;
    public static int ac_adjust = 0x7f0d0020;
    public static int ac_agreement = 0x7f0d0021;
    public static int ac_archive = 0x7f0d0022;
    public static int ac_blue_list = 0x7f0d0023;
    public static int ac_bluetooth_connect = 0x7f0d0024;
    public static int ac_camerax_scanner = 0x7f0d0025;
    public static int ac_choice_device = 0x7f0d0026;
    public static int ac_config_guide = 0x7f0d0027;
    public static int ac_connect_wifi = 0x7f0d0028;
    public static int ac_connect_wifi_fail = 0x7f0d0029;
    public static int ac_device_active = 0x7f0d002a;
    public static int ac_device_details = 0x7f0d002b;
    public static int ac_device_list = 0x7f0d002c;
    public static int ac_doll_chat = 0x7f0d002d;
    public static int ac_email_login = 0x7f0d002e;
    public static int ac_emoticon_notification = 0x7f0d002f;
    public static int ac_english_private_teach = 0x7f0d0030;
    public static int ac_english_private_teach_chat = 0x7f0d0031;
    public static int ac_english_private_teach_course = 0x7f0d0032;
    public static int ac_english_private_teach_course_list = 0x7f0d0033;
    public static int ac_english_private_teach_package = 0x7f0d0034;
    public static int ac_english_private_teach_study = 0x7f0d0035;
    public static int ac_faq = 0x7f0d0036;
    public static int ac_genuine_display = 0x7f0d0037;
    public static int ac_growth_guardian = 0x7f0d0038;
    public static int ac_habitual_teach = 0x7f0d0039;
    public static int ac_habitual_teach_result = 0x7f0d003a;
    public static int ac_handware_info = 0x7f0d003b;
    public static int ac_help_feedback = 0x7f0d003c;
    public static int ac_history_report = 0x7f0d003d;
    public static int ac_home = 0x7f0d003e;
    public static int ac_include_sm = 0x7f0d003f;
    public static int ac_intimacy = 0x7f0d0040;
    public static int ac_language = 0x7f0d0041;
    public static int ac_language_settings = 0x7f0d0042;
    public static int ac_link_next = 0x7f0d0043;
    public static int ac_local_permission = 0x7f0d0044;
    public static int ac_login = 0x7f0d0045;
    public static int ac_manage_list = 0x7f0d0046;
    public static int ac_membership_center = 0x7f0d0047;
    public static int ac_my_partner = 0x7f0d0048;
    public static int ac_my_topic = 0x7f0d0049;
    public static int ac_net_mode = 0x7f0d004a;
    public static int ac_only_distribution_network = 0x7f0d004b;
    public static int ac_phone_login = 0x7f0d004c;
    public static int ac_register = 0x7f0d004d;
    public static int ac_report_details = 0x7f0d004e;
    public static int ac_reset_pwd = 0x7f0d004f;
    public static int ac_search = 0x7f0d0050;
    public static int ac_set_persona = 0x7f0d0051;
    public static int ac_settings = 0x7f0d0052;
    /**
     * ac_simple_frg is an ordinary entry, 0x53, between ac_settings (0x52) and ac_sms_code (0x54);
     * its odd name is used exactly as written.
     */
    public static int ac_simple_frg = 0x7f0d0053;
    public static int ac_sms_code = 0x7f0d0054;
    public static int ac_special_goods = 0x7f0d0055;
    public static int ac_statement = 0x7f0d0056;
    public static int ac_step = 0x7f0d0057;
    public static int ac_synchronous_memory = 0x7f0d0058;
    public static int ac_vip_center = 0x7f0d0059;
    public static int ac_voice_settings = 0x7f0d005a;
    public static int ac_wake_up = 0x7f0d005b;
    public static int ac_webview = 0x7f0d005c;
    public static int ac_welcome = 0x7f0d005d;
    public static int ac_wifi_link = 0x7f0d005e;
    /**
     * The act_ entries continue the index run directly after ac_wifi_link, going from 0x5e to
     * 0x5f. In this listing the IDs rise in the same order as the names sort by character code.
     */
    public static int act_activate_partner = 0x7f0d005f;
    public static int act_nfc = 0x7f0d0060;
    public static int act_text = 0x7f0d0061;
    /**
     * Indices need not be consecutive: act_text is 0x61 and compose_text is 0x65. Code must look
     * up each layout by its own field and never derive one ID by adding an offset to another.
     */
    public static int compose_text = 0x7f0d0065;
    /**
     * The dialog_ block starts at entry 0x76 and runs up to dialog_wifi_network_tips at 0xac, with
     * single-step gaps such as 0x7d to 0x7f and 0xa0 to 0xa2.
     */
    public static int dialog_account = 0x7f0d0076;
    public static int dialog_add_partner_type = 0x7f0d0077;
    public static int dialog_add_teach_content = 0x7f0d0078;
    public static int dialog_age_appropriate = 0x7f0d0079;
    public static int dialog_agree = 0x7f0d007a;
    public static int dialog_baobao_card = 0x7f0d007b;
    public static int dialog_chat_mode = 0x7f0d007c;
    public static int dialog_chat_text_list = 0x7f0d007d;
    public static int dialog_custom = 0x7f0d007f;
    public static int dialog_device_id = 0x7f0d0080;
    public static int dialog_device_input = 0x7f0d0081;
    public static int dialog_doll_id_tips = 0x7f0d0082;
    public static int dialog_edit = 0x7f0d0083;
    public static int dialog_error = 0x7f0d0084;
    public static int dialog_firmware_update = 0x7f0d0085;
    public static int dialog_first_nfc = 0x7f0d0086;
    public static int dialog_genuine_piracy = 0x7f0d0087;
    public static int dialog_goods_take_down = 0x7f0d0088;
    public static int dialog_how_class = 0x7f0d0089;
    public static int dialog_kefu = 0x7f0d008a;
    public static int dialog_loading = 0x7f0d008b;
    public static int dialog_memory_save = 0x7f0d008c;
    public static int dialog_msg = 0x7f0d008d;
    public static int dialog_msg_wrap = 0x7f0d008e;
    public static int dialog_nfc_touch = 0x7f0d008f;
    public static int dialog_not_genuine = 0x7f0d0090;
    public static int dialog_page_guide = 0x7f0d0091;
    public static int dialog_pay_type = 0x7f0d0092;
    public static int dialog_privacy = 0x7f0d0093;
    public static int dialog_remove_device = 0x7f0d0094;
    public static int dialog_reset_device = 0x7f0d0095;
    public static int dialog_restore_factory = 0x7f0d0096;
    public static int dialog_rights_expire = 0x7f0d0097;
    public static int dialog_select_date = 0x7f0d0098;
    public static int dialog_select_sex = 0x7f0d0099;
    public static int dialog_select_time_slot = 0x7f0d009a;
    public static int dialog_select_usage_duration = 0x7f0d009b;
    public static int dialog_selected_mode = 0x7f0d009c;
    public static int dialog_single_online_prompt = 0x7f0d009d;
    public static int dialog_smart_mode = 0x7f0d009e;
    public static int dialog_svip_server_prompt = 0x7f0d009f;
    public static int dialog_title_msg = 0x7f0d00a0;
    public static int dialog_topic = 0x7f0d00a2;
    public static int dialog_update = 0x7f0d00a3;
    public static int dialog_use_version_not_match = 0x7f0d00a4;
    public static int dialog_vip_given = 0x7f0d00a5;
    public static int dialog_vip_renew = 0x7f0d00a6;
    public static int dialog_voice_state = 0x7f0d00a7;
    public static int dialog_wake_up = 0x7f0d00a8;
    public static int dialog_wifi_input = 0x7f0d00a9;
    public static int dialog_wifi_input_pwd = 0x7f0d00aa;
    public static int dialog_wifi_network = 0x7f0d00ab;
    public static int dialog_wifi_network_tips = 0x7f0d00ac;
    /**
     * Placed by name order between the dialog_ and empty_ groups; its index 0xad is one past
     * dialog_wifi_network_tips.
     */
    public static int doll_lottie_view = 0x7f0d00ad;
    public static int empty_default = 0x7f0d00b0;
    public static int empty_device = 0x7f0d00b1;
    public static int empty_interest_topic = 0x7f0d00b2;
    public static int empty_nfc = 0x7f0d00b3;
    public static int empty_topic = 0x7f0d00b4;
    public static int foot_view = 0x7f0d00b6;
    /**
     * Field names are the identifiers callers compile against, so renaming fr_custome_indicator
     * here breaks every reference that spells it this way.
     */
    public static int fr_custome_indicator = 0x7f0d00b7;
    public static int fr_device = 0x7f0d00b8;
    public static int fr_discover = 0x7f0d00b9;
    public static int fr_doll = 0x7f0d00ba;
    public static int fr_english_teach_achievement = 0x7f0d00bb;
    public static int fr_english_teach_content = 0x7f0d00bc;
    public static int fr_goods = 0x7f0d00bd;
    public static int fr_main = 0x7f0d00be;
    public static int fr_my = 0x7f0d00bf;
    /**
     * fr_main (0xbe) and fr_new_main (0xc0) are separate layouts; the caller picks one by the
     * field it passes.
     */
    public static int fr_new_main = 0x7f0d00c0;
    public static int fr_permission_float = 0x7f0d00c1;
    public static int fr_topic = 0x7f0d00c2;
    public static int frag_daily_updates = 0x7f0d00c3;
    public static int frag_growth_report = 0x7f0d00c4;
    public static int home_tab = 0x7f0d00c6;
    public static int item_blue_list = 0x7f0d00c9;
    public static int item_blue_tooth = 0x7f0d00ca;
    /**
     * item_bule_list (0xcb) and item_blue_list (0xc9) are separate fields with separate IDs;
     * swapping one for the other inflates a different layout.
     */
    public static int item_bule_list = 0x7f0d00cb;
    public static int item_chapter_section = 0x7f0d00cc;
    public static int item_chat_left = 0x7f0d00cd;
    public static int item_chat_left_new = 0x7f0d00ce;
    public static int item_chat_mode = 0x7f0d00cf;
    public static int item_chat_right = 0x7f0d00d0;
    public static int item_chat_right_new = 0x7f0d00d1;
    public static int item_choice_device = 0x7f0d00d2;
    public static int item_common_details_image = 0x7f0d00d3;
    public static int item_config_guide = 0x7f0d00d4;
    public static int item_connect_ruler = 0x7f0d00d5;
    public static int item_course_list = 0x7f0d00d7;
    public static int item_device_series = 0x7f0d00d8;
    public static int item_emoticon_notif = 0x7f0d00d9;
    public static int item_emotion_date = 0x7f0d00da;
    public static int item_english_tutor_chat_left = 0x7f0d00db;
    public static int item_english_tutor_chat_right = 0x7f0d00dc;
    public static int item_full_emotion = 0x7f0d00dd;
    public static int item_growth_topic = 0x7f0d00de;
    public static int item_habitual_teach = 0x7f0d00df;
    public static int item_help_feedback = 0x7f0d00e0;
    public static int item_history_report = 0x7f0d00e1;
    public static int item_interactive_game = 0x7f0d00e2;
    public static int item_interest = 0x7f0d00e3;
    public static int item_interest_topic = 0x7f0d00e4;
    public static int item_intimacy_date = 0x7f0d00e5;
    public static int item_intimacy_info = 0x7f0d00e6;
    public static int item_lang_type = 0x7f0d00e7;
    public static int item_language = 0x7f0d00e8;
    public static int item_like_story = 0x7f0d00e9;
    public static int item_main_doll = 0x7f0d00ea;
    public static int item_manage_list = 0x7f0d00eb;
    public static int item_my_course = 0x7f0d00ec;
    public static int item_my_course_list = 0x7f0d00ed;
    public static int item_my_partner = 0x7f0d00ee;
    public static int item_partner_stories = 0x7f0d00ef;
    public static int item_pay_type = 0x7f0d00f0;
    public static int item_popup_window_sort = 0x7f0d00f1;
    public static int item_private_techniques_guide = 0x7f0d00f2;
    public static int item_public_course = 0x7f0d00f3;
    /**
     * The trailing underscore is part of the name item_question_. Likewise item_week_ (0x102) and
     * item_week_day (0x103) are two distinct layouts.
     */
    public static int item_question_ = 0x7f0d00f4;
    public static int item_search_tag = 0x7f0d00f5;
    public static int item_selected_mode = 0x7f0d00f6;
    public static int item_step_env = 0x7f0d00f7;
    public static int item_synchronous_device = 0x7f0d00f8;
    public static int item_teach_package = 0x7f0d00f9;
    public static int item_text_indicator = 0x7f0d00fa;
    public static int item_topic = 0x7f0d00fb;
    public static int item_topic_edit = 0x7f0d00fc;
    public static int item_vip_item = 0x7f0d00fd;
    public static int item_vip_rights = 0x7f0d00fe;
    public static int item_voice_chat = 0x7f0d00ff;
    public static int item_voice_type = 0x7f0d0100;
    public static int item_wd_my_partner = 0x7f0d0101;
    public static int item_week_ = 0x7f0d0102;
    public static int item_week_day = 0x7f0d0103;
    public static int item_wifi_data = 0x7f0d0104;
    /**
     * layout_identifying_code is 0x108, while the entry just before it, item_wifi_data, is 0x104.
     * The distance between neighbours means nothing to callers.
     */
    public static int layout_identifying_code = 0x7f0d0108;
    public static int list_def_banner = 0x7f0d0109;
    public static int load_more = 0x7f0d010a;
    /**
     * This is the largest step in the class: load_more is 0x10a and pop_course_chapter is 0x151,
     * which is entry 337 in decimal.
     */
    public static int pop_course_chapter = 0x7f0d0151;
    public static int pop_course_list_sort = 0x7f0d0152;
    public static int pop_course_study = 0x7f0d0153;
    public static int pop_manager = 0x7f0d0154;
    /**
     * Callers reference propmt_nfc_no_enable by this exact spelling. Correcting it in one place
     * only leaves other references pointing at a name that no longer exists.
     */
    public static int propmt_nfc_no_enable = 0x7f0d0155;
    public static int tag_interest = 0x7f0d0167;
    public static int v_battery = 0x7f0d016f;
    /**
     * This is the highest layout ID shown: 0x7f0d0171, entry index 369.
     */
    public static int vp_choose_doll = 0x7f0d0171;
}
