/*
 * Maps drawable resource names to the integer IDs that Android resource APIs accept, with one
 * public static int field per name and no methods or logic of its own. Every value here shares the
 * high 16 bits 0x7f08. Under the standard Android resource ID layout, the top byte 0x7f is the
 * application package, the next byte is the resource type, and the low 16 bits are the entry index
 * within that type. Callers read a field and pass its value wherever a drawable ID is expected.
 * Nothing in the class reads or changes its own fields.
 */
package com.landalix.app;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the implicit public
 * one exists, but an instance would carry no state because every member is static. The dollar sign
 * is part of the top-level name, so Java source must spell the type as R$drawable.
 */
public final class R$drawable {
    /**
     * The entry index here is 0x0028, which is 2*16+8 = 40. These fields are static but not final,
     * so they are not compile-time constants. As a result, javac does not inline them into
     * callers, they cannot be used as switch case labels, and an assignment from anywhere would
     * change the value every later reader sees.
     */
    public static int aaa = 0x7f080028;

    /**
     * The value jumps from entry 0x28 (40) on the previous field to 0x7a (122) here. Neighbouring
     * fields therefore need not hold consecutive numbers, so no ID should be derived by adding an
     * offset to another one. Reference the field by name each time.
     */
    public static int b_tiaoxingma = 0x7f08007a;

    public static int b_tiaoxingma_wifi = 0x7f08007b;

    public static int baobao = 0x7f08007c;

    /**
     * Entries 0x7d, 0x7e and 0x7f (125, 126 and 127) happen to be consecutive for these three
     * names. The next field starts at 0x80, so this run ends exactly at the byte boundary. The
     * 16-bit entry field simply continues from there, and the type byte is unaffected.
     */
    public static int battery_progress = 0x7f08007d;

    public static int battery_progress_2 = 0x7f08007e;

    public static int battery_progress_3 = 0x7f08007f;

    /**
     * Entry 0x80 = 128. Within this listing the IDs rise as the names advance in sorted order. For
     * example, the next field ends in friend_bg and gets 0x81 because 'f' sorts after 'c' in
     * contact. A new name inserted in the middle of that order would sit between existing values,
     * not after the last one.
     */
    public static int bb_active_contact = 0x7f080080;

    public static int bb_active_friend_bg = 0x7f080081;

    public static int bb_active_source = 0x7f080082;

    public static int bb_add_partner_type_bluetooth = 0x7f080083;

    public static int bb_add_partner_type_scan = 0x7f080084;

    public static int bb_archive_age_partner = 0x7f080085;

    public static int bb_archive_age_partner_sel = 0x7f080086;

    public static int bb_archive_age_playmate = 0x7f080087;

    public static int bb_archive_age_playmate_sel = 0x7f080088;

    public static int bb_arrow_45 = 0x7f080089;

    public static int bb_arrow_down = 0x7f08008a;

    public static int bb_arrow_down2 = 0x7f08008b;

    public static int bb_arrow_right = 0x7f08008c;

    public static int bb_arrow_up = 0x7f08008d;

    public static int bb_avatar_edit = 0x7f08008e;

    public static int bb_back_white = 0x7f08008f;

    public static int bb_baoao_svip = 0x7f080090;

    public static int bb_baoao_svip_zs = 0x7f080091;

    public static int bb_base_height = 0x7f080092;

    public static int bb_base_normal = 0x7f080093;

    public static int bb_base_offline_bg = 0x7f080094;

    public static int bb_base_online_bg = 0x7f080095;

    public static int bb_base_seat = 0x7f080096;

    public static int bb_biaoqian_1 = 0x7f080097;

    public static int bb_biaoqian_2 = 0x7f080098;

    public static int bb_button_maikefeng = 0x7f080099;

    public static int bb_button_maikefeng2 = 0x7f08009a;

    public static int bb_button_quxiao = 0x7f08009b;

    public static int bb_chang_an = 0x7f08009c;

    public static int bb_chat_ball = 0x7f08009d;

    public static int bb_chat_close = 0x7f08009e;

    public static int bb_chat_shovel = 0x7f08009f;

    public static int bb_chat_text = 0x7f0800a0;

    public static int bb_chat_text_list_bg = 0x7f0800a1;

    public static int bb_chat_text_list_voice = 0x7f0800a2;

    public static int bb_chat_voice = 0x7f0800a3;

    public static int bb_chat_voice_prohibite = 0x7f0800a4;

    public static int bb_child_avatar = 0x7f0800a5;

    public static int bb_child_private_arrow_down = 0x7f0800a6;

    public static int bb_child_private_arrow_up = 0x7f0800a7;

    public static int bb_connect_chrysanthemum = 0x7f0800a8;

    public static int bb_connect_device_reset_picture = 0x7f0800a9;

    public static int bb_connect_tips_wifi_name = 0x7f0800aa;

    public static int bb_connect_wait = 0x7f0800ab;

    public static int bb_connect_wifi = 0x7f0800ac;

    public static int bb_connect_wifi_result = 0x7f0800ad;

    public static int bb_connect_wifi_scan = 0x7f0800ae;

    public static int bb_control_arrow = 0x7f0800af;

    public static int bb_control_bg1 = 0x7f0800b0;

    public static int bb_control_bg2 = 0x7f0800b1;

    public static int bb_control_history = 0x7f0800b2;

    public static int bb_control_history_black = 0x7f0800b3;

    public static int bb_control_kong = 0x7f0800b4;

    public static int bb_control_man = 0x7f0800b5;

    public static int bb_control_off = 0x7f0800b6;

    public static int bb_control_on = 0x7f0800b7;

    public static int bb_control_wonan = 0x7f0800b8;

    public static int bb_dd_kong = 0x7f0800b9;

    public static int bb_denglu_email_icon = 0x7f0800ba;

    public static int bb_denglu_google_icon = 0x7f0800bb;

    public static int bb_denglu_phone_icon = 0x7f0800bc;

    public static int bb_dengpao = 0x7f0800bd;

    public static int bb_device_details_1 = 0x7f0800be;

    public static int bb_device_details_2 = 0x7f0800bf;

    public static int bb_device_details_add = 0x7f0800c0;

    public static int bb_device_details_add_base = 0x7f0800c1;

    public static int bb_device_details_arrow = 0x7f0800c2;

    public static int bb_device_details_base_bg = 0x7f0800c3;

    public static int bb_device_details_bg = 0x7f0800c4;

    public static int bb_device_details_lock = 0x7f0800c5;

    public static int bb_device_details_shift = 0x7f0800c6;

    public static int bb_device_details_shift_base = 0x7f0800c7;

    public static int bb_discover_banner = 0x7f0800c8;

    public static int bb_discover_hot = 0x7f0800c9;

    public static int bb_discover_search = 0x7f0800ca;

    public static int bb_dl_button = 0x7f0800cb;

    /**
     * 0x7f0800cd minus the previous field's 0x7f0800cb is 2. Stepping one ID past the previous
     * field would give 0x7f0800cc, which none of these fields holds. Any loop that walks IDs by
     * arithmetic instead of by field names can reach values this class does not name.
     */
    public static int bb_dl_logo2 = 0x7f0800cd;

    public static int bb_dl_radio_env_fail = 0x7f0800ce;

    public static int bb_dl_radio_env_succ = 0x7f0800cf;

    public static int bb_dl_radio_normal = 0x7f0800d0;

    public static int bb_dl_radio_selected = 0x7f0800d1;

    public static int bb_doll_chat_bg = 0x7f0800d2;

    public static int bb_empty_icon = 0x7f0800d3;

    public static int bb_english_tutor_bg = 0x7f0800d4;

    /**
     * The three chapter fields get 0xd5, 0xd6 and 0xd7 because their suffixes sort as 'c', 'n',
     * 'u'. The following chat fields come after them because "chap" sorts before "chat" ('p'
     * precedes 't'). That is why every chapter entry is lower than every chat entry here.
     */
    public static int bb_english_tutor_chapter_complete = 0x7f0800d5;

    public static int bb_english_tutor_chapter_not_start = 0x7f0800d6;

    public static int bb_english_tutor_chapter_unfinished = 0x7f0800d7;

    public static int bb_english_tutor_chat_empty_icon = 0x7f0800d8;

    public static int bb_english_tutor_chat_loadding = 0x7f0800d9;

    public static int bb_english_tutor_chat_send_icon = 0x7f0800da;

    public static int bb_english_tutor_chat_stop_icon = 0x7f0800db;

    public static int bb_english_tutor_chat_voice = 0x7f0800dc;

    public static int bb_english_tutor_course_chapter_delete_bg = 0x7f0800dd;

    public static int bb_english_tutor_course_chapter_delete_icon = 0x7f0800de;

    public static int bb_english_tutor_course_gennerate = 0x7f0800df;

    public static int bb_english_tutor_course_list_sort_bg = 0x7f0800e0;

    public static int bb_english_tutor_course_study_gennerate_bg = 0x7f0800e1;

    public static int bb_english_tutor_course_study_gennerate_icon = 0x7f0800e2;

    public static int bb_english_tutor_expired = 0x7f0800e3;

    public static int bb_english_tutor_month = 0x7f0800e4;

    public static int bb_english_tutor_my_course_age = 0x7f0800e5;

    public static int bb_english_tutor_package = 0x7f0800e6;

    public static int bb_english_tutor_package_bg = 0x7f0800e7;

    public static int bb_english_tutor_package_bg2 = 0x7f0800e8;

    public static int bb_english_tutor_package_choice = 0x7f0800e9;

    public static int bb_english_tutor_package_month = 0x7f0800ea;

    public static int bb_english_tutor_package_year = 0x7f0800eb;

    public static int bb_english_tutor_try_use = 0x7f0800ec;

    public static int bb_english_tutor_year = 0x7f0800ed;

    public static int bb_env_loading = 0x7f0800ee;

    public static int bb_ff9900_arrow = 0x7f0800ef;

    public static int bb_game_big = 0x7f0800f0;

    public static int bb_game_small = 0x7f0800f1;

    public static int bb_genuine_bg = 0x7f0800f2;

    public static int bb_gjsj = 0x7f0800f3;

    public static int bb_goods_take_down = 0x7f0800f4;

    public static int bb_gouxuan = 0x7f0800f5;

    public static int bb_greet = 0x7f0800f6;

    public static int bb_growth_diary = 0x7f0800f7;

    public static int bb_growth_guardian = 0x7f0800f8;

    public static int bb_growth_guardian_ai_teach = 0x7f0800f9;

    public static int bb_growth_guardian_control = 0x7f0800fa;

    public static int bb_growth_guardian_delete = 0x7f0800fb;

    public static int bb_growth_guardian_habit = 0x7f0800fc;

    public static int bb_growth_guardian_habit_content_bg = 0x7f0800fd;

    /**
     * This field holds 0xfe = 254 and the next one 0xff = 255. The two names differ at "habit"
     * versus "hahit", and 'b' sorts before 'h', which places this one first. Use both names
     * exactly as written. Code that refers to one of them by the spelling of the other will not
     * compile against this class.
     */
    public static int bb_growth_guardian_habit_progress_bg = 0x7f0800fe;

    public static int bb_growth_guardian_hahit_tips_bg = 0x7f0800ff;

    /**
     * The entry crosses from 0xff to 0x100 = 256 here, yet the value stays 0x7f080100 rather than
     * touching the type byte. The entry occupies a full 16 bits, so a carry out of the low byte
     * lands in the third byte only. The type byte would change only past entry 65535, far above
     * anything in this class.
     */
    public static int bb_growth_guardian_status_conversation = 0x7f080100;

    public static int bb_growth_guardian_status_dormancy = 0x7f080101;

    public static int bb_growth_guardian_status_standby = 0x7f080102;

    public static int bb_hb_bg = 0x7f080103;

    public static int bb_hb_button_fasong = 0x7f080104;

    public static int bb_hb_icon_bianji = 0x7f080105;

    public static int bb_hb_icon_dianhua = 0x7f080106;

    public static int bb_hb_icon_dianhua2 = 0x7f080107;

    public static int bb_hb_icon_dianliang = 0x7f080108;

    public static int bb_hb_icon_dianliang1 = 0x7f080109;

    public static int bb_hb_icon_dianliang2 = 0x7f08010a;

    public static int bb_hb_icon_dianliang3 = 0x7f08010b;

    public static int bb_hb_icon_guanli = 0x7f08010c;

    public static int bb_hb_icon_huati = 0x7f08010d;

    public static int bb_hb_icon_huati2 = 0x7f08010e;

    public static int bb_hb_icon_huati3 = 0x7f08010f;

    public static int bb_hb_icon_paixu = 0x7f080110;

    public static int bb_hb_icon_paixu2 = 0x7f080111;

    public static int bb_hb_icon_tianjia = 0x7f080112;

    public static int bb_hb_icon_tianjia2 = 0x7f080113;

    /**
     * This field is one above tianjia2 (0x113, then 0x114). In code-point order the digit '2'
     * (0x32) sorts before '_' (0x5F), so the name without the underscore gets the lower ID. The
     * two differ only by that underscore, so check the spelling before wiring either one to a
     * view.
     */
    public static int bb_hb_icon_tianjia_2 = 0x7f080114;

    public static int bb_hb_icon_wenben = 0x7f080115;

    public static int bb_hb_icon_wenben2 = 0x7f080116;

    public static int bb_hb_icon_xiugai = 0x7f080117;

    public static int bb_hb_icon_xiugai_big = 0x7f080118;

    public static int bb_hb_icon_yuyin = 0x7f080119;

    public static int bb_hb_logo = 0x7f08011a;

    public static int bb_hb_qipao1 = 0x7f08011b;

    public static int bb_hb_qipao2 = 0x7f08011c;

    public static int bb_hb_qipao3 = 0x7f08011d;

    public static int bb_hb_tc_xinxi = 0x7f08011e;

    public static int bb_hb_tianjia_bg = 0x7f08011f;

    public static int bb_hb_xhh_failure = 0x7f080120;

    public static int bb_hb_xhh_remain = 0x7f080121;

    public static int bb_hb_zxs = 0x7f080122;

    public static int bb_help_feedback_baobao = 0x7f080123;

    public static int bb_home_bg = 0x7f080124;

    public static int bb_home_empty = 0x7f080125;

    public static int bb_home_image = 0x7f080126;

    public static int bb_home_intimacy_down = 0x7f080127;

    public static int bb_home_intimacy_heart = 0x7f080128;

    public static int bb_home_intimacy_up = 0x7f080129;

    public static int bb_home_liaoyiliao = 0x7f08012a;

    public static int bb_home_setting = 0x7f08012b;

    /**
     * The offline and online fields sit at 0x12c and 0x12d, one apart, because "off" sorts before
     * "on" ('f' precedes 'n'). Code that picks between them by a state flag must name each field
     * explicitly. Choosing 0x12c + 1 for the online case works only while these two values remain
     * adjacent.
     */
    public static int bb_home_setting_base_offline = 0x7f08012c;

    public static int bb_home_setting_base_online = 0x7f08012d;

    public static int bb_home_shift = 0x7f08012e;

    public static int bb_home_tips_dialog = 0x7f08012f;

    public static int bb_icon_nfc_card = 0x7f080130;

    public static int bb_icon_nfc_card2 = 0x7f080131;

    public static int bb_icon_suo = 0x7f080132;

    public static int bb_icon_zanting = 0x7f080133;

    public static int bb_intimacy_1 = 0x7f080134;

    public static int bb_kaiguan = 0x7f080135;

    public static int bb_kefu_call = 0x7f080136;

    public static int bb_kefu_copy = 0x7f080137;

    public static int bb_listentostory_big = 0x7f080138;

    public static int bb_listentostory_small = 0x7f080139;

    public static int bb_local_permission_image = 0x7f08013a;

    public static int bb_main_baobao = 0x7f08013b;

    public static int bb_main_baobao_zhaoshou = 0x7f08013c;

    public static int bb_main_bbao = 0x7f08013d;

    public static int bb_manual_input = 0x7f08013e;

    public static int bb_my_accompany_day = 0x7f08013f;

    public static int bb_my_accompany_partner = 0x7f080140;

    public static int bb_my_friend_selected = 0x7f080141;

    public static int bb_my_partner_head_bg = 0x7f080142;

    public static int bb_my_svip_icon = 0x7f080143;

    public static int bb_my_svip_icon_permanent = 0x7f080144;

    public static int bb_my_vip_bg = 0x7f080145;

    public static int bb_nfc_not_open = 0x7f080146;

    public static int bb_nfc_not_support = 0x7f080147;

    public static int bb_not_data = 0x7f080148;

    public static int bb_not_genuine = 0x7f080149;

    public static int bb_not_match_error = 0x7f08014a;

    public static int bb_partner_bg = 0x7f08014b;

    public static int bb_partner_select_bg = 0x7f08014c;

    public static int bb_pay_alipay = 0x7f08014d;

    public static int bb_pay_wx = 0x7f08014e;

    public static int bb_persona_select = 0x7f08014f;

    public static int bb_pp_icon_huanxingci = 0x7f080150;

    public static int bb_pp_icon_shibai = 0x7f080151;

    public static int bb_private_study_how_to_class = 0x7f080152;

    public static int bb_private_study_how_to_class_bg = 0x7f080153;

    public static int bb_private_teach_chat_resend = 0x7f080154;

    public static int bb_privilege_left = 0x7f080155;

    public static int bb_privilege_right = 0x7f080156;

    public static int bb_pwd_eye_close = 0x7f080157;

    public static int bb_pwd_eye_open = 0x7f080158;

    public static int bb_renew_baobao1 = 0x7f080159;

    public static int bb_renew_baobao2 = 0x7f08015a;

    public static int bb_renew_bg1 = 0x7f08015b;

    public static int bb_renew_bg2 = 0x7f08015c;

    public static int bb_renew_free_bg1 = 0x7f08015d;

    public static int bb_renew_free_bg2 = 0x7f08015e;

    public static int bb_report_anger = 0x7f08015f;

    public static int bb_report_calm = 0x7f080160;

    public static int bb_report_curious = 0x7f080161;

    public static int bb_report_empty = 0x7f080162;

    public static int bb_report_happy = 0x7f080163;

    public static int bb_report_lost = 0x7f080164;

    public static int bb_rocket = 0x7f080165;

    public static int bb_sb_icon_jia = 0x7f080166;

    public static int bb_sb_logo2 = 0x7f080167;

    public static int bb_sb_pic_hello = 0x7f080168;

    public static int bb_sb_tc_button_jia = 0x7f080169;

    public static int bb_sb_tc_button_jia_disable = 0x7f08016a;

    public static int bb_sb_tc_button_jian = 0x7f08016b;

    public static int bb_sb_tc_button_jian_disable = 0x7f08016c;

    public static int bb_sb_tc_button_yinliang = 0x7f08016d;

    public static int bb_scan_fail = 0x7f08016e;

    public static int bb_scan_flash = 0x7f08016f;

    public static int bb_scan_sn_image = 0x7f080170;

    public static int bb_search_delete = 0x7f080171;

    public static int bb_search_item_bg = 0x7f080172;

    public static int bb_search_item_bg_sel = 0x7f080173;

    public static int bb_selected_mode_bady = 0x7f080174;

    public static int bb_selected_mode_chao = 0x7f080175;

    public static int bb_selected_mode_gou = 0x7f080176;

    public static int bb_special_goods_bg = 0x7f080177;

    public static int bb_special_title = 0x7f080178;

    public static int bb_special_treana_seat = 0x7f080179;

    public static int bb_special_treana_seat_bg = 0x7f08017a;

    public static int bb_special_treana_seat_free = 0x7f08017b;

    public static int bb_studyenglish_big = 0x7f08017c;

    public static int bb_studyenglish_small = 0x7f08017d;

    public static int bb_svip = 0x7f08017e;

    public static int bb_svip_card = 0x7f08017f;

    public static int bb_svip_server_bg = 0x7f080180;

    public static int bb_svip_xianmian1 = 0x7f080181;

    public static int bb_svip_xianmian2 = 0x7f080182;

    public static int bb_sz_icon_dengpao = 0x7f080183;

    public static int bb_sz_icon_duihua = 0x7f080184;

    public static int bb_sz_icon_gujian = 0x7f080185;

    public static int bb_sz_icon_heart = 0x7f080186;

    public static int bb_sz_icon_huanxingci = 0x7f080187;

    public static int bb_sz_icon_jiantou = 0x7f080188;

    public static int bb_sz_icon_jinggao = 0x7f080189;

    public static int bb_sz_icon_light = 0x7f08018a;

    public static int bb_sz_icon_yinliang = 0x7f08018b;

    public static int bb_sz_icon_yinse = 0x7f08018c;

    public static int bb_sz_icon_yuyan = 0x7f08018d;

    public static int bb_tc_icon_close = 0x7f08018e;

    public static int bb_tc_icon_guanbi = 0x7f08018f;

    public static int bb_terana_sn = 0x7f080190;

    public static int bb_three_point = 0x7f080191;

    public static int bb_topic_big = 0x7f080192;

    public static int bb_topic_small = 0x7f080193;

    public static int bb_try_end = 0x7f080194;

    public static int bb_trying = 0x7f080195;

    public static int bb_trying_icon = 0x7f080196;

    public static int bb_vip_icon_1 = 0x7f080197;

    public static int bb_vip_image_1 = 0x7f080198;

    public static int bb_vip_image_2 = 0x7f080199;

    public static int bb_vip_image_3 = 0x7f08019a;

    public static int bb_vip_image_4 = 0x7f08019b;

    public static int bb_vip_image_full = 0x7f08019c;

    public static int bb_vip_item_bg = 0x7f08019d;

    public static int bb_wd_bg1 = 0x7f08019e;

    public static int bb_wd_exchange_order = 0x7f08019f;

    public static int bb_wd_icon_jiantou1 = 0x7f0801a0;

    public static int bb_wd_icon_jiantou2 = 0x7f0801a1;

    public static int bb_wd_icon_jinggao = 0x7f0801a2;

    public static int bb_wd_icon_kefu = 0x7f0801a3;

    public static int bb_wd_icon_partner_story = 0x7f0801a4;

    public static int bb_wd_icon_shezhi = 0x7f0801a5;

    public static int bb_wd_icon_shuoming = 0x7f0801a6;

    public static int bb_wd_icon_wenti = 0x7f0801a7;

    public static int bb_wd_icon_wenti_hui = 0x7f0801a8;

    public static int bb_wd_icon_wenti_orange = 0x7f0801a9;

    public static int bb_wd_order = 0x7f0801aa;

    public static int bb_wd_partner_large = 0x7f0801ab;

    public static int bb_wd_partner_small = 0x7f0801ac;

    public static int bb_white_wifi_1 = 0x7f0801ad;

    public static int bb_white_wifi_offline = 0x7f0801ae;

    public static int bb_wifi_1 = 0x7f0801af;

    public static int bb_wifi_2 = 0x7f0801b0;

    public static int bb_wifi_3 = 0x7f0801b1;

    public static int bb_wifi_4 = 0x7f0801b2;

    public static int bb_wifi_5 = 0x7f0801b3;

    /**
     * The three wifi_icon entries run 0x1b4, 0x1b5, 0x1b6. "2_4g" sorts before "2_4g_5g" because a
     * name that is a prefix of another comes first, and both precede "5g" because '2' sorts before
     * '5'. Passing a mismatched ID here would show a different drawable without any compile-time
     * error, since every field is a plain int.
     */
    public static int bb_wifi_icon_2_4g = 0x7f0801b4;

    public static int bb_wifi_icon_2_4g_5g = 0x7f0801b5;

    public static int bb_wifi_icon_5g = 0x7f0801b6;

    public static int bb_wifi_image = 0x7f0801b7;

    public static int bb_yaogan = 0x7f0801b8;

    public static int bb_ys_icon_bobao = 0x7f0801b9;

    public static int bb_ys_icon_bofang = 0x7f0801ba;

    public static int bb_ys_icon_duihua = 0x7f0801bb;

    public static int bb_ys_icon_shuoming = 0x7f0801bc;

    public static int bb_ys_icon_zanting = 0x7f0801bd;

    public static int bb_yysz_icon_dui = 0x7f0801be;

    public static int bb_zhiyin1 = 0x7f0801bf;

    public static int bb_zhiyin2 = 0x7f0801c0;

    public static int bb_zhiyin3 = 0x7f0801c1;

    public static int bb_zhiyin4 = 0x7f0801c2;

    public static int bb_zhiyin5 = 0x7f0801c3;

    public static int bb_zhiyin6 = 0x7f0801c4;

    public static int bb_zxs_bg = 0x7f0801c5;

    /**
     * Entry 0x1c6 = 454 follows the last bb_ field at 0x1c5 = 453. The bb_ prefixed fields shown
     * span 0x80 to 0x1c5, though not as an unbroken sequence. The switch of prefix changes nothing
     * in how the value is used; it is still a drawable ID in the same package and type.
     */
    public static int bg_loading_dialog = 0x7f0801c6;

    public static int bg_step_line = 0x7f0801c7;

    /**
     * The value moves from 0x1c7 on the previous field to 0x1d0 here, a difference of 9. This is
     * the largest step so far in the listing, again showing that no field can be located by
     * counting from a neighbour.
     */
    public static int check = 0x7f0801d0;

    public static int dl_icon_xiala = 0x7f0801e9;

    public static int dl_icon_xianshimima = 0x7f0801ea;

    public static int dl_icon_yincangmima = 0x7f0801eb;

    public static int dl_radio_normal = 0x7f0801ec;

    public static int dl_radio_selected = 0x7f0801ed;

    /**
     * Entry 0x2fe = 766, up from 0x1ed = 493 on the previous field, a gap of 273. The low 16 bits
     * still fit easily in the entry field, so every value in this class lies between 0x7f080000
     * and 0x7f08ffff.
     */
    public static int icon_chacha = 0x7f0802fe;

    public static int icon_fanhui = 0x7f0802ff;

    public static int icon_glsb = 0x7f080300;

    public static int icon_jhcg = 0x7f080301;

    public static int icon_kby_pt_tjsb = 0x7f080302;

    public static int intimacy_progress = 0x7f080303;

    public static int jianpan = 0x7f080304;

    public static int jverify_dialog_bg = 0x7f080305;

    public static int main_button_bg = 0x7f080312;

    public static int main_button_red_bg = 0x7f080313;

    /**
     * Entry 0x344 = 836. Like every field here, the value is an int that is valid only as a
     * resource ID. Using it as a count, index or colour would compile, because nothing in the type
     * system separates these ints from any other int.
     */
    public static int new_logo = 0x7f080344;

    public static int pp_icon_chenggong = 0x7f080351;

    public static int pp_icon_jinxingzhong = 0x7f080352;

    public static int progress_bar_green = 0x7f080353;

    public static int progress_bar_indeterminate = 0x7f080354;

    public static int progress_circle = 0x7f080355;

    public static int qidongye = 0x7f080357;

    public static int qidongye_button1 = 0x7f080358;

    public static int qidongye_button2 = 0x7f080359;

    public static int qmd_progress = 0x7f08035a;

    public static int scan_progress = 0x7f08035c;

    public static int seek_background = 0x7f08035d;

    /**
     * The sel_ fields (0x35e to 0x369) all come before the select_ fields (from 0x36a), because
     * after the shared "sel" the character '_' (0x5F) sorts before 'e' (0x65). The selected_
     * fields follow at 0x37c onward for the same reason.
     */
    public static int sel_add = 0x7f08035e;

    public static int sel_bf = 0x7f08035f;

    public static int sel_button = 0x7f080360;

    public static int sel_chat = 0x7f080361;

    public static int sel_plus = 0x7f080362;

    public static int sel_pwd = 0x7f080363;

    public static int sel_sure = 0x7f080364;

    public static int sel_sure_device = 0x7f080365;

    public static int sel_topic = 0x7f080366;

    public static int sel_vocie_type = 0x7f080367;

    public static int sel_voice = 0x7f080368;

    public static int sel_wenben = 0x7f080369;

    public static int select_age_appropriate_partner = 0x7f08036a;

    public static int select_age_appropriate_playmate = 0x7f08036b;

    public static int select_bb_search_item_bg = 0x7f08036c;

    public static int select_chat_message_bg = 0x7f08036d;

    public static int select_chat_voice = 0x7f08036e;

    public static int select_device_details_sel = 0x7f08036f;

    public static int select_down_right = 0x7f080370;

    public static int select_flod_up = 0x7f080371;

    public static int select_indictor_bg = 0x7f080372;

    public static int select_intimacy_date = 0x7f080373;

    public static int select_list_bg = 0x7f080374;

    public static int select_main_button_bg = 0x7f080375;

    public static int select_on_off = 0x7f080376;

    public static int select_pwd_eye = 0x7f080377;

    public static int select_selected_mode = 0x7f080378;

    public static int select_sex = 0x7f080379;

    public static int select_sync_device = 0x7f08037a;

    public static int select_week_day_bg = 0x7f08037b;

    public static int selected_arrow_down_up = 0x7f08037c;

    public static int selected_env_status = 0x7f08037d;

    public static int selected_switch_button_bg = 0x7f08037e;

    /**
     * Digits and letters inside a name carry no arithmetic link to the stored ID. For instance,
     * this field holds entry 0x380 = 896, which shares nothing with the characters that follow
     * "shape_". Always read the field's value rather than deriving anything from its name.
     */
    public static int shape_0f0f14_bg = 0x7f080380;

    public static int shape_4d000000_bg = 0x7f080381;

    public static int shape_4dd77b03_bg = 0x7f080382;

    public static int shape_757575_bg = 0x7f080383;

    public static int shape_calm_point = 0x7f080384;

    public static int shape_ccffffff_bg_12 = 0x7f080385;

    public static int shape_chat_left_bg = 0x7f080386;

    public static int shape_chat_right_bg = 0x7f080387;

    public static int shape_device_icon_bg = 0x7f080388;

    public static int shape_device_series_bg = 0x7f080389;

    public static int shape_discover_data_bg = 0x7f08038a;

    public static int shape_divider_identifying = 0x7f08038b;

    public static int shape_f8f8fa_8_bg = 0x7f08038c;

    public static int shape_f8f8fa_bg = 0x7f08038d;

    public static int shape_f8f8fa_bg_10 = 0x7f08038e;

    public static int shape_f8f8fa_bg_12 = 0x7f08038f;

    public static int shape_f8f8fa_bg_15 = 0x7f080390;

    public static int shape_f8f8fa_full_bg = 0x7f080391;

    public static int shape_ff3c3c_limit_free = 0x7f080392;

    public static int shape_ff8800_bg = 0x7f080393;

    public static int shape_ff8800_bg_12 = 0x7f080394;

    public static int shape_ffe667_bg_15 = 0x7f080395;

    public static int shape_ffffff_bg_12 = 0x7f080396;

    public static int shape_ffffff_bg_16 = 0x7f080397;

    /**
     * This field holds 0x398 and the next one 0x399. In code-point order '9' (0x39) sorts before
     * 't', so "bg_99" lands ahead of "bg_top_16". Similar-looking names here can therefore sit
     * next to each other with unrelated meanings.
     */
    public static int shape_ffffff_bg_99 = 0x7f080398;

    public static int shape_ffffff_bg_top_16 = 0x7f080399;

    public static int shape_happy_point = 0x7f08039a;

    public static int shape_icv_et_bg_focus = 0x7f08039b;

    public static int shape_icv_et_bg_normal = 0x7f08039c;

    public static int shape_input_bg = 0x7f08039d;

    public static int shape_interactive_story_bg_1 = 0x7f08039e;

    public static int shape_interactive_story_bg_2 = 0x7f08039f;

    public static int shape_interactive_story_bg_3 = 0x7f0803a0;

    public static int shape_interactive_story_bg_4 = 0x7f0803a1;

    public static int shape_interactive_story_bg_5 = 0x7f0803a2;

    public static int shape_lock_bg = 0x7f0803a3;

    public static int shape_lost_point = 0x7f0803a4;

    public static int shape_main_bg = 0x7f0803a5;

    public static int shape_step_bg = 0x7f0803a6;

    public static int shape_step_expandable_bg = 0x7f0803a7;

    public static int shape_step_number_bg = 0x7f0803a8;

    /**
     * Entry 0x3aa follows 0x3a8 on the previous field, a step of 2, so neighbouring shape_ fields
     * are not guaranteed to be one apart either.
     */
    public static int shape_translation = 0x7f0803aa;

    public static int shape_white_rounded_12dp = 0x7f0803ab;

    public static int shape_white_rounded_sel_12dp = 0x7f0803ac;

    /**
     * Entry 0x3ad = 941. The digit '3' sorts before any lowercase letter, so both sp_3 fields come
     * ahead of sp_blue_dot (0x3af). As with the shape_ fields, the hex-like part of the name has
     * no relation to the stored number.
     */
    public static int sp_32686b_conner_100 = 0x7f0803ad;

    public static int sp_32686b_conner_12 = 0x7f0803ae;

    public static int sp_blue_dot = 0x7f0803af;

    public static int sp_change = 0x7f0803b0;

    public static int sp_djs = 0x7f0803b1;

    public static int sp_edit = 0x7f0803b2;

    public static int sp_f8f8fa_conner_12 = 0x7f0803b3;

    public static int sp_search_edit = 0x7f0803b4;

    public static int sp_white_12 = 0x7f0803b5;

    public static int sp_white_16 = 0x7f0803b6;

    /**
     * Entry 0x3b8 follows 0x3b6 on the previous field, another step of 2. The svip_ pair that
     * starts here is itself consecutive (0x3b8 and 0x3b9), but that adjacency comes only from
     * sorted names.
     */
    public static int svip_gray = 0x7f0803b8;

    public static int svip_red = 0x7f0803b9;

    public static int sw_btn1 = 0x7f0803ba;

    public static int sw_btn2 = 0x7f0803bb;

    public static int sw_thumb = 0x7f0803bc;

    public static int sw_track = 0x7f0803bd;

    public static int sw_track1 = 0x7f0803be;

    public static int sw_track2 = 0x7f0803bf;

    public static int tab_bg = 0x7f0803c0;

    public static int tab_icon_shebei_normal = 0x7f0803c1;

    public static int tab_icon_shebei_selected = 0x7f0803c2;

    public static int tab_icon_wode_normal = 0x7f0803c3;

    public static int tab_icon_wode_selected = 0x7f0803c4;

    public static int tc_button_close = 0x7f0803c5;

    /**
     * Entry 0x3c9 follows tc_button_close at 0x3c5, a step of 4. Because the fields are mutable
     * statics, code that caches this value in its own field keeps the old number if this one is
     * reassigned at run time.
     */
    public static int touxiang = 0x7f0803c9;

    /**
     * The value jumps from 0x3c9 to 0x3f1, a difference of 0x28 = 40, which is the second widest
     * step after the one before icon_chacha.
     */
    public static int vip_card_background = 0x7f0803f1;

    public static int wd_bg1 = 0x7f0803f2;

    public static int wd_bg2 = 0x7f0803f3;

    public static int wd_icon_jiantou3 = 0x7f0803f4;

    public static int wd_icon_jiantou4 = 0x7f0803f5;

    /**
     * Last field, entry 0x3f6 = 3*256 + 15*16 + 6 = 1014, the largest ID in the class. All values
     * sort in the same order as the field names, so a new name sorting after this one would take a
     * higher entry.
     */
    public static int wd_touxiang = 0x7f0803f6;
}
