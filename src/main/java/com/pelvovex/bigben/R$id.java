package com.pelvovex.bigben;

/**
 * Every field is a compile-time constant int, so Java copies its value into each class that reads
 * it instead of looking it up at run time. A class built against an older copy keeps the old
 * numbers until it is rebuilt. Any id that no longer matches the resource table packaged with the
 * app makes findViewById return null or return a different view.
 */
public final class R$id {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 0x7f0800fe splits into package 0x7f, type 0x08 and
     * entry 0x00fe, which is 254.
     */
    public static final int ImageView01=0x7f0800fe;
    /**
     * Neighbouring lines say nothing about neighbouring numbers. RelativeLayout01 is entry 0x00fd,
     * while RelativeLayout1 on the next line is entry 0x0000.
     */
    public static final int RelativeLayout01=0x7f0800fd;
    /**
     * Entry indices start at zero, so 0x7f080000 is the first entry of type 0x08 in this app. It
     * is a complete id and must not be mistaken for an empty value.
     */
    public static final int RelativeLayout1=0x7f080000;
    /**
     * The package byte 0x7f is 127, below 0x80, so the top bit is clear and every id here is a
     * positive int. Comparisons and switch cases on these ids need no sign handling.
     */
    public static final int TextView02=0x7f0800aa;
    public static final int TextView03=0x7f0800ac;
    public static final int TextView04=0x7f0800ae;
    public static final int TextView05=0x7f0800b2;
    public static final int TextView06=0x7f0800e6;
    public static final int TextView10=0x7f0800e9;
    public static final int TextView12=0x7f0800ec;
    /**
     * Fields are sorted by character code, so all capitalised names come before every lowercase
     * one. A name's position in this list does not follow its value.
     */
    public static final int actionbarLayout=0x7f080136;
    public static final int atDescTextView=0x7f080142;
    public static final int atLayout=0x7f08013d;
    public static final int atTextView=0x7f080141;
    public static final int back=0x7f080002;
    public static final int backImageView=0x7f080145;
    public static final int btn_bind=0x7f080007;
    public static final int btn_commit=0x7f0800be;
    public static final int btn_exit=0x7f080076;
    public static final int btn_left=0x7f080113;
    public static final int btn_login=0x7f080068;
    public static final int btn_logout=0x7f0800b3;
    public static final int btn_modify=0x7f08000c;
    public static final int btn_pay=0x7f080091;
    public static final int btn_register=0x7f0800a1;
    public static final int btn_reset_password=0x7f0800a4;
    /**
     * Names such as btn_send_verfication, pb_cahce_clear_progress and tv_scoer_improve are matched
     * exactly as spelled. A reference spelled any other way names no field in this class and will
     * not build.
     */
    public static final int btn_send_verfication=0x7f080006;
    public static final int btn_settings=0x7f080073;
    public static final int btn_show_rank=0x7f080101;
    public static final int btn_study_continue=0x7f08011f;
    public static final int cb_selection=0x7f080116;
    /**
     * Entry 0x014a is 330. The entry part of an id is 16 bits wide, so it can index up to 0xffff
     * entries of one type.
     */
    public static final int checkedImageView=0x7f08014a;
    public static final int civ_avatar=0x7f08011c;
    public static final int civ_course_img=0x7f080089;
    public static final int civ_video_icon=0x7f08012c;
    public static final int closeImageView=0x7f08013a;
    public static final int course_viewpager=0x7f080060;
    public static final int dialog_cancel=0x7f08010e;
    public static final int dialog_confirm=0x7f08010f;
    public static final int divider=0x7f08013b;
    public static final int dl=0x7f08006a;
    public static final int empty=0x7f08005a;
    public static final int et_confirm_password=0x7f08000b;
    public static final int et_feedback=0x7f0800bc;
    public static final int et_login_username=0x7f080064;
    public static final int et_mobile=0x7f080004;
    public static final int et_myself_username=0x7f08009d;
    public static final int et_new_password=0x7f08000a;
    public static final int et_old_password=0x7f080009;
    public static final int et_password=0x7f0800a0;
    public static final int et_qq_number=0x7f0800bd;
    public static final int et_user_passwd=0x7f0800a3;
    public static final int et_user_pswd=0x7f080065;
    public static final int et_verification_code=0x7f080005;
    public static final int exit_label=0x7f080077;
    public static final int gridView=0x7f080147;
    public static final int hScrollView=0x7f08013f;
    public static final int homepage_title_menu=0x7f080079;
    public static final int ibtn_back=0x7f080092;
    public static final int icon_cup=0x7f080102;
    public static final int imageRemoveBtn=0x7f080144;
    public static final int imageView=0x7f080143;
    public static final int imageView1=0x7f0800b4;
    public static final int imageView45=0x7f0800ba;
    public static final int imagesLinearLayout=0x7f080140;
    public static final int iv_alipay=0x7f080095;
    public static final int iv_banner=0x7f080111;
    public static final int iv_cache_icon=0x7f080135;
    public static final int iv_card_text=0x7f08011a;
    public static final int iv_clock_1=0x7f0800f7;
    public static final int iv_clock_2=0x7f0800f5;
    public static final int iv_clock_3=0x7f0800f6;
    public static final int iv_clock_icon=0x7f08004a;
    public static final int iv_cup_1=0x7f0800f1;
    public static final int iv_cup_2=0x7f0800f0;
    public static final int iv_cup_3=0x7f0800e5;
    public static final int iv_delete_button=0x7f08005c;
    public static final int iv_general_lv2=0x7f0800d1;
    public static final int iv_general_lv3=0x7f0800d6;
    public static final int iv_general_lvl1=0x7f0800cc;
    public static final int iv_happy_face=0x7f080109;
    public static final int iv_icon_refresh=0x7f08012f;
    public static final int iv_ielts_general_list=0x7f0800c6;
    public static final int iv_ielts_prediction=0x7f0800c2;
    public static final int iv_line=0x7f080027;
    public static final int iv_microphone=0x7f08002c;
    public static final int iv_play_icon=0x7f080134;
    public static final int iv_record_button=0x7f08002a;
    public static final int iv_record_status=0x7f08011b;
    public static final int iv_setting_user_gold=0x7f08006f;
    public static final int iv_setting_user_ic=0x7f08006c;
    public static final int iv_switch_right_arrow=0x7f080112;
    public static final int iv_teacher_head_image=0x7f080129;
    public static final int iv_test_view_icon=0x7f080031;
    public static final int iv_update_check=0x7f0800b8;
    public static final int iv_user_icon=0x7f08009b;
    public static final int iv_user_profile_pic=0x7f080081;
    public static final int iv_video_icon=0x7f080117;
    public static final int iv_wechatpay=0x7f080097;
    public static final int layout_course_title=0x7f0800da;
    public static final int linearLayout1=0x7f080003;
    public static final int linear_bottom_menu=0x7f080071;
    public static final int ll_bottom_layout=0x7f080032;
    public static final int ll_bottom_layout_row=0x7f080033;
    public static final int ll_bottom_layout_row2=0x7f080039;
    public static final int ll_bottom_layout_row3=0x7f08003f;
    public static final int ll_bottom_listview=0x7f080045;
    public static final int ll_buttons_layout=0x7f08010d;
    public static final int ll_controls=0x7f0800fa;
    public static final int ll_count=0x7f08012d;
    public static final int ll_exit_layout=0x7f080075;
    public static final int ll_feedback=0x7f0800bb;
    public static final int ll_general_speaking_lvl1_plan=0x7f0800cd;
    public static final int ll_general_speaking_lvl2_plan=0x7f0800d2;
    public static final int ll_general_speaking_lvl3_plan=0x7f0800d7;
    public static final int ll_gold=0x7f08006e;
    public static final int ll_ielts_general_plan=0x7f0800c7;
    public static final int ll_ielts_prediction_plan=0x7f0800c3;
    public static final int ll_login_btn_layout=0x7f080067;
    public static final int ll_menu=0x7f080054;
    public static final int ll_menu_1=0x7f080055;
    public static final int ll_menu_2=0x7f080057;
    public static final int ll_middle_hidden_layout=0x7f080016;
    public static final int ll_middle_second_layout=0x7f08001b;
    public static final int ll_middle_second_layout_selection=0x7f080020;
    public static final int ll_no_results=0x7f080059;
    public static final int ll_recorded_audio_play=0x7f080132;
    public static final int ll_result_layout=0x7f080083;
    public static final int ll_score=0x7f080104;
    public static final int ll_score_improve=0x7f0800de;
    public static final int ll_setting_layout=0x7f080072;
    public static final int ll_study_result=0x7f0800dc;
    public static final int ll_sub_menu=0x7f080025;
    public static final int ll_tab_1=0x7f08001c;
    public static final int ll_tab_1_selection=0x7f080021;
    public static final int ll_tab_2=0x7f08001e;
    public static final int ll_tab_2_selection=0x7f080022;
    public static final int ll_tab_3=0x7f08004e;
    public static final int ll_tabs_layout=0x7f08004b;
    public static final int ll_video_layout=0x7f080013;
    public static final int ll_view_pager_layout=0x7f080023;
    public static final int logoImageView=0x7f080148;
    public static final int lv_course_videos=0x7f080050;
    public static final int lv_courses=0x7f08005f;
    public static final int lv_downloaded_videos=0x7f08005d;
    public static final int lv_general_sp_lvl1=0x7f0800ce;
    public static final int lv_general_sp_lvl2=0x7f0800d3;
    public static final int lv_general_sp_lvl3=0x7f0800d8;
    public static final int lv_hints=0x7f080046;
    public static final int lv_ielts_daily_mock_list=0x7f080062;
    public static final int lv_ielts_general=0x7f0800c8;
    public static final int lv_ielts_prediction=0x7f0800c4;
    public static final int lv_mock_test_feedback=0x7f080087;
    public static final int lv_oral_practice_courses=0x7f080052;
    public static final int lv_rank=0x7f08005e;
    public static final int lv_setting=0x7f080078;
    public static final int lv_teachers_listview=0x7f0800ff;
    public static final int mainRelLayout=0x7f080137;
    public static final int myviewpager=0x7f08007f;
    /**
     * A digit suffix does not order the values. myviewpager2 is entry 0x007d and myviewpager is
     * entry 0x007f, and viewGroup2 (0x007e) and viewGroup (0x0080) follow the same pattern.
     */
    public static final int myviewpager2=0x7f08007d;
    public static final int nameTextView=0x7f080149;
    public static final int okImageView=0x7f080146;
    public static final int pb_cahce_clear_progress=0x7f0800b0;
    public static final int pb_practice_duration=0x7f0800e8;
    public static final int pb_practice_times_today=0x7f0800ee;
    public static final int pb_practice_topic_times=0x7f0800eb;
    public static final int pg_pracice_today=0x7f080127;
    public static final int pg_practice_time=0x7f080125;
    public static final int pg_time_spent=0x7f080123;
    public static final int progress_explain=0x7f080110;
    public static final int rb_alipay=0x7f080096;
    public static final int rb_wechatpay=0x7f080098;
    public static final int rela1=0x7f08007c;
    /**
     * Java names are case-sensitive. relativeLayout1 (0x7f0800fb) and RelativeLayout1 (0x7f080000)
     * are separate constants with different values, so changing only the case of a name in code
     * points at another view.
     */
    public static final int relativeLayout1=0x7f0800fb;
    public static final int relative_myself_gender=0x7f08009e;
    public static final int relative_myself_head=0x7f08009a;
    public static final int relative_user=0x7f08006b;
    public static final int rl_band=0x7f080082;
    public static final int rl_bottom_record_layout=0x7f080029;
    public static final int rl_change_password=0x7f0800a7;
    public static final int rl_clear_cache_menu=0x7f0800ad;
    public static final int rl_course_layout=0x7f080088;
    public static final int rl_course_video_layout=0x7f080115;
    public static final int rl_daily_ielts_mock=0x7f080061;
    public static final int rl_delete=0x7f08005b;
    public static final int rl_dialog_layout=0x7f080108;
    public static final int rl_feedback_menu=0x7f0800b1;
    public static final int rl_general_speaking=0x7f0800c9;
    public static final int rl_general_speaking_lv1=0x7f0800ca;
    public static final int rl_general_speaking_lv2=0x7f0800cf;
    public static final int rl_general_speaking_lv3=0x7f0800d4;
    public static final int rl_ielts=0x7f0800bf;
    public static final int rl_ielts_general=0x7f0800c5;
    public static final int rl_ielts_prediction=0x7f0800c0;
    public static final int rl_ielts_prediction_time_summary=0x7f080121;
    public static final int rl_ielts_prediction_values=0x7f08011e;
    public static final int rl_login_btn_layout=0x7f080066;
    public static final int rl_main_back_layout=0x7f080119;
    public static final int rl_menu_layout=0x7f080128;
    public static final int rl_menu_layout02=0x7f0800e4;
    public static final int rl_menu_layout_03=0x7f0800a9;
    public static final int rl_middle_layout=0x7f080014;
    public static final int rl_plan_time=0x7f0800f3;
    public static final int rl_share_to_friends_menu=0x7f0800ab;
    public static final int rl_title=0x7f080001;
    public static final int rl_update_check=0x7f0800b7;
    public static final int rl_video=0x7f080010;
    public static final int setting_label=0x7f080074;
    public static final int tb_coin=0x7f08008e;
    public static final int textCounterTextView=0x7f08013e;
    public static final int textEditText=0x7f08013c;
    public static final int textView1=0x7f0800b5;
    public static final int textView1_row2=0x7f08003e;
    public static final int textView1_row3=0x7f080044;
    public static final int textView2=0x7f0800b9;
    public static final int textView3=0x7f0800f2;
    public static final int tick_circle=0x7f08002d;
    public static final int title=0x7f08007a;
    public static final int titleEditText=0x7f080139;
    public static final int titleLayout=0x7f080138;
    public static final int trg_pay_ways=0x7f080094;
    public static final int tv_app_version=0x7f0800b6;
    public static final int tv_cache_size=0x7f0800af;
    public static final int tv_change_mobile=0x7f0800a6;
    public static final int tv_chinese_subtitle=0x7f080011;
    public static final int tv_coin_title=0x7f08008c;
    public static final int tv_coins=0x7f08008d;
    public static final int tv_country_name=0x7f08012b;
    public static final int tv_course_description=0x7f080049;
    public static final int tv_course_name=0x7f0800db;
    public static final int tv_course_type=0x7f08008a;
    public static final int tv_course_video_name=0x7f080118;
    public static final int tv_delete=0x7f080053;
    public static final int tv_display_name=0x7f08010a;
    public static final int tv_down=0x7f080028;
    public static final int tv_duration=0x7f0800e3;
    public static final int tv_english_subtitle=0x7f080015;
    public static final int tv_final_price=0x7f08008f;
    public static final int tv_finish=0x7f080047;
    public static final int tv_first_word=0x7f080035;
    public static final int tv_first_word_row2=0x7f08003b;
    public static final int tv_first_word_row3=0x7f080041;
    public static final int tv_forget_password=0x7f080069;
    public static final int tv_general_level_1=0x7f0800cb;
    public static final int tv_general_level_2=0x7f0800d0;
    public static final int tv_general_level_3=0x7f0800d5;
    public static final int tv_get_coin_hint=0x7f08010b;
    public static final int tv_hidden_both_subs_third_option=0x7f080019;
    public static final int tv_hidden_first_option=0x7f0800e2;
    public static final int tv_hidden_none_option=0x7f08001a;
    public static final int tv_hidden_only_chinese_subs_first_option=0x7f080017;
    public static final int tv_hidden_only_english_subs_second_option=0x7f080018;
    public static final int tv_hint=0x7f08011d;
    public static final int tv_hint_text=0x7f080008;
    public static final int tv_hint_text2=0x7f0800a2;
    public static final int tv_ielts_prediction=0x7f0800c1;
    public static final int tv_improve_score=0x7f0800df;
    public static final int tv_improve_score_hint=0x7f080120;
    public static final int tv_main_number=0x7f08007b;
    public static final int tv_main_score=0x7f080084;
    public static final int tv_marks_label=0x7f08002e;
    public static final int tv_marks_seperator=0x7f08002f;
    public static final int tv_menu_save=0x7f0800d9;
    public static final int tv_middle_heading_first=0x7f08001d;
    public static final int tv_middle_heading_second=0x7f08001f;
    public static final int tv_mobile=0x7f0800a5;
    public static final int tv_mock_pending=0x7f080086;
    public static final int tv_myself_gender=0x7f08009f;
    public static final int tv_next_topic=0x7f080107;
    public static final int tv_number_count=0x7f08012e;
    public static final int tv_number_seperator=0x7f080130;
    public static final int tv_number_total=0x7f080131;
    public static final int tv_payment_duration=0x7f080090;
    public static final int tv_plan_duration=0x7f0800f4;
    public static final int tv_points=0x7f080036;
    public static final int tv_points_row_2=0x7f08003d;
    public static final int tv_points_row_3=0x7f080043;
    public static final int tv_practice_duration=0x7f0800e7;
    public static final int tv_practice_number=0x7f0800e0;
    public static final int tv_practice_number_day=0x7f0800e1;
    public static final int tv_practice_time_today_with_pg=0x7f080126;
    public static final int tv_practice_times=0x7f080124;
    public static final int tv_practice_times_today=0x7f0800ed;
    public static final int tv_practice_topic_times=0x7f0800ea;
    public static final int tv_price=0x7f08008b;
    public static final int tv_pronouciation=0x7f080085;
    public static final int tv_rank=0x7f080103;
    public static final int tv_record_status=0x7f08002b;
    public static final int tv_recorded_time_seconds=0x7f080133;
    public static final int tv_register=0x7f080063;
    public static final int tv_reply_or_detail=0x7f080051;
    public static final int tv_results_menu=0x7f080037;
    public static final int tv_right=0x7f080114;
    public static final int tv_save=0x7f080099;
    public static final int tv_scoer_improve=0x7f0800ef;
    public static final int tv_score=0x7f080105;
    public static final int tv_second_word=0x7f080034;
    public static final int tv_second_word_row2=0x7f08003a;
    public static final int tv_second_word_row3=0x7f080040;
    public static final int tv_setting_user_points=0x7f080070;
    public static final int tv_setting_username=0x7f08006d;
    public static final int tv_share=0x7f080106;
    public static final int tv_study_result=0x7f0800dd;
    public static final int tv_subtitle=0x7f08000e;
    public static final int tv_tab_1=0x7f08004c;
    public static final int tv_tab_2=0x7f08004d;
    public static final int tv_tab_3=0x7f08004f;
    public static final int tv_teacher_name=0x7f0800a8;
    public static final int tv_teacher_name_label=0x7f08012a;
    public static final int tv_teacher_nationality=0x7f080056;
    public static final int tv_teacher_skill_short=0x7f080058;
    public static final int tv_text_description=0x7f08010c;
    public static final int tv_third_word=0x7f080038;
    public static final int tv_third_word_row2=0x7f08003c;
    public static final int tv_third_word_row3=0x7f080042;
    public static final int tv_time_spent_with_pg=0x7f080122;
    public static final int tv_timestamp=0x7f080012;
    public static final int tv_title=0x7f08000d;
    public static final int tv_total=0x7f080030;
    public static final int tv_total_price=0x7f080093;
    public static final int tv_up=0x7f080026;
    public static final int tv_username=0x7f08009c;
    public static final int tv_video_count=0x7f0800f8;
    public static final int tv_warning_message=0x7f080048;
    public static final int videoview=0x7f080100;
    public static final int viewGroup=0x7f080080;
    public static final int viewGroup2=0x7f08007e;
    public static final int vp_subtitles_course_video=0x7f080024;
    public static final int vv_course_test_video=0x7f08000f;
    public static final int vv_teacher_video=0x7f0800f9;
    public static final int wv_teacher_skills=0x7f0800fc;
}
