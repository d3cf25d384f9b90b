package com.pelvovex.bigben;

/**
 * Drawable IDs take the form 0xPPTTEEEE. For example, 0x7f0200fb splits into package 0x7f, type
 * 0x02 and entry 0xfb (251). The 252 entries run without gaps from 0x0000 to 0x00fb in name order.
 * Since these are static final ints, Java inlines them into every class that reads them. A class
 * compiled against different values keeps those old numbers until it is recompiled.
 */
public final class R$drawable {
    /**
     * back is entry 0, yet its full ID is still nonzero because the package byte is 0x7f. This
     * holds for every ID here, so 0 can mark "no drawable" without clashing with any of them.
     */
    public static final int back=0x7f020000;
    /**
     * banner_1 to banner_3 sit at consecutive entries 0x01 to 0x03 only because of how their names
     * sort. Adding banner_10 would place it between banner_1 and banner_2 and shift banner_2 and
     * banner_3 by one. Offset arithmetic from banner_1 would then select the wrong image.
     */
    public static final int banner_1=0x7f020001;
    public static final int banner_2=0x7f020002;
    public static final int banner_3=0x7f020003;
    public static final int bg_not_recorded=0x7f020004;
    public static final int bg_recorded=0x7f020005;
    /**
     * card_text_1 to card_text_3 are consecutive for the same name-sorting reason, so the same
     * caution about offsets applies.
     */
    public static final int card_text_1=0x7f020006;
    public static final int card_text_2=0x7f020007;
    public static final int card_text_3=0x7f020008;
    public static final int cardfront_xuexijindubg=0x7f020009;
    public static final int ccode_field=0x7f02000a;
    public static final int check_again=0x7f02000b;
    public static final int circle_blue=0x7f02000c;
    public static final int circle_gray=0x7f02000d;
    public static final int circle_ic=0x7f02000e;
    public static final int circle_yellow=0x7f02000f;
    public static final int continue_button_bg=0x7f020010;
    public static final int corners_green_button=0x7f020011;
    public static final int corners_white_bg=0x7f020012;
    public static final int cup_normal=0x7f020013;
    public static final int cup_selected=0x7f020014;
    public static final int current_circle_ic=0x7f020015;
    public static final int currentcard_bg=0x7f020016;
    public static final int ddots=0x7f020017;
    public static final int delete_button_bottom=0x7f020018;
    public static final int dp_person=0x7f020019;
    /**
     * general_speak_1 to general_speak_3 occupy 0x1a to 0x1c. They stay adjacent only while no new
     * name sorts among them.
     */
    public static final int general_speak_1=0x7f02001a;
    public static final int general_speak_2=0x7f02001b;
    public static final int general_speak_3=0x7f02001c;
    public static final int gray_row_line=0x7f02001d;
    public static final int happy_face=0x7f02001e;
    public static final int homepage_title_menu=0x7f02001f;
    public static final int ico_collection=0x7f020020;
    public static final int ico_delete_small=0x7f020021;
    public static final int ico_right=0x7f020022;
    public static final int ico_time=0x7f020023;
    public static final int icon_alipay=0x7f020024;
    public static final int icon_back=0x7f020025;
    public static final int icon_clock_gray=0x7f020026;
    public static final int icon_clock_red_selected=0x7f020027;
    public static final int icon_coin=0x7f020028;
    public static final int icon_coin2=0x7f020029;
    public static final int icon_exit=0x7f02002a;
    public static final int icon_flashing_cup=0x7f02002b;
    public static final int icon_king=0x7f02002c;
    /**
     * The digits in these names do not match the offsets. icon_menu_1, icon_menu_4 and icon_menu_5
     * sit at 0x2d, 0x2e and 0x2f, with nothing between them.
     */
    public static final int icon_menu_1=0x7f02002d;
    public static final int icon_menu_4=0x7f02002e;
    public static final int icon_menu_5=0x7f02002f;
    public static final int icon_microphone=0x7f020030;
    public static final int icon_money=0x7f020031;
    public static final int icon_next=0x7f020032;
    public static final int icon_off=0x7f020033;
    public static final int icon_on=0x7f020034;
    public static final int icon_open_mouth=0x7f020035;
    public static final int icon_play_white2=0x7f020036;
    public static final int icon_profile_image=0x7f020037;
    public static final int icon_refresh=0x7f020038;
    public static final int icon_select_focus=0x7f020039;
    public static final int icon_select_normal=0x7f02003a;
    public static final int icon_settings=0x7f02003b;
    public static final int icon_tick=0x7f02003c;
    /**
     * The off and on images for the toggle are adjacent here. toggle_btn_selector, however, sits
     * far away at 0xf9, because ordering follows names rather than purpose.
     */
    public static final int icon_toggle_btn_off=0x7f02003d;
    public static final int icon_toggle_btn_on=0x7f02003e;
    public static final int icon_view=0x7f02003f;
    public static final int icon_wechatpay=0x7f020040;
    public static final int ielts=0x7f020041;
    public static final int indicator=0x7f020042;
    public static final int layout_bg_rounded_blue=0x7f020043;
    public static final int layout_bg_rounded_gray=0x7f020044;
    public static final int layout_bg_rounded_white=0x7f020045;
    public static final int left_tab_normal=0x7f020046;
    public static final int left_tab_selected=0x7f020047;
    public static final int list_collapse=0x7f020048;
    public static final int list_expanded=0x7f020049;
    public static final int logo_bigben=0x7f02004a;
    public static final int london_clock=0x7f02004b;
    /**
     * main_card_1 to main_card_3 occupy 0x4c to 0x4e. As with the banners, a new name sorting
     * between them would move the later ones.
     */
    public static final int main_card_1=0x7f02004c;
    public static final int main_card_2=0x7f02004d;
    public static final int main_card_3=0x7f02004e;
    public static final int png_dp=0x7f02004f;
    public static final int radiobutton_select_bg_selector=0x7f020050;
    public static final int record_status=0x7f020051;
    public static final int record_status_with_time=0x7f020052;
    public static final int recording_hint_bg=0x7f020053;
    public static final int recording_text_hint_bg=0x7f020054;
    public static final int right_tab_normal=0x7f020055;
    public static final int right_tab_selected=0x7f020056;
    public static final int row_bg=0x7f020057;
    public static final int selected_tab=0x7f020058;
    public static final int setting_textcolor_selector=0x7f020059;
    /**
     * Names beginning with ssdk_ form one unbroken run from 0x5a to 0xf4. Every drawable of the
     * app whose name sorts after "ssdk_" gets an entry after this run.
     */
    public static final int ssdk_auth_title_back=0x7f02005a;
    public static final int ssdk_back_arr=0x7f02005b;
    public static final int ssdk_logo=0x7f02005c;
    public static final int ssdk_oks_auth_follow_cb_chd=0x7f02005d;
    public static final int ssdk_oks_auth_follow_cb_unc=0x7f02005e;
    public static final int ssdk_oks_auth_title_back=0x7f02005f;
    public static final int ssdk_oks_blue_point=0x7f020060;
    public static final int ssdk_oks_btn_back_nor=0x7f020061;
    public static final int ssdk_oks_classic_platform_corners_bg=0x7f020062;
    public static final int ssdk_oks_edittext_back=0x7f020063;
    public static final int ssdk_oks_img_cancel=0x7f020064;
    public static final int ssdk_oks_light_blue_point=0x7f020065;
    /**
     * The plain ssdk_oks_logo_ set does not list the same platforms as the skyblue set further
     * down. For instance, laiwang is present only here, while neteasemicroblog appears only in the
     * skyblue set. A name that resolves in one set can therefore fail to resolve in the other.
     */
    public static final int ssdk_oks_logo_alipay=0x7f020066;
    public static final int ssdk_oks_logo_bluetooth=0x7f020067;
    public static final int ssdk_oks_logo_douban=0x7f020068;
    public static final int ssdk_oks_logo_dropbox=0x7f020069;
    public static final int ssdk_oks_logo_email=0x7f02006a;
    public static final int ssdk_oks_logo_evernote=0x7f02006b;
    public static final int ssdk_oks_logo_facebook=0x7f02006c;
    public static final int ssdk_oks_logo_facebookmessenger=0x7f02006d;
    public static final int ssdk_oks_logo_flickr=0x7f02006e;
    public static final int ssdk_oks_logo_foursquare=0x7f02006f;
    public static final int ssdk_oks_logo_googleplus=0x7f020070;
    public static final int ssdk_oks_logo_instagram=0x7f020071;
    public static final int ssdk_oks_logo_instapaper=0x7f020072;
    public static final int ssdk_oks_logo_kaixin=0x7f020073;
    public static final int ssdk_oks_logo_kakaostory=0x7f020074;
    public static final int ssdk_oks_logo_kakaotalk=0x7f020075;
    public static final int ssdk_oks_logo_laiwang=0x7f020076;
    public static final int ssdk_oks_logo_laiwangmoments=0x7f020077;
    public static final int ssdk_oks_logo_line=0x7f020078;
    public static final int ssdk_oks_logo_linkedin=0x7f020079;
    public static final int ssdk_oks_logo_mingdao=0x7f02007a;
    public static final int ssdk_oks_logo_pinterest=0x7f02007b;
    public static final int ssdk_oks_logo_pocket=0x7f02007c;
    public static final int ssdk_oks_logo_qq=0x7f02007d;
    public static final int ssdk_oks_logo_qzone=0x7f02007e;
    public static final int ssdk_oks_logo_renren=0x7f02007f;
    public static final int ssdk_oks_logo_shortmessage=0x7f020080;
    public static final int ssdk_oks_logo_sinaweibo=0x7f020081;
    public static final int ssdk_oks_logo_sohusuishenkan=0x7f020082;
    public static final int ssdk_oks_logo_tencentweibo=0x7f020083;
    public static final int ssdk_oks_logo_tumblr=0x7f020084;
    public static final int ssdk_oks_logo_twitter=0x7f020085;
    public static final int ssdk_oks_logo_vkontakte=0x7f020086;
    public static final int ssdk_oks_logo_wechat=0x7f020087;
    public static final int ssdk_oks_logo_wechatfavorite=0x7f020088;
    public static final int ssdk_oks_logo_wechatmoments=0x7f020089;
    public static final int ssdk_oks_logo_whatsapp=0x7f02008a;
    public static final int ssdk_oks_logo_yixin=0x7f02008b;
    public static final int ssdk_oks_logo_yixinmoments=0x7f02008c;
    public static final int ssdk_oks_logo_youdao=0x7f02008d;
    public static final int ssdk_oks_pin=0x7f02008e;
    public static final int ssdk_oks_ptr_ptr=0x7f02008f;
    public static final int ssdk_oks_shake_to_share_back=0x7f020090;
    public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020091;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020092;
    public static final int ssdk_oks_skyblue_editpage_bg=0x7f020093;
    public static final int ssdk_oks_skyblue_editpage_close=0x7f020094;
    public static final int ssdk_oks_skyblue_editpage_divider=0x7f020095;
    public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f020096;
    public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f020097;
    /**
     * Each skyblue logo uses an even entry, and its _checked variant comes straight after at the
     * next odd entry, e.g. 0x98 and 0x99. The pattern persists only as long as every logo keeps
     * exactly one _checked partner and no other name sorts between them.
     */
    public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f020098;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f020099;
    public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f02009a;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f02009b;
    public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f02009c;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f02009d;
    public static final int ssdk_oks_skyblue_logo_douban=0x7f02009e;
    public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f02009f;
    public static final int ssdk_oks_skyblue_logo_dropbox=0x7f0200a0;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f0200a1;
    public static final int ssdk_oks_skyblue_logo_email=0x7f0200a2;
    public static final int ssdk_oks_skyblue_logo_email_checked=0x7f0200a3;
    public static final int ssdk_oks_skyblue_logo_evernote=0x7f0200a4;
    public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f0200a5;
    public static final int ssdk_oks_skyblue_logo_facebook=0x7f0200a6;
    public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f0200a7;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f0200a8;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f0200a9;
    public static final int ssdk_oks_skyblue_logo_flickr=0x7f0200aa;
    public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f0200ab;
    public static final int ssdk_oks_skyblue_logo_foursquare=0x7f0200ac;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f0200ad;
    public static final int ssdk_oks_skyblue_logo_googleplus=0x7f0200ae;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f0200af;
    public static final int ssdk_oks_skyblue_logo_instagram=0x7f0200b0;
    public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f0200b1;
    public static final int ssdk_oks_skyblue_logo_instapaper=0x7f0200b2;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f0200b3;
    public static final int ssdk_oks_skyblue_logo_kaixin=0x7f0200b4;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f0200b5;
    public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f0200b6;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f0200b7;
    public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f0200b8;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f0200b9;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f0200ba;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f0200bb;
    public static final int ssdk_oks_skyblue_logo_line=0x7f0200bc;
    public static final int ssdk_oks_skyblue_logo_line_checked=0x7f0200bd;
    public static final int ssdk_oks_skyblue_logo_linkedin=0x7f0200be;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f0200bf;
    public static final int ssdk_oks_skyblue_logo_mingdao=0x7f0200c0;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f0200c1;
    /**
     * This platform appears only in the skyblue set, so ssdk_oks_logo_neteasemicroblog does not
     * exist.
     */
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f0200c2;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f0200c3;
    public static final int ssdk_oks_skyblue_logo_pinterest=0x7f0200c4;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f0200c5;
    public static final int ssdk_oks_skyblue_logo_pocket=0x7f0200c6;
    public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f0200c7;
    public static final int ssdk_oks_skyblue_logo_qq=0x7f0200c8;
    public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f0200c9;
    public static final int ssdk_oks_skyblue_logo_qzone=0x7f0200ca;
    public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f0200cb;
    public static final int ssdk_oks_skyblue_logo_renren=0x7f0200cc;
    public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f0200cd;
    public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f0200ce;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f0200cf;
    public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f0200d0;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f0200d1;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f0200d2;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f0200d3;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f0200d4;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f0200d5;
    public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f0200d6;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f0200d7;
    public static final int ssdk_oks_skyblue_logo_tumblr=0x7f0200d8;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f0200d9;
    public static final int ssdk_oks_skyblue_logo_twitter=0x7f0200da;
    public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f0200db;
    public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f0200dc;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f0200dd;
    public static final int ssdk_oks_skyblue_logo_wechat=0x7f0200de;
    public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f0200df;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f0200e0;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f0200e1;
    public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f0200e2;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f0200e3;
    public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f0200e4;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f0200e5;
    public static final int ssdk_oks_skyblue_logo_yixin=0x7f0200e6;
    public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f0200e7;
    public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f0200e8;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f0200e9;
    public static final int ssdk_oks_skyblue_logo_youdao=0x7f0200ea;
    public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f0200eb;
    /**
     * These four platform-state drawables close the skyblue run and come after every _checked logo
     * because of how their names sort.
     */
    public static final int ssdk_oks_skyblue_platform_checked=0x7f0200ec;
    public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f0200ed;
    public static final int ssdk_oks_skyblue_platform_list_item=0x7f0200ee;
    public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f0200ef;
    public static final int ssdk_oks_skyblue_platform_list_selector=0x7f0200f0;
    public static final int ssdk_oks_title_back=0x7f0200f1;
    public static final int ssdk_oks_title_shadow=0x7f0200f2;
    public static final int ssdk_oks_yaoyiyao=0x7f0200f3;
    public static final int ssdk_title_div=0x7f0200f4;
    /**
     * The spelling sselection_something_bg is part of the reference name. Code must use it exactly
     * as written to resolve this drawable.
     */
    public static final int sselection_something_bg=0x7f0200f5;
    public static final int star_gray=0x7f0200f6;
    public static final int star_red=0x7f0200f7;
    public static final int tab_selection=0x7f0200f8;
    public static final int toggle_btn_selector=0x7f0200f9;
    public static final int underline=0x7f0200fa;
    /**
     * video_tab_selected has the highest entry, 0xfb. A new drawable whose name sorts last would
     * take 0xfc, whereas any other new name would shift every entry that sorts after it.
     */
    public static final int video_tab_selected=0x7f0200fb;
}
