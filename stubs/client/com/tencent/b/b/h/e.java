/* Stand-in for the WeChat SDK's API factory (billing): no WeChat app here, so the supported version is 0 and nothing is sent. */
package com.tencent.b.b.h;

import android.content.Context;

public class e {
    public static a a(Context context, String appId) {
        return new a() {
            @Override
            public boolean a(String id) {
                return false;
            }

            @Override
            public int a() {
                return 0;
            }

            @Override
            public boolean a(com.tencent.b.b.g.a request) {
                return false;
            }
        };
    }
}
