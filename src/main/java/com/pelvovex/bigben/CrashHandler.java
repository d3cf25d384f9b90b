/*
 * Installs itself as the process-wide handler for uncaught exceptions, writes each crash's message
 * to a timestamped text file in an app-named folder on external storage, and then hands the crash
 * to whichever handler was installed before it. The single instance keeps the first context it is
 * given and uses it for the folder name and version string. init must run before any crash is
 * caught, because it captures the previous handler that uncaughtException later delegates to; if
 * there was none, the process is killed after a short pause.
 */
package com.pelvovex.bigben;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Only getInstance creates an instance, and the first one created is the only one ever returned.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The stored context supplies string resources for the log folder and file names.
     */
    private CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    /**
     * Writes fileText to a file named fileName inside a directory named filePath under the
     * external storage root, replacing any existing file of that name. The directory is created
     * when it is missing; mkdir creates only the last path level. The text is encoded with the
     * platform default charset.
     */
    public static void writeFile(Context context, String filePath, String fileName, String fileText)
            throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + filePath);
        if (file.exists() == true) {
            file = new File(file, fileName);
            FileOutputStream nfout = new FileOutputStream(file);
            try {
                nfout.write(fileText.getBytes());
            } finally {
                nfout.close();
            }
            return;
        } else {
            file.mkdir();
            file = new File(file, fileName);
            FileOutputStream nfout = new FileOutputStream(file);
            try {
                nfout.write(fileText.getBytes());
            } finally {
                nfout.close();
            }
            return;
        }
    }

    // Writes the crash message to a log file; always reports the crash as not handled.
    private boolean handleException(Throwable throwable) {
        // The app name is the log folder, so logs land in a folder named after the app under
        // external storage.
        String filePath = this.context.getString(R.string.app_name);
        // The timestamp has 14 digits down to the second, so a second crash within the same second
        // overwrites the first log.
        String fileName = "crash_log_V"
                + this.context.getString(R.string.app_version)
                + "_"
                + new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis())) + ".txt";
        if (throwable == null) {
            return false;
        }
        try {
            // When the throwable has no message, string concatenation writes the word null.
            writeFile(this.context, filePath, fileName, throwable.getLocalizedMessage() + "\n" + throwable.getMessage());
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The previous handler is read before replacing it, so uncaughtException still has it to
     * delegate to.
     */
    public void init() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // Passes the crash on to the previous handler; without one, waits briefly and kills the process.
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (!handleException(throwable) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // Any interruption only shortens the pause before the process is killed.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
