package com.pelvovex.bigben;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelvovex.bigben.server.StandInServer;
import com.pelvovex.bigben.util.UserStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs the app against the stand-in server on a free loopback port. */
@RunWith(BigBenTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;
    private static int port;

    static {
        try {
            server = new StandInServer();
            port = server.start(0);
            System.setProperty("bigben.server", "http://127.0.0.1:" + port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // CrashHandler.init() of the next test's app forwards to this handler, not to itself
        Thread.setDefaultUncaughtExceptionHandler(BigBenTestRunner.REPORTER);
        // the device's media player: every recording or video plays for three seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        com.pelvovex.bigben.util.FileUtils.deleteFile(new java.io.File("/mnt/sdcard/bigben"));
    }

    /** The row view the list's adapter builds for a position. */
    protected static View row(Activity activity, int listId, int position) {
        android.widget.ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** Clicks a view of a list row, as the adapter wired it. */
    protected static void clickInRow(Activity activity, int listId, int position, int viewId) {
        View view = row(activity, listId, position).findViewById(viewId);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps with the server down (the network fails), then starts it again on its port. */
    protected static void offline(Runnable steps) throws java.io.IOException {
        server.stop();
        try {
            steps.run();
        } finally {
            server.start(port);
        }
    }

    protected static int count(Activity activity, int listId) {
        android.widget.ListAdapter adapter = ((android.widget.ListView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Idles the main looper until the condition holds (the server's reply has been handled). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Logs the seeded user in through the login screen. */
    protected static void login(String mobile, String password) {
        com.pelvovex.bigben.activity.LoginActivity login = start(com.pelvovex.bigben.activity.LoginActivity.class);
        type(login, R.id.login_mobile_input, mobile);
        type(login, R.id.login_password_input, password);
        click(login, R.id.login_button);
        waitFor(() -> UserStore.loadUser(login) != null);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
