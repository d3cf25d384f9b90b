/*
 * Builds the app's HTTP requests on top of HttpClient. Every method follows one pattern: take a
 * fresh RequestParams from a new AuthParams, which already carries the Authorization header, add
 * form body fields, and send it to a URL constant from ApiService2 with the caller's
 * RequestCallBack. All requests use post except getConfig, which uses get. Callers wrap their
 * ResultCallback in JsonCallBack so the reply is parsed with Gson before it reaches them.
 */
package com.pelvovex.bigben.api;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class ApiService extends HttpClient {

	@Override
	public <T> void getVideoById(long videoId, RequestCallBack<T> requestCallBack) {
		// A new AuthParams per call keeps fields from one request out of the next.
		RequestParams requestParams = new AuthParams().getParams();
		// Numeric ids are sent as decimal strings; for example, 42 becomes "42".
		requestParams.addBodyParameter("video-id", String.valueOf(videoId));
		post(ApiService2.VIDEO_BY_ID_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getCourseList(String token, RequestCallBack<T> back) {
		RequestParams requestParams = new AuthParams().getParams();
		// An empty token means no token field at all. The token must not be null, since calling
		// equals on it would throw NullPointerException. getUserInfo, getStudyPlan and
		// getCourseInfo follow the same rule.
		if (token.equals("") == false) {
			requestParams.addBodyParameter("token", token);
		}
		post(ApiService2.COURSE_LIST_URL, requestParams, back);
	}

	@Override
	public <T> void buyCoins(String token, int coins, RequestCallBack<T> back) {
		RequestParams requestParams = new AuthParams().getParams();
		// Here, and in the purchase, feedback, detail and mock calls below, the token is always
		// added, even when empty.
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("coins", String.valueOf(coins));
		post(ApiService2.BUY_COINS_URL, requestParams, back);
	}

	@Override
	public <T> void getUserInfo(String token, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		if (token.equals("") == false) {
			requestParams.addBodyParameter("token", token);
		}
		post(ApiService2.USER_INFO_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void login(String mobile, String password, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");

		// The mobile and password are posted as given, without trimming.
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("password", password);
		post(ApiService2.LOGIN_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void buyCourse(String token, String courseName, String paidAmount, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("course-name", courseName);
		// The paid amount is passed through as a string, so the caller decides its format.
		requestParams.addBodyParameter("paid-amount", paidAmount);
		post(ApiService2.BUY_COURSE_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void registerWithOpenId(String mobile, String displayName, String password, String openId,
			RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("password", password);
		// Field names mix styles: this endpoint takes open_id and displayname, while others use
		// hyphens such as course-name. Keep each key exactly as written.
		requestParams.addBodyParameter("open_id", openId);
		requestParams.addBodyParameter("displayname", displayName);
		post(ApiService2.REGISTER_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void updateUser(String token, String mobile, String displaypicture, String gender, String displayname,
			RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		// Each optional field is sent only when non-null, so passing null leaves it out of the
		// request. BindPhoneNumberActivity passes null for the last three fields to post only the
		// token and mobile.
		if (mobile != null)
			requestParams.addBodyParameter("mobile", mobile);
		// The picture is the only field also dropped when empty; an empty gender or display name
		// is still sent as "".
		if (displaypicture != null && displaypicture.equals("") == false)
			requestParams.addBodyParameter("displaypicture", displaypicture);
		if (gender != null)
			requestParams.addBodyParameter("gender", gender);

		if (displayname != null)
			requestParams.addBodyParameter("displayname", displayname);

		post(ApiService2.UPDATE_USER_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getHomeData(RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		// Apart from the header, this request carries no fields; checkVersion and getTeacherList
		// are the same.
		post(ApiService2.HOME_DATA_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getStudyPlan(String token, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		if (token.equals("") == false) {
			requestParams.addBodyParameter("token", token);
		}
		post(ApiService2.STUDY_PLAN_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getCourseInfo(String token, String courseName, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		if (token.equals("") == false) {
			requestParams.addBodyParameter("token", token);
		}
		// The course name is added whatever its value; CourseVideoListActivity calls this with its
		// current course name.
		requestParams.addBodyParameter("course-name", courseName);
		post(ApiService2.COURSE_INFO_URL, requestParams, requestCallBack);

	}

	@Override
	public <T> void saveStudyPlan(String courseType, String preparationTime, String target,
			RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		// Unlike most calls, this sends no token, only the plan fields.
		requestParams.addBodyParameter("course-type", courseType);
		requestParams.addBodyParameter("preparation-time", preparationTime);
		requestParams.addBodyParameter("target", target);
		post(ApiService2.SAVE_STUDY_PLAN_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void submitSpeakingTest(String token, String mock_test_id, String course_id,
			String submitted_audio_json_list, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("mock_test_id", mock_test_id);
		requestParams.addBodyParameter("course_id", course_id);
		// The audio list goes as a single, already serialized JSON string under this key.
		requestParams.addBodyParameter("submited_audio_json_list", submitted_audio_json_list);
		post(ApiService2.SUBMIT_SPEAKING_TEST_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getConfig(RequestCallBack<T> requestCallBack) {
		// This is the only request sent with get; the header still comes from AuthParams.
		RequestParams requestParams = new AuthParams().getParams();
		get(ApiService2.CONFIG_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void verifyPhoneCode(String mobile, String code, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("code", code);
		// Unlike the local check in BindPhoneNumberActivity, this posts the code to
		// VERIFY_PHONE_CODE_URL.
		post(ApiService2.VERIFY_PHONE_CODE_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void changePassword(String mobile, String oldPassword, String newPassword,
			RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("mobile", mobile);
		// These keys are camelCase (oldPassword, newPassword), unlike the rest of this class.
		requestParams.addBodyParameter("oldPassword", oldPassword);
		requestParams.addBodyParameter("newPassword", newPassword);
		post(ApiService2.CHANGE_PASSWORD_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void sendSmsCode(String mobile, String code, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("mobile", mobile);
		// The caller chooses the code; BindPhoneNumberActivity generates it and keeps a copy for
		// its own check.
		requestParams.addBodyParameter("code", code);
		post(ApiService2.SEND_SMS_CODE_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void submitFeedback(String token, String title, String feedback, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("title", title);
		requestParams.addBodyParameter("feedback", feedback);
		post(ApiService2.FEEDBACK_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getCourseDetail(String token, String id, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("id", id);
		post(ApiService2.COURSE_DETAIL_URL, requestParams, requestCallBack);
	}

	@Override
	public <T> void getOrderDetail(String token, String id, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		// getCourseDetail and getOrderDetail send the same token and id fields and differ only in
		// the URL.
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("id", id);
		post(ApiService2.ORDER_DETAIL_URL, requestParams, requestCallBack);
	}

	public <T> void resetPassword(String mobile, String password, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("mobile", mobile);
		// Only the mobile and the new password are sent, with no token or code field in the
		// request.
		requestParams.addBodyParameter("password", password);
		post(ApiService2.RESET_PASSWORD_URL, requestParams, requestCallBack);
	}

	public <T> void checkVersion(RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		post(ApiService2.VERSION_URL, requestParams, requestCallBack);
	}

	public <T> void getTeacherList(RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		post(ApiService2.TEACHER_LIST_URL, requestParams, requestCallBack);
	}

	public <T> void getRankList(long videoId, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		// The rank list is per video, keyed by the same video-id field as getVideoById.
		requestParams.addBodyParameter("video-id", String.valueOf(videoId));
		post(ApiService2.RANK_LIST_URL, requestParams, requestCallBack);
	}

	public <T> void fetchFeedbacks(String token, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		// Posts to MOCK_LIST_URL, with the token as the only field.
		post(ApiService2.MOCK_LIST_URL, requestParams, requestCallBack);
	}

	public <T> void deleteMockTest(String token, String id, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		// The id selects which mock test to delete, and the token is sent with it.
		requestParams.addBodyParameter("id", id);
		post(ApiService2.MOCK_DELETE_URL, requestParams, requestCallBack);
	}

	public <T> void submitMockRecord(String token, String mockTestId, RequestCallBack<T> requestCallBack) {
		RequestParams requestParams = new AuthParams().getParams();
		requestParams.addBodyParameter("token", token);
		// Uses the same mock_test_id key as submitSpeakingTest, but sends no course id or audio.
		requestParams.addBodyParameter("mock_test_id", mockTestId);
		post(ApiService2.MOCK_RECORD_URL, requestParams, requestCallBack);
	}

}
