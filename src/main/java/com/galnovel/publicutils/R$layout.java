package com.galnovel.publicutils;

/**
 * These are layout ids for LayoutInflater.inflate() or setContentView(). They are not view ids, so
 * findViewById with one of them returns null. Like all fields here, they are inlined into callers
 * at compile time.
 */
public final class R$layout {
    public static final int ad_dialog = 2130903040;
    public static final int ad_flow_adview = 2130903041;
    public static final int ad_test = 2130903042;
    public static final int ad_zyyadview = 2130903043;
    public static final int ad_zyyadview_content = 2130903044;
    public static final int ad_zyynativeadview = 2130903045;
    public static final int ad_zyynativeadview_content = 2130903046;
    public static final int jpush_popwin_layout = 2130903047;
    public static final int jpush_webview_layout = 2130903048;
    public static final int mianze_shengming = 2130903052;
    public static final int public_about = 2130903053;
    /**
     * public_bottom_menu, public_bottom_menu_3 and public_bottom_menu_5 are separate layouts. A
     * later lookup of bottom_menuitem04 or bottom_menuitem05 returns null if the inflated layout
     * does not declare that view.
     */
    public static final int public_bottom_menu = 2130903054;
    public static final int public_bottom_menu_3 = 2130903055;
    public static final int public_bottom_menu_5 = 2130903056;
    public static final int public_bottom_menu_item = 2130903057;
    public static final int public_choose_item = 2130903058;
    public static final int public_choose_menu = 2130903059;
    public static final int public_dialog = 2130903060;
    public static final int public_gridview = 2130903061;
    public static final int public_gridview_item = 2130903062;
    public static final int public_image_activity = 2130903063;
    public static final int public_level_tip = 2130903064;
    public static final int public_loading = 2130903065;
    public static final int public_normal_menu_top = 2130903066;
    public static final int public_normal_top = 2130903067;
    public static final int public_paydialog = 2130903068;
    public static final int public_picview = 2130903069;
    public static final int public_pinluncheck_view = 2130903070;
    public static final int public_pinluncheck_view_item = 2130903071;
    public static final int public_pop_menu = 2130903072;
    public static final int public_pop_menu_listitem = 2130903073;
    public static final int public_popmenu = 2130903074;
    public static final int public_progress_imageview = 2130903075;
    public static final int public_reward_tip = 2130903076;
    public static final int public_slide_tip = 2130903077;
    public static final int public_slide_view = 2130903078;
    public static final int public_tipdialog = 2130903079;
    public static final int public_tipgooddialog = 2130903080;
    public static final int public_webpage = 2130903081;
    public static final int public_webview = 2130903082;
    public static final int refresh_footer = 2130903083;
    public static final int refresh_header = 2130903084;
    public static final int umeng_common_download_notification = 2130903129;
    public static final int umeng_fb_activity_contact = 2130903130;
    public static final int umeng_fb_activity_conversation = 2130903131;
    public static final int umeng_fb_list_header = 2130903132;
    public static final int umeng_fb_list_item = 2130903133;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903134;
    public static final int umeng_update_dialog = 2130903135;
}
