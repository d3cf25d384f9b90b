package com.pelvovex.bigben.api;

/**
 * The one API client and the server's addresses. Every address is built from the system property
 * "bigben.server" (default http://127.0.0.1:8080); file paths from the server start with "/".
 */
public class ApiService2 {
	/**
	 * The property is read once, when the class is loaded. Setting it later has no effect on these
	 * constants.
	 */
	public static final String SERVER = System.getProperty("bigben.server", "http://127.0.0.1:8080");

	/**
	 * These five names are aliases that all hold exactly SERVER.
	 */
	public static final String baseUrl = SERVER;
	public static final String imageBaseUrl = SERVER;
	public static final String iconBaseUrl = SERVER;
	public static final String BASE_URL = SERVER;
	public static final String FILE_BASE_URL = SERVER;
	public static final String uploadUrl = SERVER + "/upload";
	/**
	 * This has the same value as SUBMIT_SPEAKING_TEST_URL below, so both names reach the same
	 * server path.
	 */
	public static final String MOCK_SUBMIT_URL = SERVER + "/mock/submit";

	public static final String VIDEO_BY_ID_URL = SERVER + "/video/get";
	public static final String COURSE_LIST_URL = SERVER + "/course/list";
	public static final String BUY_COINS_URL = SERVER + "/user/coins";
	public static final String USER_INFO_URL = SERVER + "/user/info";
	public static final String LOGIN_URL = SERVER + "/user/login";
	public static final String BUY_COURSE_URL = SERVER + "/course/buy";
	public static final String REGISTER_URL = SERVER + "/user/register";
	public static final String UPDATE_USER_URL = SERVER + "/user/update";
	public static final String HOME_DATA_URL = SERVER + "/home";
	public static final String STUDY_PLAN_URL = SERVER + "/plan/get";
	public static final String COURSE_INFO_URL = SERVER + "/course/info";
	public static final String SAVE_STUDY_PLAN_URL = SERVER + "/plan/save";
	public static final String SUBMIT_SPEAKING_TEST_URL = SERVER + "/mock/submit";
	public static final String CONFIG_URL = SERVER + "/config";
	public static final String VERIFY_PHONE_CODE_URL = SERVER + "/sms/verify";
	public static final String CHANGE_PASSWORD_URL = SERVER + "/user/password";
	public static final String SEND_SMS_CODE_URL = SERVER + "/sms/send";
	public static final String FEEDBACK_URL = SERVER + "/feedback";
	public static final String COURSE_DETAIL_URL = SERVER + "/course/detail";
	public static final String ORDER_DETAIL_URL = SERVER + "/order/detail";
	public static final String RESET_PASSWORD_URL = SERVER + "/user/reset";
	public static final String VERSION_URL = SERVER + "/version";
	public static final String TEACHER_LIST_URL = SERVER + "/teacher/list";
	public static final String RANK_LIST_URL = SERVER + "/rank/list";
	public static final String MOCK_LIST_URL = SERVER + "/mock/list";
	public static final String MOCK_DELETE_URL = SERVER + "/mock/delete";
	public static final String MOCK_RECORD_URL = SERVER + "/mock/record";

	/**
	 * One static instance is shared by every caller. PayActivity.completePayment uses it for
	 * buyCourse.
	 */
	public static final ApiService feedbackApi = new ApiService();
}
