/*
 * Checks three app rules against the AppTestBase setup. A non-JSON reply given to JsonCallBack as
 * a success ends in the callback's onFailure. PhoneUtils accepts the eleven-digit 13 and 19
 * numbers and rejects the rest. An uncaught crash is both logged to a file and passed on.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lidroid.xutils.http.ResponseInfo;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.PhoneUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class RulesTest extends AppTestBase {
    @Test
    public void unparseableReplyReachesOnFailure() {
        // This is a one-slot array because the anonymous callback can only capture effectively
        // final locals. It stays null unless onFailure runs.
        final Exception[] failure = new Exception[1];
        new JsonCallBack(new DefaultResultCallback<AppUserDTO>() {
            @Override
            public void onFailure(Exception ex) {
                failure[0] = ex;
            }
        }, new com.google.gson.reflect.TypeToken<Response<AppUserDTO>>() {}.getType())
                .onSuccess(new ResponseInfo<String>("<html>502 Bad Gateway</html>", 502));
        assertTrue(failure[0] != null);
    }

    @Test
    public void onlyMainlandMobileNumbersAreValid() {
        assertTrue(PhoneUtils.isValidPhone("13800000001"));
        assertTrue(PhoneUtils.isValidPhone("19912345678"));
        assertFalse(PhoneUtils.isValidPhone("12800000001"));
        assertFalse(PhoneUtils.isValidPhone("1380000000"));
        assertFalse(PhoneUtils.isValidPhone("138000000012"));
        assertFalse(PhoneUtils.isValidPhone("1380000000a"));
        assertFalse(PhoneUtils.isValidPhone(null));
    }

    @Test
    public void crashMessageIsLoggedUnderTheAppNameAndForwarded() throws Exception {
        final Throwable[] forwarded = new Throwable[1];
        // This recorder is set before init, so it is the default handler in place when
        // CrashHandler installs itself. The assertion on forwarded[0] expects the crash to reach
        // it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> forwarded[0] = error);
        CrashHandler handler = CrashHandler.getInstance(RuntimeEnvironment.getApplication());
        handler.init();
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "BigBen");
        // This creates only the storage root. If nothing creates BigBen, listFiles returns null
        // and the length check throws.
        dir.getParentFile().mkdirs();
        RuntimeException crash = new RuntimeException("boom at practice");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, forwarded[0]);
        File[] logs = dir.listFiles((d, name) -> name.startsWith("crash_log_V1.0_") && name.endsWith(".txt"));
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("boom at practice"));
    }
}
