package com.pelvovex.bigben;

import android.app.Application;
import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.a.a.a.b;
import com.nostra13.universalimageloader.b.h;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.j;

import java.io.File;

public class SysApplication extends Application {
    public static Context context = null;
    private static DbUtils dbUtils = null;
    public static SysApplication mIntance = null;
    public static g mImageLoader = null;

    public static SysApplication getIntance() {
        return mIntance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first, so getIntance returns this object for any code run later in
        // startup. It stays null before onCreate runs.
        mIntance = this;
        context = getApplicationContext();
        // The crash handler is installed before the image loader setup, so a failure during that
        // setup is caught by the new handler.
        CrashHandler fixed = CrashHandler.getInstance(context);
        fixed.init();
        mImageLoader = g.a();
        File file = h.b(this, "imageloader/Cache");
        // The same resource ID, 2131034138, is passed to all three calls.
        d_2 config = new f().a(2131034138).b(2131034138).
        c(2131034138).a(true).b(true).a();
        // 2097152 is 2 × 1024 × 1024, and 62914560 is 60 × 1024 × 1024.
        mImageLoader.a(new j(getApplicationContext()).
        a(5).a(new com.nostra13.universalimageloader.a.b.a.b(2097152)).
        b(2097152).c(62914560).d(100).a(new b(file)).
        a(config).a());
    }
}
