package com.galnovel.publicutils;

/**
 * Every value here is a view id in the merged resource table. findViewById returns null when the
 * inflated layout has no view with that id. These fields are compile-time constants, so other
 * classes copy the number into their own bytecode. After resources change, every class that reads
 * these fields must be rebuilt, or it keeps the stale number. Values are unique within this class
 * but are not ordered by name.
 */
public final class R$id {
    public static final int action_button = 2131230810;
    public static final int action_button_helper = 2131230818;
    public static final int actionbarLayoutId = 2131230772;
    /**
     * ad_flow_adview also exists in R$layout with a different number. Both are plain ints, so the
     * compiler will not catch this id passed to inflate() or the layout id passed to
     * findViewById().
     */
    public static final int ad_flow_adview = 2131230766;
    public static final int adjust_height = 2131230723;
    public static final int adjust_width = 2131230722;
    public static final int adview = 2131230769;
    public static final int alipay = 2131230819;
    /**
     * back_imagebutton and public_back_imagebutton are separate ids. A lookup with one never finds
     * a view declared with the other.
     */
    public static final int back_imagebutton = 2131230816;
    public static final int banbenhao = 2131230788;
    public static final int begin = 2131230767;
    public static final int book_now = 2131230743;
    public static final int bottom_layout = 2131230785;
    public static final int bottom_menuitem01 = 2131230790;
    public static final int bottom_menuitem02 = 2131230791;
    public static final int bottom_menuitem03 = 2131230792;
    public static final int bottom_menuitem04 = 2131230793;
    public static final int bottom_menuitem05 = 2131230794;
    public static final int buyButton = 2131230734;
    public static final int buy_now = 2131230742;
    public static final int buy_with = 2131230738;
    public static final int buy_with_google = 2131230741;
    public static final int cast_notification_id = 2131230720;
    public static final int classic = 2131230748;
    public static final int close_menu = 2131230789;
    public static final int content = 2131230756;
    public static final int content_imageview = 2131230841;
    public static final int content_progressbar = 2131230840;
    public static final int control_layout = 2131230757;
    public static final int donate_with = 2131230740;
    public static final int donate_with_google = 2131230744;
    public static final int flow_content = 2131230763;
    public static final int flow_download = 2131230765;
    public static final int flow_shijian = 2131230762;
    public static final int flow_title = 2131230761;
    public static final int flow_top = 2131230760;
    public static final int flow_view = 2131230764;
    public static final int fullWebView = 2131230777;
    public static final int google_wallet_classic = 2131230745;
    public static final int google_wallet_grayscale = 2131230746;
    public static final int google_wallet_monochrome = 2131230747;
    public static final int grayscale = 2131230749;
    public static final int guanyu_icon = 2131230787;
    public static final int haoping = 2131230846;
    public static final int holo_dark = 2131230728;
    public static final int holo_light = 2131230729;
    public static final int hybrid = 2131230727;
    /**
     * Short generic ids such as imagebutton, textview and title may be declared in several
     * layouts. findViewById returns the first match in the searched tree, so search from the
     * specific parent view when more than one such layout is attached.
     */
    public static final int imagebutton = 2131230799;
    public static final int imgRichpushBtnBack = 2131230774;
    public static final int imgView = 2131230775;
    public static final int info_tip = 2131230811;
    public static final int info_tip_layout = 2131230809;
    public static final int item_button = 2131230795;
    public static final int item_content = 2131230828;
    public static final int items_grid = 2131230798;
    public static final int knowmore_layout = 2131230786;
    public static final int level_tip = 2131230805;
    public static final int levelname_tip = 2131230806;
    public static final int loading_tishi = 2131230808;
    public static final int loadingtip_layout = 2131230807;
    public static final int logo_only = 2131230739;
    /**
     * match_parent and wrap_content here are view ids, not the LayoutParams size constants.
     * MATCH_PARENT is -1 and WRAP_CONTENT is -2, so passing these ids as a width or height gives a
     * size of billions of pixels instead.
     */
    public static final int match_parent = 2131230736;
    public static final int menu_listview = 2131230797;
    public static final int mianze_content_textview = 2131230783;
    public static final int monochrome = 2131230750;
    public static final int none = 2131230721;
    public static final int normal = 2131230724;
    public static final int nottip = 2131230847;
    public static final int pic_view = 2131230821;
    public static final int pingluncheck_cancel = 2131230826;
    public static final int pingluncheck_ctrl = 2131230823;
    public static final int pingluncheck_huifu = 2131230824;
    public static final int pingluncheck_line = 2131230825;
    public static final int pingluncheck_listview = 2131230827;
    public static final int pingluncheck_title = 2131230822;
    public static final int popLayoutId = 2131230770;
    public static final int popmenu_listview = 2131230829;
    public static final int production = 2131230730;
    public static final int progress = 2131230850;
    public static final int pull_to_load_image = 2131230853;
    public static final int pull_to_load_progress = 2131230852;
    public static final int pull_to_load_text = 2131230854;
    public static final int pull_to_refresh_footer = 2131230851;
    public static final int pull_to_refresh_header = 2131230855;
    public static final int pull_to_refresh_image = 2131230857;
    public static final int pull_to_refresh_progress = 2131230856;
    public static final int pull_to_refresh_text = 2131230858;
    public static final int pull_to_refresh_updated_at = 2131230859;
    public static final int public_back_imagebutton = 2131230812;
    public static final int public_baocun = 2131230803;
    public static final int public_fanhui = 2131230802;
    public static final int public_imageView = 2131230804;
    public static final int public_menu_helper = 2131230814;
    public static final int public_menu_view = 2131230813;
    public static final int public_pop_item01 = 2131230832;
    public static final int public_pop_item02 = 2131230835;
    public static final int public_pop_item03 = 2131230838;
    public static final int public_pop_line01 = 2131230831;
    public static final int public_pop_line02 = 2131230834;
    public static final int public_pop_line03 = 2131230837;
    public static final int public_pop_textview01 = 2131230833;
    public static final int public_pop_textview02 = 2131230836;
    public static final int public_pop_textview03 = 2131230839;
    public static final int public_top_title = 2131230815;
    public static final int queding = 2131230758;
    public static final int quxiao = 2131230759;
    public static final int reward_textview = 2131230842;
    public static final int rlRichpushTitleBar = 2131230773;
    public static final int sandbox = 2131230732;
    public static final int satellite = 2131230725;
    public static final int selectionDetails = 2131230735;
    public static final int slide = 2131230751;
    public static final int slide_content = 2131230844;
    public static final int slide_tip_layout = 2131230845;
    public static final int strict_sandbox = 2131230733;
    /**
     * When tag_one, tag_two and tag_three serve as View.setTag(int, Object) keys, they meet that
     * method's rule that a key must be an application resource id. A literal such as 1 in that
     * place throws IllegalArgumentException.
     */
    public static final int tag_one = 2131230752;
    public static final int tag_three = 2131230754;
    public static final int tag_two = 2131230753;
    public static final int terrain = 2131230726;
    public static final int test = 2131230731;
    public static final int textview = 2131230830;
    public static final int textview_columns_2 = 2131230800;
    public static final int textview_columns_3 = 2131230801;
    public static final int tip_imageview = 2131230843;
    public static final int tip_text = 2131230796;
    public static final int tipnext = 2131230848;
    public static final int title = 2131230755;
    public static final int top_layout = 2131230784;
    public static final int top_title = 2131230817;
    public static final int tvRichpushTitle = 2131230776;
    public static final int umeng_common_icon_view = 2131230968;
    public static final int umeng_common_notification = 2131230972;
    public static final int umeng_common_notification_controller = 2131230969;
    public static final int umeng_common_progress_bar = 2131230975;
    public static final int umeng_common_progress_text = 2131230974;
    public static final int umeng_common_rich_notification_cancel = 2131230971;
    public static final int umeng_common_rich_notification_continue = 2131230970;
    public static final int umeng_common_title = 2131230973;
    /**
     * umeng_fb_back, umeng_fb_contact_info, umeng_fb_contact_update_at and umeng_fb_send are also
     * names in R$string, with different numbers. Pick the class by what the call expects: a view
     * or text.
     */
    public static final int umeng_fb_back = 2131230977;
    public static final int umeng_fb_contact_header = 2131230976;
    public static final int umeng_fb_contact_info = 2131230979;
    public static final int umeng_fb_contact_update_at = 2131230980;
    public static final int umeng_fb_conversation_contact_entry = 2131230982;
    public static final int umeng_fb_conversation_header = 2131230981;
    public static final int umeng_fb_conversation_list_wrapper = 2131230983;
    public static final int umeng_fb_conversation_umeng_logo = 2131230988;
    public static final int umeng_fb_list_reply_header = 2131230989;
    public static final int umeng_fb_reply_content = 2131230987;
    public static final int umeng_fb_reply_content_wrapper = 2131230985;
    public static final int umeng_fb_reply_date = 2131230990;
    public static final int umeng_fb_reply_list = 2131230984;
    public static final int umeng_fb_save = 2131230978;
    public static final int umeng_fb_send = 2131230986;
    public static final int umeng_update_content = 2131230993;
    public static final int umeng_update_id_cancel = 2131230996;
    public static final int umeng_update_id_check = 2131230994;
    public static final int umeng_update_id_close = 2131230992;
    public static final int umeng_update_id_ignore = 2131230997;
    public static final int umeng_update_id_ok = 2131230995;
    public static final int umeng_update_wifi_indicator = 2131230991;
    public static final int webview = 2131230849;
    public static final int weixin = 2131230820;
    public static final int wrap_content = 2131230737;
    public static final int wvPopwin = 2131230771;
    public static final int zyyadview = 2131230768;
}
