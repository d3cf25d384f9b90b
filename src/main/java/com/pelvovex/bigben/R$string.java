package com.pelvovex.bigben;

/**
 * Resource IDs for the string entries. The values must match the compiled resource table, because
 * code looks strings up only by these numbers through getString.
 */
public final class R$string {
    /**
     * Confirm and confirm are separate entries. Java names are case-sensitive, so both exist with
     * different IDs.
     */
    public static final int Confirm = 2130968716;
    public static final int FORGET_PASSWORD_CN = 2130968722;
    /**
     * Login, login and login_cn are three distinct entries. Pick the one whose ID the layout or
     * code actually expects.
     */
    public static final int Login = 2130968721;
    public static final int OK = 2130968729;
    public static final int Personal_file_cn = 2130968718;
    public static final int Save_cn = 2130968719;
    public static final int Setting = 2130968730;
    public static final int Verification_Code_cn = 2130968728;
    public static final int albums = 2130968705;
    /**
     * CrashHandler uses this string's text as the crash log directory under external storage.
     * Changing the text moves where new logs are written.
     */
    public static final int app_name = 2130968664;
    /**
     * CrashHandler embeds this string's text after "crash_log_V" in each crash log file name.
     */
    public static final int app_version = 2130968665;
    public static final int bind = 2130968759;
    public static final int camera = 2130968704;
    public static final int change_password = 2130968748;
    public static final int confirm = 2130968752;
    public static final int confirm_password = 2130968747;
    public static final int course_video_tab_1 = 2130968712;
    public static final int course_video_tab_2 = 2130968713;
    public static final int courses_description = 2130968706;
    public static final int courses_detail_page_tab1 = 2130968708;
    public static final int courses_detail_page_tab2 = 2130968709;
    public static final int courses_detail_page_tab3 = 2130968710;
    public static final int courses_detail_page_title = 2130968707;
    public static final int courses_name_one = 2130968690;
    public static final int courses_name_one_en = 2130968691;
    public static final int courses_name_three = 2130968694;
    public static final int courses_name_three_en = 2130968695;
    public static final int courses_name_two = 2130968692;
    public static final int courses_name_two_en = 2130968693;
    public static final int courses_page_title = 2130968688;
    public static final int creating_order = 2130968725;
    public static final int daily_oral_practice_courses_name_one = 2130968697;
    public static final int daily_oral_practice_courses_name_one_en = 2130968698;
    public static final int daily_oral_practice_courses_name_three = 2130968701;
    public static final int daily_oral_practice_courses_name_three_en = 2130968702;
    public static final int daily_oral_practice_courses_name_two = 2130968699;
    public static final int daily_oral_practice_courses_name_two_en = 2130968700;
    public static final int daily_oral_practice_page_title = 2130968696;
    public static final int delete = 2130968755;
    public static final int description = 2130968717;
    public static final int edit = 2130968756;
    public static final int empty_content_description = 2130968760;
    public static final int end_finish = 2130968736;
    public static final int exit_cn = 2130968668;
    public static final int feedback_page_title = 2130968737;
    public static final int finish = 2130968743;
    public static final int get_verification_code = 2130968754;
    public static final int get_verification_code_again = 2130968757;
    public static final int ielts_oral_mock_page_title = 2130968731;
    public static final int loading = 2130968723;
    public static final int login = 2130968750;
    public static final int login_cn = 2130968667;
    public static final int main_page_title = 2130968670;
    public static final int mobile = 2130968738;
    public static final int modify = 2130968758;
    public static final int my_collection_page_submenu = 2130968735;
    public static final int my_downloaded_videos_page_tab1 = 2130968733;
    public static final int my_downloaded_videos_page_tab2 = 2130968734;
    public static final int my_downloaded_videos_page_title = 2130968732;
    public static final int new_password = 2130968746;
    public static final int old_password = 2130968745;
    public static final int oral_mock_courses_page_title = 2130968689;
    public static final int password = 2130968720;
    public static final int post_mock_test = 2130968726;
    public static final int preview = 2130968744;
    public static final int register = 2130968751;
    public static final int reset_password = 2130968727;
    public static final int result_page_title = 2130968739;
    public static final int results = 2130968740;
    public static final int resultscol = 2130968741;
    public static final int save = 2130968749;
    public static final int select_image_source = 2130968703;
    public static final int setting_page_1_1_option_1 = 2130968680;
    public static final int setting_page_1_1_option_4 = 2130968681;
    public static final int setting_page_1_1_title = 2130968679;
    public static final int setting_page_1_2_option_1 = 2130968683;
    public static final int setting_page_1_2_title = 2130968682;
    public static final int setting_page_1_3_title = 2130968684;
    public static final int setting_page_1_6_title = 2130968685;
    public static final int setting_page_option_1 = 2130968672;
    public static final int setting_page_option_2 = 2130968673;
    public static final int setting_page_option_3 = 2130968674;
    public static final int setting_page_option_4 = 2130968675;
    public static final int setting_page_option_5 = 2130968676;
    public static final int setting_page_option_5_size = 2130968677;
    public static final int setting_page_option_6 = 2130968678;
    public static final int setting_page_title = 2130968671;
    /**
     * The ssdk_ entries hold the lowest IDs, 2130968576 to 2130968663. The app's own strings
     * continue from 2130968664 upward.
     */
    public static final int ssdk_alipay = 2130968640;
    /**
     * Names ending in client_inavailable are lookup keys. Renaming one here without renaming the
     * resource breaks the match.
     */
    public static final int ssdk_alipay_client_inavailable = 2130968592;
    public static final int ssdk_baidutieba = 2130968637;
    public static final int ssdk_baidutieba_client_inavailable = 2130968590;
    public static final int ssdk_bluetooth = 2130968627;
    public static final int ssdk_douban = 2130968608;
    public static final int ssdk_dropbox = 2130968618;
    public static final int ssdk_email = 2130968603;
    public static final int ssdk_evernote = 2130968610;
    public static final int ssdk_facebook = 2130968599;
    public static final int ssdk_facebookmessenger = 2130968636;
    public static final int ssdk_flickr = 2130968616;
    public static final int ssdk_foursquare = 2130968613;
    public static final int ssdk_google_plus_client_inavailable = 2130968581;
    public static final int ssdk_googleplus = 2130968612;
    public static final int ssdk_instagram = 2130968620;
    public static final int ssdk_instagram_client_inavailable = 2130968584;
    public static final int ssdk_instapager_email_or_password_incorrect = 2130968635;
    public static final int ssdk_instapager_login_html = 2130968576;
    public static final int ssdk_instapaper = 2130968630;
    public static final int ssdk_instapaper_email = 2130968631;
    public static final int ssdk_instapaper_login = 2130968633;
    public static final int ssdk_instapaper_logining = 2130968634;
    public static final int ssdk_instapaper_pwd = 2130968632;
    public static final int ssdk_kaixin = 2130968602;
    public static final int ssdk_kakaostory = 2130968625;
    public static final int ssdk_kakaostory_client_inavailable = 2130968588;
    public static final int ssdk_kakaotalk = 2130968624;
    public static final int ssdk_kakaotalk_client_inavailable = 2130968587;
    public static final int ssdk_laiwang = 2130968638;
    public static final int ssdk_laiwang_client_inavailable = 2130968591;
    public static final int ssdk_laiwangmoments = 2130968639;
    public static final int ssdk_line = 2130968626;
    public static final int ssdk_line_client_inavailable = 2130968586;
    public static final int ssdk_linkedin = 2130968611;
    public static final int ssdk_mingdao = 2130968623;
    public static final int ssdk_mingdao_share_content = 2130968644;
    public static final int ssdk_neteasemicroblog = 2130968607;
    public static final int ssdk_oks_cancel = 2130968648;
    public static final int ssdk_oks_finish = 2130968649;
    public static final int ssdk_oks_list_friends = 2130968656;
    public static final int ssdk_oks_multi_share = 2130968652;
    public static final int ssdk_oks_pull_to_refresh = 2130968658;
    public static final int ssdk_oks_refreshing = 2130968660;
    public static final int ssdk_oks_release_to_refresh = 2130968659;
    public static final int ssdk_oks_select_a_friend = 2130968662;
    public static final int ssdk_oks_select_one_plat_at_least = 2130968655;
    public static final int ssdk_oks_shake2share = 2130968661;
    public static final int ssdk_oks_share = 2130968651;
    public static final int ssdk_oks_share_canceled = 2130968654;
    public static final int ssdk_oks_share_completed = 2130968653;
    public static final int ssdk_oks_share_failed = 2130968657;
    public static final int ssdk_oks_share_to = 2130968650;
    public static final int ssdk_oks_sharing = 2130968663;
    public static final int ssdk_pinterest = 2130968615;
    public static final int ssdk_pinterest_client_inavailable = 2130968583;
    public static final int ssdk_pocket = 2130968629;
    public static final int ssdk_qq = 2130968614;
    public static final int ssdk_qq_client_inavailable = 2130968582;
    public static final int ssdk_qzone = 2130968595;
    public static final int ssdk_renren = 2130968601;
    public static final int ssdk_share_to_baidutieba = 2130968641;
    public static final int ssdk_share_to_mingdao = 2130968645;
    public static final int ssdk_share_to_qq = 2130968643;
    public static final int ssdk_share_to_qzone = 2130968642;
    public static final int ssdk_share_to_qzone_default = 2130968646;
    public static final int ssdk_shortmessage = 2130968604;
    public static final int ssdk_sinaweibo = 2130968593;
    public static final int ssdk_sohumicroblog = 2130968605;
    public static final int ssdk_sohusuishenkan = 2130968606;
    public static final int ssdk_tencentweibo = 2130968594;
    public static final int ssdk_tumblr = 2130968617;
    public static final int ssdk_twitter = 2130968600;
    public static final int ssdk_use_login_button = 2130968647;
    public static final int ssdk_vkontakte = 2130968619;
    public static final int ssdk_website = 2130968578;
    public static final int ssdk_wechat = 2130968596;
    public static final int ssdk_wechat_client_inavailable = 2130968580;
    public static final int ssdk_wechatfavorite = 2130968598;
    public static final int ssdk_wechatmoments = 2130968597;
    public static final int ssdk_weibo_oauth_regiseter = 2130968577;
    public static final int ssdk_weibo_upload_content = 2130968579;
    public static final int ssdk_whatsapp = 2130968628;
    public static final int ssdk_whatsapp_client_inavailable = 2130968589;
    public static final int ssdk_yixin = 2130968621;
    public static final int ssdk_yixin_client_inavailable = 2130968585;
    public static final int ssdk_yixinmoments = 2130968622;
    public static final int ssdk_youdao = 2130968609;
    public static final int subtitle = 2130968742;
    public static final int teacher_detail_page_title = 2130968687;
    public static final int teacher_page_title = 2130968686;
    public static final int time_setting_page_menu = 2130968715;
    public static final int time_setting_page_title = 2130968714;
    public static final int unit_yuan = 2130968669;
    public static final int user_register = 2130968666;
    public static final int verification_code = 2130968753;
    public static final int version_checking = 2130968724;
    public static final int video_detail_page = 2130968711;
}
