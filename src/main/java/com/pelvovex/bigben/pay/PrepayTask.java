/*
 * Places a WeChat Pay unified order off the UI thread and, if the reply holds a prepay id, hands
 * off to the payment app. onPreExecute shows a progress dialog. doInBackground builds the signed
 * order XML through the owning WeChatPayManager, posts it and parses the XML reply into a map.
 * onPostExecute stores that map in owner.prepayResult before calling sendPayRequest, which reads
 * it.
 */
package com.pelvovex.bigben.pay;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
	private ProgressDialog progressDialog;
	final WeChatPayManager owner;
	private String body;
	private String detail;
	private String outTradeNo;
	private String totalFee;
	private String attach;

	public PrepayTask(WeChatPayManager manager, String body, String detail, String outTradeNo, String totalFee, String attach) {
		owner = manager;
		this.body = body;
		this.detail = detail;
		this.outTradeNo = outTradeNo;
		this.totalFee = totalFee;
		this.attach = attach;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected Map<String, String> requestPrepay(Void... params) {

		String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
		String entity = owner.buildUnifiedOrderXml(body, detail, outTradeNo, totalFee, attach);

		byte[] buf = HttpClientUtil.post(url, entity);
		// The reply bytes are decoded with the platform default charset.
		String content = new String(buf);
		Log.e("orion", content);
		return owner.parseXml(content);
	}

	protected void handleResult(Map<String, String> result) {
		// Stored before sendPayRequest because buildPayRequest reads the prepay id from this
		// field.
		owner.prepayResult = result;
		// No reply, or a FAIL reply without a prepay id, leaves nothing to pay.
		if (result == null || result.get("prepay_id") == null) {
			Toast.makeText(owner.context, "微信支付下单失败，请重试", Toast.LENGTH_SHORT).show();
		} else {
			owner.sendPayRequest();
		}
		// Dismissed whether or not the order succeeded.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		return requestPrepay(params);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.context, "提示", "正在打开微信支付..");
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		handleResult(result);
	}
}
