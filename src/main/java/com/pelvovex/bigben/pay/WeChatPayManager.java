/*
 * Drives a WeChat Pay app payment in two signed steps. pay checks the installed app's API level
 * and starts a PrepayTask, which calls buildUnifiedOrderXml, posts the order, parses the reply
 * with parseXml and stores it in prepayResult. sendPayRequest then fills the shared payRequest
 * from that prepay id with a fresh nonce and timestamp, signs it, and passes it to the IWXAPI
 * created and registered in the constructor. Both signatures use the same MD5 scheme over
 * name=value pairs plus the API key.
 */
package com.pelvovex.bigben.pay;

import android.content.Context;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WeChatPayManager {

    static final String WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID";

    static final String WECHAT_PAY_APP_KEY = "YOUR_WECHAT_API_KEY";

    static final String WECHAT_PAY_MERCHANT_ID = "YOUR_MERCHANT_ID";

    static final String WECHAT_PAY_NOTIFY_URL = "http://demo.example:8081/shop/ws/application/wxpay/callback";

    final IWXAPI wxApi;
    PayReq payRequest;
    Context context;
    Map<String, String> prepayResult;

    public WeChatPayManager(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        payRequest = new PayReq();
        wxApi.registerApp(WECHAT_PAY_APP_ID);
    }

    /**
     * Hashes 16 random bytes with MD5, so the order and the pay request each get their own random
     * nonce.
     */
    private String createNonceStr() {
        byte[] source = new byte[16];
        new SecureRandom().nextBytes(source);
        return Md5Util.md5(source);
    }

    /**
     * Joins the pairs as name=value& in list order, appends key= and the API key, and upper-cases
     * the MD5; e.g. [appid=A, body=B] signs "appid=A&body=B&key=" followed by the key. The list
     * order is the signed order, so callers add pairs sorted by name.
     */
    private String signUnifiedOrder(List<NameValuePair> params) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            builder.append(params.get(i).getName()).append('=').append(params.get(i).getValue()).append('&');
        }
        String s = builder.append("key=").append(WECHAT_PAY_APP_KEY).toString();
        String sign = Md5Util.md5(s.getBytes()).toUpperCase();
        Log.e("orion", sign);
        return sign;
    }

    private long currentTimestamp() {
        // Seconds since the epoch, used as the pay request's timeStamp.
        return System.currentTimeMillis() / 1000;
    }

    final String buildUnifiedOrderXml(
            String body, String detail, String outTradeNo, String totalFee, String attach) {
        StringBuffer sb = new StringBuffer();
        String req = null;
        try {
            String nonceStr = createNonceStr();
            sb.append("</xml>");
            // Pairs are added in ascending name order because signUnifiedOrder signs them in list
            // order.
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", WECHAT_PAY_APP_ID));
            packageParams.add(new BasicNameValuePair("attach", attach));
            packageParams.add(new BasicNameValuePair("body", body));
            packageParams.add(new BasicNameValuePair("detail", detail));
            packageParams.add(new BasicNameValuePair("mch_id", WECHAT_PAY_MERCHANT_ID));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", WECHAT_PAY_NOTIFY_URL));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            packageParams.add(new BasicNameValuePair("total_fee", totalFee));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));
            // Signed before the sign pair is added, so the signature does not cover itself.
            String sign = signUnifiedOrder(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));
            String xmlstring = toXml(packageParams);
            // Re-read as ISO-8859-1 from the default-charset bytes; any exception leaves req null.
            req = new String(xmlstring.getBytes(), "iso-8859-1");
        } catch (Exception e) {
        }
        return req;
    }

    /**
     * Same scheme as signUnifiedOrder, applied to the six pay-request fields.
     */
    private String signPayRequest(List<NameValuePair> params) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            builder.append(params.get(i).getName()).append('=').append(params.get(i).getValue()).append('&');
        }
        String s = builder.append("key=").append(WECHAT_PAY_APP_KEY).toString();
        String sign = Md5Util.md5(s.getBytes()).toUpperCase();
        Log.e("orion", sign);
        return sign;
    }

    private String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            // Element names are written raw and only values are escaped; a null value is appended
            // as the text "null".
            sb.append("<" + params.get(i).getName() + ">");
            sb.append(escapeXml(params.get(i).getValue()));
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");
        Log.e("orion", sb.toString());
        return sb.toString();
    }

    // keeps values such as the product name from breaking the XML structure
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // & is replaced first so that the & in the entities added after it is not escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void buildPayRequest() {
        payRequest.appId = WECHAT_PAY_APP_ID;
        payRequest.partnerId = WECHAT_PAY_MERCHANT_ID;
        // Requires prepayResult to hold a prepay_id, which PrepayTask checks before calling
        // sendPayRequest.
        payRequest.prepayId = prepayResult.get("prepay_id");
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = createNonceStr();
        payRequest.timeStamp = String.valueOf(currentTimestamp());
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // The signed keys are the lowercase names, not the PayReq field names, again in ascending
        // order.
        params.add(new BasicNameValuePair("appid", payRequest.appId));
        params.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        params.add(new BasicNameValuePair("package", payRequest.packageValue));
        params.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        params.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        params.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
        payRequest.sign = signPayRequest(params);
        Log.e("orion", params.toString());
    }

    final void sendPayRequest() {
        buildPayRequest();
        wxApi.registerApp(WECHAT_PAY_APP_ID);
        wxApi.sendReq(payRequest);
    }

    public Map<String, String> parseXml(String content) {
        Map<String, String> xml = null;
        try {
            // Each start tag other than the root xml element maps its name to its text, and a
            // repeated name keeps the last value. Nested elements make nextText throw, and any
            // exception gives null.
            xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            Log.e("orion", e.toString());
        }
        return null;
    }

    public void pay(String body, String detail, String outTradeNo, String totalFee, String attach) {
        // lowest WeChat SDK version that supports payment
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(context, "您的微信版本过低，暂不支持微信支付", Toast.LENGTH_SHORT).show();
        } else {
            new PrepayTask(this, body, detail, outTradeNo, totalFee, attach).execute();
        }
    }
}
