package com.pelvovex.bigben;

/**
 * Layout ids in this app use type byte 0x03, so every value here is 0x7f03 followed by an entry
 * index. setContentView and LayoutInflater.inflate take these values, not the 0x7f08 view ids in
 * R$id. As with R$id, the values are compile-time constants copied into each class that uses them.
 */
public final class R$layout {
    /**
     * The 57 entries here run in name order from 0x0000 for this field to 0x0038 (56) for
     * ssdk_oks_skyblue_share_platform_list_item, with no index skipped.
     */
    public static final int activity_bind_phone_number=0x7f030000;
    public static final int activity_change_password=0x7f030001;
    public static final int activity_course_video=0x7f030002;
    public static final int activity_course_video_ielts_mock_test=0x7f030003;
    public static final int activity_course_video_list=0x7f030004;
    public static final int activity_course_video_review=0x7f030005;
    public static final int activity_daily_oral_practice=0x7f030006;
    public static final int activity_download_list=0x7f030007;
    public static final int activity_general_speak_rank=0x7f030008;
    public static final int activity_ielts_course_type_list=0x7f030009;
    public static final int activity_ielts_courses_viewpager=0x7f03000a;
    public static final int activity_ielts_mock_list=0x7f03000b;
    public static final int activity_login=0x7f03000c;
    public static final int activity_main=0x7f03000d;
    public static final int activity_mock_test_feedback_detail=0x7f03000e;
    public static final int activity_mock_test_feedback_list=0x7f03000f;
    public static final int activity_oral_mock_test=0x7f030010;
    public static final int activity_order=0x7f030011;
    public static final int activity_pay=0x7f030012;
    public static final int activity_profile=0x7f030013;
    public static final int activity_register=0x7f030014;
    public static final int activity_reset_password_ielts=0x7f030015;
    public static final int activity_setting_account_sercurity=0x7f030016;
    public static final int activity_settings=0x7f030017;
    public static final int activity_settings_about_bigben=0x7f030018;
    public static final int activity_settings_feedback=0x7f030019;
    public static final int activity_study_plan=0x7f03001a;
    public static final int activity_study_plan_progress=0x7f03001b;
    public static final int activity_study_plan_setting=0x7f03001c;
    public static final int activity_teacher_detail=0x7f03001d;
    public static final int activity_teacher_list=0x7f03001e;
    public static final int activity_video_play=0x7f03001f;
    public static final int activity_wechat_pay_result=0x7f030020;
    /**
     * Names spelled dailog_ are matched exactly as written. A reference to dialog_confirm_big_cup
     * names no field here, while dialog_loading below is a separate layout.
     */
    public static final int dailog_confirm_big_cup=0x7f030021;
    public static final int dailog_gender_select=0x7f030022;
    public static final int dailog_mock_test_submit_success=0x7f030023;
    public static final int dialog_loading=0x7f030024;
    public static final int layout_banner_viewpager_item=0x7f030025;
    public static final int layout_course_list_item=0x7f030026;
    public static final int layout_dialog_confirm=0x7f030027;
    public static final int layout_downloaded_list_item=0x7f030028;
    public static final int layout_flashcard_viewpager_item=0x7f030029;
    public static final int layout_hints_list_item=0x7f03002a;
    public static final int layout_menu_list_item=0x7f03002b;
    public static final int layout_rank_list_item=0x7f03002c;
    public static final int layout_simple_list_item=0x7f03002d;
    public static final int layout_study_plan_list_item=0x7f03002e;
    public static final int layout_teachers_list_item=0x7f03002f;
    public static final int layout_toast_get_coins=0x7f030030;
    public static final int layout_video_subtitle_viewpager_item=0x7f030031;
    public static final int layout_videos_list_item=0x7f030032;
    public static final int ssdk_oks_skyblue_editpage=0x7f030033;
    public static final int ssdk_oks_skyblue_editpage_at_layout=0x7f030034;
    public static final int ssdk_oks_skyblue_editpage_inc_image_layout=0x7f030035;
    public static final int ssdk_oks_skyblue_share_actionbar=0x7f030036;
    public static final int ssdk_oks_skyblue_share_platform_list=0x7f030037;
    public static final int ssdk_oks_skyblue_share_platform_list_item=0x7f030038;
}
