/*
 * Lists the integer ids of layout resources, the values passed when inflating a screen, dialog or
 * list row from its packaged definition. All 96 share the high bits 0x7f03. Unlike the view ids,
 * they rise by exactly one per field in alphabetical order of name, from ad_dialog at 0x7f030000
 * to umeng_update_dialog at 0x7f03005f. As static final ints they are inlined into callers at
 * compile time. Adding or removing a layout shifts every later number, so every user must be
 * recompiled against the new table.
 */
package com.evnozo.fairytaletarot;

public final class R$layout {
    public static final int ad_dialog = 0x7f030000;
    public static final int ad_flow_adview = 0x7f030001;
    public static final int ad_test = 0x7f030002;
    public static final int ad_zyyadview = 0x7f030003;
    public static final int ad_zyyadview_content = 0x7f030004;
    public static final int ad_zyynativeadview = 0x7f030005;
    public static final int ad_zyynativeadview_content = 0x7f030006;
    public static final int jpush_popwin_layout = 0x7f030007;
    public static final int jpush_webview_layout = 0x7f030008;
    public static final int menu_frame = 0x7f030009;
    public static final int menu_list = 0x7f03000a;
    public static final int menu_list_item = 0x7f03000b;
    public static final int mianze_shengming = 0x7f03000c;
    public static final int public_about = 0x7f03000d;
    /**
     * public_bottom_menu, public_bottom_menu_3 and public_bottom_menu_5 are three separate layouts
     * with consecutive ids 0x7f03000e to 0x7f030010. The suffix is only part of the name, so code
     * must pick each one explicitly.
     */
    public static final int public_bottom_menu = 0x7f03000e;
    public static final int public_bottom_menu_3 = 0x7f03000f;
    public static final int public_bottom_menu_5 = 0x7f030010;
    public static final int public_bottom_menu_item = 0x7f030011;
    public static final int public_choose_item = 0x7f030012;
    public static final int public_choose_menu = 0x7f030013;
    public static final int public_dialog = 0x7f030014;
    public static final int public_gridview = 0x7f030015;
    public static final int public_gridview_item = 0x7f030016;
    public static final int public_image_activity = 0x7f030017;
    public static final int public_level_tip = 0x7f030018;
    public static final int public_loading = 0x7f030019;
    public static final int public_normal_menu_top = 0x7f03001a;
    public static final int public_normal_top = 0x7f03001b;
    public static final int public_paydialog = 0x7f03001c;
    public static final int public_picview = 0x7f03001d;
    public static final int public_pinluncheck_view = 0x7f03001e;
    public static final int public_pinluncheck_view_item = 0x7f03001f;
    public static final int public_pop_menu = 0x7f030020;
    public static final int public_pop_menu_listitem = 0x7f030021;
    public static final int public_popmenu = 0x7f030022;
    public static final int public_progress_imageview = 0x7f030023;
    public static final int public_reward_tip = 0x7f030024;
    public static final int public_slide_tip = 0x7f030025;
    public static final int public_slide_view = 0x7f030026;
    public static final int public_tipdialog = 0x7f030027;
    public static final int public_tipgooddialog = 0x7f030028;
    public static final int public_webpage = 0x7f030029;
    public static final int public_webview = 0x7f03002a;
    /**
     * refresh_footer and refresh_header are layouts, distinct from the pull_to_refresh_footer and
     * pull_to_refresh_header view ids. Inflating needs these 0x7f03 values, while finding views
     * inside the result needs the 0x7f08 ones.
     */
    public static final int refresh_footer = 0x7f03002b;
    public static final int refresh_header = 0x7f03002c;
    /**
     * Because values follow name order, an entry's index equals its position. tarot_aboutus is the
     * 46th field, so its index is 0x2d, which is 45.
     */
    public static final int tarot_aboutus = 0x7f03002d;
    public static final int tarot_aboutus_item = 0x7f03002e;
    public static final int tarot_activity_image = 0x7f03002f;
    public static final int tarot_all_cards = 0x7f030030;
    public static final int tarot_allkinds = 0x7f030031;
    public static final int tarot_buy_layout = 0x7f030032;
    public static final int tarot_buy_showcards = 0x7f030033;
    public static final int tarot_buycard_imageview = 0x7f030034;
    public static final int tarot_buycard_item = 0x7f030035;
    public static final int tarot_buycards_main = 0x7f030036;
    public static final int tarot_card_infoshow_headview = 0x7f030037;
    public static final int tarot_cards_main = 0x7f030038;
    public static final int tarot_ceshi_main = 0x7f030039;
    public static final int tarot_ceshi_main_item = 0x7f03003a;
    public static final int tarot_daliycard_info = 0x7f03003b;
    public static final int tarot_display_topmenu = 0x7f03003c;
    public static final int tarot_game_layout = 0x7f03003d;
    public static final int tarot_haoping_dialog = 0x7f03003e;
    public static final int tarot_listview_devider = 0x7f03003f;
    public static final int tarot_listview_helper = 0x7f030040;
    public static final int tarot_main_menu = 0x7f030041;
    public static final int tarot_morekinds_tip_item = 0x7f030042;
    public static final int tarot_popmenu = 0x7f030043;
    public static final int tarot_savedspread_item = 0x7f030044;
    public static final int tarot_savedspreads = 0x7f030045;
    public static final int tarot_top_layout = 0x7f030046;
    /**
     * The names from tartor_card_detail_infoshow to tartor_typeitem use the tartor_ prefix. They
     * sort after every tarot_ entry, and a search on tarot_ skips them.
     */
    public static final int tartor_card_detail_infoshow = 0x7f030047;
    public static final int tartor_card_infoshow = 0x7f030048;
    public static final int tartor_card_infoshow_item = 0x7f030049;
    public static final int tartor_cardimageview = 0x7f03004a;
    public static final int tartor_carditem = 0x7f03004b;
    public static final int tartor_choose_dialog = 0x7f03004c;
    public static final int tartor_daily_detail_item = 0x7f03004d;
    public static final int tartor_kind_item = 0x7f03004e;
    public static final int tartor_kindimageview_item = 0x7f03004f;
    public static final int tartor_list = 0x7f030050;
    public static final int tartor_list_item = 0x7f030051;
    public static final int tartor_main = 0x7f030052;
    public static final int tartor_matrix_detail_infoshow = 0x7f030053;
    public static final int tartor_matrix_item = 0x7f030054;
    public static final int tartor_matrix_main = 0x7f030055;
    public static final int tartor_tip_dialog = 0x7f030056;
    public static final int tartor_typeitem = 0x7f030057;
    /**
     * This test (0x7f030058) is a layout id. The view id named test is 0x7f08000b, and the two are
     * not interchangeable.
     */
    public static final int test = 0x7f030058;
    public static final int umeng_common_download_notification = 0x7f030059;
    public static final int umeng_fb_activity_contact = 0x7f03005a;
    public static final int umeng_fb_activity_conversation = 0x7f03005b;
    public static final int umeng_fb_list_header = 0x7f03005c;
    public static final int umeng_fb_list_item = 0x7f03005d;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f03005e;
    public static final int umeng_update_dialog = 0x7f03005f;
}
