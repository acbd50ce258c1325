/*
 * Holds integer identifiers for Android string resources as public static fields, one per name,
 * for callers to pass to resource lookups such as getString. The class has no methods or other
 * state. The fields are not final, so they are not compile-time constants: each use reads the
 * current value at runtime instead of having it inlined.
 */
package com.bumptech.glide;

public final class R$string {
    /**
     * The values in this group rise by exactly one per line, from 0x7f130006 to 0x7f130020, with
     * no gaps. If two names shared a value, both would resolve to the same string.
     */
    public static int abc_action_bar_home_description = 0x7f130006;
    public static int abc_action_bar_up_description = 0x7f130007;
    public static int abc_action_menu_overflow_description = 0x7f130008;
    public static int abc_action_mode_done = 0x7f130009;
    public static int abc_activity_chooser_view_see_all = 0x7f13000a;
    public static int abc_activitychooserview_choose_application = 0x7f13000b;
    public static int abc_capital_off = 0x7f13000c;
    public static int abc_capital_on = 0x7f13000d;
    public static int abc_menu_alt_shortcut_label = 0x7f13000e;
    public static int abc_menu_ctrl_shortcut_label = 0x7f13000f;
    public static int abc_menu_delete_shortcut_label = 0x7f130010;
    public static int abc_menu_enter_shortcut_label = 0x7f130011;
    public static int abc_menu_function_shortcut_label = 0x7f130012;
    public static int abc_menu_meta_shortcut_label = 0x7f130013;
    public static int abc_menu_shift_shortcut_label = 0x7f130014;
    public static int abc_menu_space_shortcut_label = 0x7f130015;
    public static int abc_menu_sym_shortcut_label = 0x7f130016;
    public static int abc_prepend_shortcut_label = 0x7f130017;
    public static int abc_search_hint = 0x7f130018;
    public static int abc_searchview_description_clear = 0x7f130019;
    public static int abc_searchview_description_query = 0x7f13001a;
    public static int abc_searchview_description_search = 0x7f13001b;
    public static int abc_searchview_description_submit = 0x7f13001c;
    public static int abc_searchview_description_voice = 0x7f13001d;
    public static int abc_shareactionprovider_share_with = 0x7f13001e;
    public static int abc_shareactionprovider_share_with_application = 0x7f13001f;
    public static int abc_toolbar_collapse_description = 0x7f130020;
    /**
     * These last two values sit far above the preceding run and are not adjacent to each other, so
     * order in the source does not mean neighbouring identifiers.
     */
    public static int search_menu_title = 0x7f1303b0;
    public static int status_bar_notification_info_overflow = 0x7f1303e7;
}
