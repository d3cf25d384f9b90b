/* Stand-in for the WeChat SDK's pay request (billing): app id, partner id, prepay id, nonce, timestamp, package, sign. */
package com.tencent.b.b.g;

public class a {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
}
