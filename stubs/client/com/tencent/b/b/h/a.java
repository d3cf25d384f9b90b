/* Stand-in for the WeChat SDK's app API (billing; no WeChat app on this machine). */
package com.tencent.b.b.h;

public interface a {
    boolean a(String appId);

    /** The WeChat API version the installed app supports. */
    int a();

    boolean a(com.tencent.b.b.g.a request);
}
