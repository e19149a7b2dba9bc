/*
 * Holds integer identifiers for views and other id resources, one public static final int per
 * name, so code can refer to a layout element by a constant instead of a string. Every value
 * shares the high bits 0x7f08: in Android's resource id layout the top byte 0x7f marks the
 * application's own package, the next byte the resource type, and the low 16 bits the entry index.
 * Because the fields are compile-time constants, callers inline the numbers. A value changed here
 * therefore reaches only classes that are compiled again, and it must still match the packaged
 * resource table.
 */
package com.evnozo.fairytaletarot;

/**
 * The class is final and has only static fields, so it acts as a namespace: the implicit
 * constructor has nothing to set up, and each lookup is a plain static read.
 */
public final class R$id {
    /**
     * Fields are listed alphabetically by name, not by value. action_button is 0x7f08005a, while
     * the next field, action_button_helper, is 0x7f080062, so a field's neighbours say nothing
     * about its number.
     */
    public static final int action_button = 0x7f08005a;
    public static final int action_button_helper = 0x7f080062;
    /**
     * Field names copy resource names exactly, including camelCase ones such as actionbarLayoutId
     * and rlRichpushTitleBar. Renaming an id in a layout renames this field and breaks every
     * caller that still uses the old name.
     */
    public static final int actionbarLayoutId = 0x7f080034;
    public static final int ad_flow_adview = 0x7f08002e;
    public static final int adjust_height = 0x7f080003;
    public static final int adjust_width = 0x7f080002;
    public static final int adview = 0x7f080031;
    public static final int alipay = 0x7f080063;
    public static final int author_item = 0x7f0800b6;
    public static final int author_textview = 0x7f0800b7;
    public static final int back_imagebutton = 0x7f080060;
    public static final int banbenhao = 0x7f080044;
    public static final int baocun = 0x7f080093;
    public static final int begin = 0x7f08002f;
    public static final int book_now = 0x7f080017;
    public static final int bottom_layout = 0x7f080041;
    /**
     * The five bottom_menuitem ids run from 0x7f080046 to 0x7f08004a with no gap. Read each one by
     * name anyway, because a rebuild of the resources may renumber them, so adding 1 to one id to
     * reach the next item is not reliable.
     */
    public static final int bottom_menuitem01 = 0x7f080046;
    public static final int bottom_menuitem02 = 0x7f080047;
    public static final int bottom_menuitem03 = 0x7f080048;
    public static final int bottom_menuitem04 = 0x7f080049;
    public static final int bottom_menuitem05 = 0x7f08004a;
    public static final int buyButton = 0x7f08000e;
    public static final int buy_now = 0x7f080016;
    public static final int buy_with = 0x7f080012;
    public static final int buy_with_google = 0x7f080015;
    public static final int card_imageview = 0x7f0800ac;
    public static final int card_name = 0x7f0800e5;
    public static final int cardshow_title = 0x7f0800d6;
    /**
     * cast_notification_id holds the lowest value in the class, 0x7f080000 (entry index zero). The
     * highest is umeng_update_id_ignore at 0x7f080115.
     */
    public static final int cast_notification_id = 0x7f080000;
    public static final int ceshimain_viewpager = 0x7f0800ad;
    public static final int choose_cancel = 0x7f0800e8;
    public static final int choose_confirm = 0x7f0800e9;
    public static final int choose_content = 0x7f0800ea;
    public static final int choose_ctrl_layout = 0x7f0800e7;
    public static final int choose_title = 0x7f0800e6;
    public static final int classic = 0x7f08001c;
    public static final int close = 0x7f0800d8;
    public static final int close_menu = 0x7f080045;
    /**
     * A generic name such as content, title or imageview maps to one number for the whole app.
     * Every layout that declares the same id name gets this same value, so a lookup by it must
     * start from the right parent view to reach the intended element.
     */
    public static final int content = 0x7f080024;
    public static final int content_imageview = 0x7f080079;
    public static final int content_progressbar = 0x7f080078;
    public static final int control_layout = 0x7f080025;
    public static final int devider = 0x7f0800bf;
    public static final int donate_with = 0x7f080014;
    public static final int donate_with_google = 0x7f080018;
    public static final int fanhui = 0x7f080092;
    public static final int feedback_item = 0x7f0800c2;
    public static final int flow_content = 0x7f08002b;
    public static final int flow_download = 0x7f08002d;
    public static final int flow_shijian = 0x7f08002a;
    public static final int flow_title = 0x7f080029;
    public static final int flow_top = 0x7f080028;
    public static final int flow_view = 0x7f08002c;
    public static final int fullWebView = 0x7f080039;
    public static final int google_wallet_classic = 0x7f080019;
    public static final int google_wallet_grayscale = 0x7f08001a;
    public static final int google_wallet_monochrome = 0x7f08001b;
    public static final int grayscale = 0x7f08001d;
    public static final int guanyu_icon = 0x7f080043;
    public static final int haoping = 0x7f08007e;
    /**
     * holo_dark, holo_light and similar style-like names here are plain ids. They are not theme or
     * style resources, which sit under their own resource types with different high bits.
     */
    public static final int holo_dark = 0x7f080008;
    public static final int holo_light = 0x7f080009;
    public static final int hybrid = 0x7f080007;
    public static final int imageView = 0x7f080094;
    public static final int imagebutton = 0x7f08004f;
    public static final int imageview = 0x7f0800ca;
    public static final int imgRichpushBtnBack = 0x7f080036;
    public static final int imgView = 0x7f080037;
    public static final int info_tip = 0x7f08005b;
    public static final int info_tip_layout = 0x7f080059;
    public static final int info_title = 0x7f0800cc;
    public static final int infotip01 = 0x7f0800da;
    public static final int infotip02 = 0x7f0800df;
    public static final int infotip03 = 0x7f0800e0;
    public static final int infotip04 = 0x7f0800e1;
    public static final int item_button = 0x7f08004b;
    public static final int item_content = 0x7f08006c;
    public static final int items_grid = 0x7f08004e;
    public static final int kind_imageview = 0x7f0800a6;
    public static final int kind_name = 0x7f0800a7;
    public static final int kind_use = 0x7f0800eb;
    public static final int knowmore_layout = 0x7f080042;
    public static final int left_menu_imageviewicon = 0x7f08003b;
    public static final int level_tip = 0x7f080055;
    public static final int levelname_tip = 0x7f080056;
    public static final int loading_tishi = 0x7f080058;
    public static final int loadingtip_layout = 0x7f080057;
    public static final int logo_only = 0x7f080013;
    public static final int main_content = 0x7f0800cd;
    /**
     * match_parent and wrap_content here are id constants (0x7f080010 and 0x7f080011), not the
     * ViewGroup.LayoutParams size values, which are negative. Passing one where a width or height
     * is expected would give a pixel size of over two billion.
     */
    public static final int match_parent = 0x7f080010;
    public static final int menu_frame = 0x7f08003a;
    public static final int menu_item_imageview = 0x7f08003d;
    public static final int menu_item_textview = 0x7f08003e;
    public static final int menu_list = 0x7f08003c;
    public static final int menu_listview = 0x7f08004d;
    public static final int mianze_content_textview = 0x7f08003f;
    public static final int monochrome = 0x7f08001e;
    /**
     * none and normal, like hybrid, satellite and terrain nearby, are ordinary unique ints in this
     * table and carry no meaning beyond identifying an element.
     */
    public static final int none = 0x7f080001;
    public static final int normal = 0x7f080004;
    public static final int nottip = 0x7f08007f;
    public static final int paihanyi = 0x7f0800dd;
    public static final int paiinfo = 0x7f0800f3;
    public static final int paiwei = 0x7f0800db;
    public static final int paiyi = 0x7f0800dc;
    public static final int pic_view = 0x7f080065;
    public static final int pingluncheck_cancel = 0x7f08006a;
    public static final int pingluncheck_ctrl = 0x7f080067;
    public static final int pingluncheck_huifu = 0x7f080068;
    public static final int pingluncheck_line = 0x7f080069;
    public static final int pingluncheck_listview = 0x7f08006b;
    public static final int pingluncheck_title = 0x7f080066;
    public static final int popLayoutId = 0x7f080032;
    public static final int popmenu_listview = 0x7f08006d;
    public static final int production = 0x7f08000a;
    public static final int progress = 0x7f080082;
    public static final int public_back_imagebutton = 0x7f08005c;
    public static final int public_baocun = 0x7f080053;
    public static final int public_fanhui = 0x7f080052;
    public static final int public_imageView = 0x7f080054;
    public static final int public_menu_helper = 0x7f08005e;
    public static final int public_menu_view = 0x7f08005d;
    /**
     * In value order the public_pop entries come as line, item, textview: line01 is 0x7f08006f,
     * item01 is 0x7f080070 and textview01 is 0x7f080071, and the 02 and 03 sets follow the same
     * pattern up to 0x7f080077.
     */
    public static final int public_pop_item01 = 0x7f080070;
    public static final int public_pop_item02 = 0x7f080073;
    public static final int public_pop_item03 = 0x7f080076;
    public static final int public_pop_line01 = 0x7f08006f;
    public static final int public_pop_line02 = 0x7f080072;
    public static final int public_pop_line03 = 0x7f080075;
    public static final int public_pop_textview01 = 0x7f080071;
    public static final int public_pop_textview02 = 0x7f080074;
    public static final int public_pop_textview03 = 0x7f080077;
    public static final int public_top_title = 0x7f08005f;
    /**
     * The pull_to_load and pull_to_refresh ids form one block. pull_to_refresh_footer is
     * 0x7f080083, followed by the load progress, image and text ids at 0x84 to 0x86.
     * pull_to_refresh_header is 0x7f080087, followed by its progress, image, text and updated_at
     * ids at 0x88 to 0x8b.
     */
    public static final int pull_to_load_image = 0x7f080085;
    public static final int pull_to_load_progress = 0x7f080084;
    public static final int pull_to_load_text = 0x7f080086;
    public static final int pull_to_refresh_footer = 0x7f080083;
    public static final int pull_to_refresh_header = 0x7f080087;
    public static final int pull_to_refresh_image = 0x7f080089;
    public static final int pull_to_refresh_progress = 0x7f080088;
    public static final int pull_to_refresh_text = 0x7f08008a;
    public static final int pull_to_refresh_updated_at = 0x7f08008b;
    public static final int queding = 0x7f080026;
    public static final int quxiao = 0x7f080027;
    public static final int rate_item = 0x7f0800c1;
    public static final int reward_textview = 0x7f08007a;
    public static final int rlRichpushTitleBar = 0x7f080035;
    public static final int sandbox = 0x7f08000c;
    public static final int satellite = 0x7f080005;
    public static final int save_item = 0x7f0800b4;
    public static final int save_textview = 0x7f0800b5;
    public static final int selectionDetails = 0x7f08000f;
    public static final int slide = 0x7f08001f;
    public static final int slide_content = 0x7f08007c;
    public static final int slide_tip_layout = 0x7f08007d;
    public static final int strict_sandbox = 0x7f08000d;
    /**
     * Because ordering is by name, tag_three (0x7f080022) is listed before tag_two (0x7f080021)
     * even though its value is higher.
     */
    public static final int tag_one = 0x7f080020;
    public static final int tag_three = 0x7f080022;
    public static final int tag_two = 0x7f080021;
    /**
     * These two start with taort_, and a later group starts with tartor_, so a search on the
     * tarot_ prefix alone misses them.
     */
    public static final int taort_buy_shengxiaoview = 0x7f08009d;
    public static final int taort_buy_xingzuoview = 0x7f08009b;
    public static final int tarot_about_icon = 0x7f08008c;
    public static final int tarot_about_item01 = 0x7f08008e;
    public static final int tarot_about_item02 = 0x7f08008f;
    public static final int tarot_about_item03 = 0x7f080090;
    public static final int tarot_about_tip = 0x7f08008d;
    public static final int tarot_aboutus_textview = 0x7f080091;
    public static final int tarot_allkinds_item = 0x7f0800ef;
    public static final int tarot_back = 0x7f0800d3;
    public static final int tarot_buy_item01_textview = 0x7f08009a;
    public static final int tarot_buy_item02_textview = 0x7f08009c;
    public static final int tarot_buy_item03_click = 0x7f08009f;
    public static final int tarot_buy_item03_textview = 0x7f08009e;
    public static final int tarot_buy_layout = 0x7f080098;
    public static final int tarot_buy_textview = 0x7f080099;
    public static final int tarot_buy_top = 0x7f080097;
    public static final int tarot_buy_unlock_tip = 0x7f0800a0;
    public static final int tarot_buycard_bottom = 0x7f0800a9;
    public static final int tarot_buycards_buy = 0x7f0800aa;
    public static final int tarot_buycards_buytip = 0x7f0800ab;
    public static final int tarot_buycards_top = 0x7f0800a8;
    public static final int tarot_card_info_content = 0x7f0800e4;
    public static final int tarot_card_info_title = 0x7f0800e3;
    public static final int tarot_cardinfo_close = 0x7f0800a2;
    public static final int tarot_cards_fragment = 0x7f0800f2;
    public static final int tarot_cards_grid = 0x7f080095;
    public static final int tarot_ceshi_item = 0x7f0800ee;
    public static final int tarot_checknow = 0x7f0800c4;
    public static final int tarot_delsaved_imageview = 0x7f0800cb;
    public static final int tarot_game_view = 0x7f0800b8;
    public static final int tarot_haoping_notyet = 0x7f0800bc;
    public static final int tarot_haoping_xiaci = 0x7f0800bd;
    public static final int tarot_haoping_xiehaoping = 0x7f0800bb;
    public static final int tarot_info_list = 0x7f0800b3;
    public static final int tarot_infoshow_share = 0x7f0800d7;
    public static final int tarot_left_arrow = 0x7f0800ae;
    public static final int tarot_left_point = 0x7f0800b0;
    public static final int tarot_listview_helper = 0x7f0800c0;
    public static final int tarot_main_bottom = 0x7f0800cf;
    public static final int tarot_main_grid = 0x7f0800b2;
    public static final int tarot_main_top = 0x7f0800ce;
    public static final int tarot_matrix_item = 0x7f0800ed;
    public static final int tarot_matrixs_fragment = 0x7f0800f0;
    public static final int tarot_menu_helper = 0x7f0800d5;
    public static final int tarot_menu_tip = 0x7f0800d4;
    public static final int tarot_morekinds_tip = 0x7f0800c3;
    public static final int tarot_nosave_tip = 0x7f0800d1;
    public static final int tarot_pic_bg = 0x7f0800a4;
    public static final int tarot_pic_content = 0x7f0800a5;
    public static final int tarot_pop_item01 = 0x7f0800c5;
    public static final int tarot_pop_item02 = 0x7f0800c8;
    public static final int tarot_pop_line01 = 0x7f0800c7;
    public static final int tarot_pop_textview01 = 0x7f0800c6;
    public static final int tarot_pop_textview02 = 0x7f0800c9;
    public static final int tarot_reading_fragment = 0x7f0800f1;
    public static final int tarot_right_arrow = 0x7f0800af;
    public static final int tarot_right_point = 0x7f0800b1;
    public static final int tarot_top_title = 0x7f0800d2;
    public static final int tarot_view = 0x7f0800a3;
    public static final int tartor_allkinds_listview = 0x7f080096;
    public static final int tartor_card_view = 0x7f0800d9;
    public static final int tartor_listview = 0x7f0800ec;
    public static final int tartor_matrix_listview = 0x7f0800f4;
    public static final int tartor_savedspreads_listview = 0x7f0800d0;
    public static final int terrain = 0x7f080006;
    public static final int test = 0x7f08000b;
    public static final int textview = 0x7f08006e;
    public static final int textview_columns_2 = 0x7f080050;
    public static final int textview_columns_3 = 0x7f080051;
    public static final int tip_close = 0x7f0800f5;
    public static final int tip_close_layout = 0x7f0800a1;
    public static final int tip_content = 0x7f0800be;
    public static final int tip_imageview = 0x7f08007b;
    public static final int tip_text = 0x7f08004c;
    public static final int tip_title = 0x7f0800ba;
    public static final int tipnext = 0x7f080080;
    public static final int title = 0x7f080023;
    public static final int top_layout = 0x7f080040;
    public static final int top_title = 0x7f080061;
    public static final int topview = 0x7f0800b9;
    public static final int tvRichpushTitle = 0x7f080038;
    public static final int type_imagebutton = 0x7f0800f6;
    public static final int type_textview = 0x7f0800f7;
    /**
     * The umeng_ ids all fall between 0x7f0800f8 and 0x7f080115, the top of the range.
     * Alphabetical order shuffles them inside that block; for example, umeng_common_notification
     * is 0x7f0800fc while umeng_common_notification_controller is 0x7f0800f9.
     */
    public static final int umeng_common_icon_view = 0x7f0800f8;
    public static final int umeng_common_notification = 0x7f0800fc;
    public static final int umeng_common_notification_controller = 0x7f0800f9;
    public static final int umeng_common_progress_bar = 0x7f0800ff;
    public static final int umeng_common_progress_text = 0x7f0800fe;
    public static final int umeng_common_rich_notification_cancel = 0x7f0800fb;
    public static final int umeng_common_rich_notification_continue = 0x7f0800fa;
    public static final int umeng_common_title = 0x7f0800fd;
    public static final int umeng_fb_back = 0x7f080101;
    public static final int umeng_fb_contact_header = 0x7f080100;
    public static final int umeng_fb_contact_info = 0x7f080103;
    public static final int umeng_fb_contact_update_at = 0x7f080104;
    public static final int umeng_fb_conversation_contact_entry = 0x7f080106;
    public static final int umeng_fb_conversation_header = 0x7f080105;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f080107;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f08010c;
    public static final int umeng_fb_list_reply_header = 0x7f08010d;
    public static final int umeng_fb_reply_content = 0x7f08010b;
    public static final int umeng_fb_reply_content_wrapper = 0x7f080109;
    public static final int umeng_fb_reply_date = 0x7f08010e;
    public static final int umeng_fb_reply_list = 0x7f080108;
    public static final int umeng_fb_save = 0x7f080102;
    public static final int umeng_fb_send = 0x7f08010a;
    public static final int umeng_update_content = 0x7f080111;
    public static final int umeng_update_id_cancel = 0x7f080114;
    public static final int umeng_update_id_check = 0x7f080112;
    public static final int umeng_update_id_close = 0x7f080110;
    public static final int umeng_update_id_ignore = 0x7f080115;
    public static final int umeng_update_id_ok = 0x7f080113;
    public static final int umeng_update_wifi_indicator = 0x7f08010f;
    /**
     * webview (0x7f080081) and fullWebView (0x7f080039) are separate ids. Code must use the one
     * that the target layout declares.
     */
    public static final int webview = 0x7f080081;
    public static final int weixin = 0x7f080064;
    public static final int wrap_content = 0x7f080011;
    public static final int wvPopwin = 0x7f080033;
    public static final int yuanshihanyi_layout = 0x7f0800de;
    public static final int yuanshipaiyi = 0x7f0800e2;
    /**
     * zyyadview, adview and ad_flow_adview are three distinct numbers: 0x7f080030, 0x7f080031 and
     * 0x7f08002e. A lookup finds a view only with the id the inflated layout actually uses; with
     * any other id, findViewById returns null.
     */
    public static final int zyyadview = 0x7f080030;
}
