/*
 * Downloads one video from a URL into a given file on a background thread while a progress dialog
 * shows the percentage, then plays it in the given VideoView. On success it also saves a
 * VideoEntity row through DbUtils. Errors are written to a log file via CrashHandler. Cancelling
 * the dialog cancels the task, and playback starts once VideoPreparedListener reports the video as
 * prepared.
 */
package com.pelvovex.bigben.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.VideoView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.CrashHandler;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.entity.VideoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoDownloadTask extends AsyncTask {

    /**
     * These fields are package-visible so the cancel and prepared listeners can reach the
     * activity, view, file and course type.
     */
    Activity activity;
    VideoView videoView;
    File file;
    String courseType;
    private ProgressDialog progressDialog;
    private VideoDTO video;

    public VideoDownloadTask(Activity activity, File file, String msg,
                             VideoView videoView, VideoDTO video, String courseType) {
        this.activity = activity;
        this.file = file;
        this.videoView = videoView;
        this.video = video;
        this.courseType = courseType;

        // The dialog starts indeterminate and switches to a 0-100 bar on the first progress
        // update. Because it is cancelable, a back press fires DownloadCancelListener, which here
        // receives this task as both arguments.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DownloadCancelListener(this, this));
        Log.i("DownloadTask", "Constructor done");
    }

    /**
     * Returns null on success or when cancelled mid-stream, and a message on failure: either the
     * HTTP status line for a non-200 reply, or the exception text. Only sUrl[0] is used.
     */
    protected String downloadFile(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // getContentLength is -1 when the server sends no length. In that case no progress is
            // published and the dialog stays indeterminate.
            int fileLength = connection.getContentLength();

            input = connection.getInputStream();
            output = new FileOutputStream(file, false);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // This is checked after each read of up to 4096 bytes, so a cancel stops the copy
                // within one buffer. The partly written file is left for the cancel listener to
                // delete.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;

                if (fileLength > 0) {
                    // This is the percentage of bytes received: with fileLength 10000 and total
                    // 4096 it gives 409600 / 10000 = 40. total is a long, so total * 100 does not
                    // overflow an int on large files.
                    publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                }
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            try {
                CrashHandler.writeFile(activity, activity.getString(R.string.app_log_dir), "exception_log" + "_V" + activity.getString(R.string.app_version) + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".txt", e.getMessage());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // a partial file would pass for the downloaded video on the next visit
            file.delete();
            return e.toString();
        } finally {
            // Runs on every return path, including the early HTTP-error and cancel returns. Close
            // errors are swallowed so they cannot replace the result.
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
                if (input != null)
                    input.close();
                if (connection != null)
                    connection.disconnect();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * The database record is written when video is set and the download succeeded.
     */
    protected void onDownloadFinished(String result) {
        // A null result means the copy finished without error. The stored icon is the video's icon
        // path prefixed with ApiService2.BASE_URL.
        if (video != null && result == null) {
            try {
                VideoEntity video_entity = new VideoEntity(this.video.getId() + "",
                        this.video.getTitle(), file.getName(), file.getCanonicalPath(),
                        courseType, ApiService2.BASE_URL + this.video.getIcon());
                // A database error is only printed, so playback still proceeds. Other failures,
                // such as getCanonicalPath throwing, go to the CrashHandler log.
                try {
                    DbUtils.create(activity).save(video_entity);
                } catch (DbException e) {

                    e.printStackTrace();
                }
            } catch (Exception e) {
                try {
                    CrashHandler.writeFile(activity, activity.getString(R.string.app_log_dir), "exception_log" + "_V" + activity.getString(R.string.app_version) + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".txt", e.getMessage());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

        }
        try {
            // The dialog is dismissed on failures too. Only a null result starts playback, so a
            // failed download leaves the video view untouched.
            progressDialog.dismiss();
            if (result == null) {
                playVideo(file.getAbsolutePath());
            }
        } catch (Exception e) {
            try {
                CrashHandler.writeFile(activity, activity.getString(R.string.app_log_dir), "exception_log" + "_V" + activity.getString(R.string.app_version) + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".txt", e.getMessage());
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * The first call turns the spinner into a 0-100 bar. progress[0] is the percentage computed in
     * downloadFile.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }


    /**
     * Playback does not begin here. Setting the path makes the view prepare the file, and
     * VideoPreparedListener starts it when ready.
     */
    public void playVideo(String videoPath) {

        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        // publishProgress receives the Integer[] itself as its varargs array, so this cast sees an
        // Integer[] and succeeds.
        updateProgress((Integer[]) progress);
    }

    @Override
    protected void onPostExecute(Object result) {
        // AsyncTask skips onPostExecute for a cancelled task, so this runs only when the download
        // was not cancelled.
        onDownloadFinished((String) result);
    }

    /**
     * Each argument must be a String, otherwise Arrays.copyOf throws ArrayStoreException.
     */
    @Override
    protected Object doInBackground(Object... sUrl) {
        // execute(url) on this raw AsyncTask passes an Object[], so the urls are copied into a String[].
        return downloadFile(java.util.Arrays.copyOf(sUrl, sUrl.length, String[].class));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground starts, so the dialog is visible for the
        // whole download.
        progressDialog.show();
    }
}
