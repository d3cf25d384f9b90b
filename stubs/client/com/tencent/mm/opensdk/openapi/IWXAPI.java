/* Stand-in for the WeChat SDK's app API (billing; no WeChat app on this machine). */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** The WeChat API version the installed app supports. */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq request);
}
