package com.galnovel.publicutils;

/**
 * These are string ids, not text. getString() or setText(int) turns an id into text, while string
 * concatenation or String.valueOf prints the number itself. An id missing from the running
 * resources makes getString throw Resources.NotFoundException. The constants are inlined into
 * callers when they compile, so rebuild every user after resources change.
 */
public final class R$string {
    public static final int UMAppUpdate = 2131165333;
    public static final int UMBreak_Network = 2131165325;
    public static final int UMDialog_InstallAPK = 2131165337;
    public static final int UMGprsCondition = 2131165331;
    public static final int UMIgnore = 2131165335;
    public static final int UMNewVersion = 2131165327;
    public static final int UMNotNow = 2131165334;
    public static final int UMTargetSize = 2131165330;
    public static final int UMToast_IsUpdating = 2131165336;
    public static final int UMUpdateContent = 2131165328;
    public static final int UMUpdateNow = 2131165332;
    public static final int UMUpdateSize = 2131165329;
    public static final int UMUpdateTitle = 2131165326;
    public static final int accept = 2131165197;
    public static final int ad_download_cancel = 2131165241;
    public static final int ad_download_confirm = 2131165242;
    public static final int ad_download_notwificontenttip = 2131165245;
    public static final int ad_download_title = 2131165243;
    public static final int ad_download_wificontenttip = 2131165244;
    public static final int ad_flow_descdefault = 2131165248;
    public static final int ad_flow_downtip = 2131165240;
    public static final int ad_flow_timedefault = 2131165247;
    public static final int ad_flow_titledefault = 2131165246;
    public static final int ad_tip = 2131165239;
    /**
     * app_name is the library's own entry. If the app defines the same name, the merged table
     * holds one value, and this id refers to that value.
     */
    public static final int app_name = 2131165184;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165202;
    public static final int auth_google_play_services_client_google_display_name = 2131165201;
    public static final int banben = 2131165278;
    /**
     * banner_ad_unit_id is only a string id. The ad unit value itself comes from getString() at
     * run time.
     */
    public static final int banner_ad_unit_id = 2131165249;
    public static final int cast_notification_connected_message = 2131165206;
    public static final int cast_notification_connecting_message = 2131165205;
    public static final int cast_notification_disconnect = 2131165207;
    public static final int common_android_wear_notification_needs_update_text = 2131165210;
    public static final int common_android_wear_update_text = 2131165223;
    public static final int common_android_wear_update_title = 2131165221;
    public static final int common_google_play_services_api_unavailable_text = 2131165235;
    public static final int common_google_play_services_enable_button = 2131165219;
    public static final int common_google_play_services_enable_text = 2131165218;
    public static final int common_google_play_services_enable_title = 2131165217;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165212;
    public static final int common_google_play_services_install_button = 2131165216;
    public static final int common_google_play_services_install_text_phone = 2131165214;
    public static final int common_google_play_services_install_text_tablet = 2131165215;
    public static final int common_google_play_services_install_title = 2131165213;
    public static final int common_google_play_services_invalid_account_text = 2131165229;
    public static final int common_google_play_services_invalid_account_title = 2131165228;
    public static final int common_google_play_services_needs_enabling_title = 2131165211;
    public static final int common_google_play_services_network_error_text = 2131165227;
    public static final int common_google_play_services_network_error_title = 2131165226;
    public static final int common_google_play_services_notification_needs_update_title = 2131165209;
    public static final int common_google_play_services_notification_ticker = 2131165208;
    public static final int common_google_play_services_sign_in_failed_text = 2131165237;
    public static final int common_google_play_services_sign_in_failed_title = 2131165236;
    public static final int common_google_play_services_unknown_issue = 2131165230;
    public static final int common_google_play_services_unsupported_text = 2131165232;
    public static final int common_google_play_services_unsupported_title = 2131165231;
    public static final int common_google_play_services_update_button = 2131165233;
    public static final int common_google_play_services_update_text = 2131165222;
    public static final int common_google_play_services_update_title = 2131165220;
    public static final int common_google_play_services_updating_text = 2131165225;
    public static final int common_google_play_services_updating_title = 2131165224;
    public static final int common_open_on_phone = 2131165234;
    public static final int common_signin_button_text = 2131165203;
    public static final int common_signin_button_text_long = 2131165204;
    public static final int copyright = 2131165280;
    public static final int create_calendar_message = 2131165200;
    public static final int create_calendar_title = 2131165199;
    public static final int decline = 2131165198;
    /**
     * The fotune_ spelling must be kept. A reference written as fortune_ names no field and will
     * not compile.
     */
    public static final int fotune_tuisong_close = 2131165192;
    public static final int fotune_tuisong_itemtip = 2131165194;
    public static final int fotune_tuisong_mute = 2131165190;
    public static final int fotune_tuisong_nodis = 2131165188;
    public static final int fotune_tuisong_nodis_tip = 2131165189;
    public static final int fotune_tuisong_open = 2131165187;
    public static final int fotune_tuisong_title = 2131165193;
    public static final int fotune_tuisong_vibrate = 2131165191;
    public static final int mianze_neirong = 2131165251;
    public static final int mianze_title = 2131165250;
    public static final int public_about_title = 2131165277;
    public static final int public_alipay = 2131165289;
    public static final int public_alreadynew_tip = 2131165266;
    public static final int public_analyzeerror_tip = 2131165263;
    /**
     * public_baocun is also an R$id name with a different number, so the same id-versus-string
     * mix-up applies.
     */
    public static final int public_baocun = 2131165270;
    public static final int public_baocunfail = 2131165275;
    public static final int public_baocuning = 2131165274;
    public static final int public_buyfail_tip = 2131165285;
    public static final int public_buysucc_tip = 2131165284;
    public static final int public_cancel_tip = 2131165261;
    public static final int public_checkingnewversion_tip = 2131165265;
    public static final int public_checkpinglun_huifu = 2131165282;
    public static final int public_checkpinglun_title = 2131165281;
    public static final int public_confirm_tip = 2131165260;
    public static final int public_fanhui = 2131165271;
    public static final int public_feedback_edite_hit = 2131165268;
    public static final int public_feedback_send_tip = 2131165267;
    public static final int public_gooddialog_content = 2131165293;
    public static final int public_gooddialog_haoping = 2131165294;
    public static final int public_gooddialog_nottip = 2131165295;
    public static final int public_gooddialog_tipnext = 2131165296;
    public static final int public_gooddialog_title = 2131165292;
    public static final int public_knowmore_tip = 2131165279;
    public static final int public_loading_tip = 2131165258;
    public static final int public_loadingagain_tip = 2131165259;
    public static final int public_machineerror_tip = 2131165286;
    public static final int public_neterror_tip = 2131165262;
    public static final int public_nomarkets = 2131165269;
    public static final int public_nomoney = 2131165288;
    public static final int public_paydialog_title = 2131165291;
    public static final int public_preparing = 2131165287;
    public static final int public_savepicfail = 2131165272;
    public static final int public_savepiczhi = 2131165273;
    public static final int public_sharefailed_tip = 2131165276;
    public static final int public_tishi = 2131165283;
    public static final int public_unknownerror_tip = 2131165264;
    public static final int public_weixin = 2131165290;
    /**
     * The footer pull, release and refreshing labels are separate entries from the header set.
     * Swapping them compiles but shows the wrong text.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131165256;
    public static final int pull_to_refresh_footer_refreshing_label = 2131165257;
    public static final int pull_to_refresh_footer_release_label = 2131165255;
    public static final int pull_to_refresh_pull_label = 2131165252;
    public static final int pull_to_refresh_refreshing_label = 2131165254;
    public static final int pull_to_refresh_release_label = 2131165253;
    public static final int push_message_default_content = 2131165186;
    public static final int push_message_default_title = 2131165185;
    public static final int store_picture_message = 2131165196;
    public static final int store_picture_title = 2131165195;
    public static final int umeng_common_action_cancel = 2131165301;
    public static final int umeng_common_action_continue = 2131165300;
    public static final int umeng_common_action_info_exist = 2131165297;
    public static final int umeng_common_action_pause = 2131165299;
    public static final int umeng_common_download_failed = 2131165307;
    public static final int umeng_common_download_finish = 2131165308;
    public static final int umeng_common_download_notification_prefix = 2131165302;
    public static final int umeng_common_icon = 2131165311;
    public static final int umeng_common_info_interrupt = 2131165298;
    public static final int umeng_common_network_break_alert = 2131165306;
    public static final int umeng_common_patch_finish = 2131165309;
    public static final int umeng_common_pause_notification_prefix = 2131165303;
    public static final int umeng_common_silent_download_finish = 2131165310;
    public static final int umeng_common_start_download_notification = 2131165304;
    public static final int umeng_common_start_patch_notification = 2131165305;
    /**
     * umeng_fb_back, umeng_fb_contact_info, umeng_fb_contact_update_at and umeng_fb_send also
     * appear in R$id with different numbers. Passing the view id to setText or getString throws
     * Resources.NotFoundException instead of showing text.
     */
    public static final int umeng_fb_back = 2131165314;
    public static final int umeng_fb_contact_info = 2131165317;
    public static final int umeng_fb_contact_info_hint = 2131165312;
    public static final int umeng_fb_contact_title = 2131165316;
    public static final int umeng_fb_contact_update_at = 2131165313;
    /**
     * If these formatter strings hold format specifiers, getString(id, args) must receive matching
     * arguments. A missing argument makes formatting throw MissingFormatArgumentException.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165324;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131165323;
    public static final int umeng_fb_notification_ticker_text = 2131165322;
    public static final int umeng_fb_reply_content_default = 2131165320;
    public static final int umeng_fb_reply_content_hint = 2131165318;
    public static final int umeng_fb_reply_date_default = 2131165321;
    public static final int umeng_fb_send = 2131165319;
    public static final int umeng_fb_title = 2131165315;
    public static final int wallet_buy_button_place_holder = 2131165238;
}
