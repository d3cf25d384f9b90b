/*
 * Thin wrapper over xUtils HttpUtils that sends GET or POST requests and reports results through
 * RequestCallBack. Each client keeps its own HttpUtils, configured once in the constructor. It
 * also keeps the handler of the request it started most recently, which cancel uses.
 */
package com.pelvovex.bigben.api;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpClient {
	/**
	 * Each HttpClient owns its own HttpUtils, so the retry and timeout settings below apply only
	 * to requests sent through this instance.
	 */
	private HttpUtils httpUtils = new HttpUtils();
	/**
	 * Holds only the latest request. Each post or get overwrites it.
	 */
	private HttpHandler<?> handler = null;

	public HttpClient() {
		// A failed request is retried up to 3 times, and each attempt has a 5000 ms timeout.
		httpUtils.configRequestRetryCount(3);
		httpUtils.configTimeout(5000);
	}

	public <T> void post(String url, RequestParams requestParams, RequestCallBack<T> requestCallBack) {
		// The handler returned by send is kept so that cancel can stop this request.
		handler = httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, requestCallBack);
	}

	public <T> void get(String url, RequestParams requestParams, RequestCallBack<T> requestCallBack) {
		// Same as post except for the method. The params are passed to send unchanged.
		handler = httpUtils.send(HttpRequest.HttpMethod.GET, url, requestParams, requestCallBack);
	}

	/**
	 * Only the most recent request can be cancelled. Earlier ones keep running, and cancelling
	 * before any request is sent does nothing.
	 */
	public void cancel() {
		if (handler != null) {
			handler.cancel();
		}
	}

	public <T> void getVideoById(long videoId, RequestCallBack<T> requestCallBack) {

	}

	public <T> void getCourseList(String token, RequestCallBack<T> back) {
	}

	public <T> void buyCoins(String token, int coins, RequestCallBack<T> back) {
	}

	public <T> void getUserInfo(String token, RequestCallBack<T> requestCallBack) {

	}

	public <T> void login(String mobile, String password, RequestCallBack<T> requestCallBack) {

	}

	public <T> void buyCourse(String token, String courseName, String paidAmount, RequestCallBack<T> requestCallBack) {

	}

	public <T> void registerWithOpenId(String mobile, String displayName, String password, String openId,
			RequestCallBack<T> requestCallBack) {

	}

	public <T> void updateUser(String token, String mobile, String displaypicture, String gender, String displayname,
			RequestCallBack<T> requestCallBack) {
	}

	public <T> void getHomeData(RequestCallBack<T> requestCallBack) {
	}

	public <T> void getStudyPlan(String token, RequestCallBack<T> requestCallBack) {
	}

	public <T> void getCourseInfo(String token, String courseName, RequestCallBack<T> requestCallBack) {
	}

	public <T> void saveStudyPlan(String courseType, String preparationTime, String target,
			RequestCallBack<T> requestCallBack) {
	}

	public <T> void submitSpeakingTest(String token, String mock_test_id, String course_id,
			String submitted_audio_json_list, RequestCallBack<T> requestCallBack) {
	}

	public <T> void getConfig(RequestCallBack<T> requestCallBack) {
	}

	public <T> void verifyPhoneCode(String mobile, String code, RequestCallBack<T> requestCallBack) {
	}

	public <T> void changePassword(String mobile, String oldPassword, String newPassword,
			RequestCallBack<T> requestCallBack) {
	}

	public <T> void sendSmsCode(String mobile, String code, RequestCallBack<T> requestCallBack) {
	}

	public <T> void submitFeedback(String token, String title, String feedback, RequestCallBack<T> requestCallBack) {
	}

	public <T> void getCourseDetail(String token, String id, RequestCallBack<T> requestCallBack) {
	}

	public <T> void getOrderDetail(String token, String id, RequestCallBack<T> requestCallBack) {
	}

}
