/*
 * Handles the reply to a mock test submission. On a 200 reply with a body, it keeps the returned
 * id in pendingUrl and moves the recorded answers folder to a submit folder named by that id. It
 * then marks the activity as submitted, finished and paused, and opens OrderActivity with the
 * course extras and the id. Status 902 opens the login screen and any other status shows a long
 * toast, while failure and cancel only close the dialog held in the activity's alertDialog field.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.FileUtils;

import java.io.File;
import java.io.IOException;

class ExamSubmitCallback extends DefaultResultCallback<String> {
    ExamSubmitCallback(CourseVideoActivity paramCourseVideoActivity){
        activity = paramCourseVideoActivity;
    }

    final CourseVideoActivity activity;
    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(Response<String> paramResponse)
    {
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        if (paramResponse.getStatus() == 200)
        {
            if (paramResponse.getResponse() != null)
            {
                activity.pendingUrl = paramResponse.getResponse();
                try
                {
                    // recorded answers go into a submit folder named after the returned mock test id
                    String recordPath = activity.recordDir.getCanonicalPath();
                    // replace swaps each "/recorded" in the path: for recordPath /x/recorded and
                    // id 42 this gives /x/submit/42, with base /x/submit.
                    String submitPath = recordPath.replace("/recorded", "/submit/" + activity.pendingUrl);
                    String submitBase = new File(recordPath.replace("/recorded", "/submit")).getCanonicalPath();
                    // Comparing canonical forms with a trailing separator keeps the target inside
                    // the submit folder: an id of ../y resolves to /x/y, fails the test, and the
                    // move is skipped through the catch.
                    if (!new File(submitPath).getCanonicalPath().startsWith(submitBase + File.separator))
                        throw new IOException("Invalid mock test id: " + activity.pendingUrl);
                    FileUtils.moveDirectory(recordPath, submitPath);
                }
                catch (IOException localIOException)
                {
                    // A failed move is only logged; the flags and the order screen below still
                    // follow.
                    localIOException.printStackTrace();
                }
                activity.submitted = true;
                activity.finished = true;
                activity.paused = true;
                Intent localIntent = new Intent(activity, OrderActivity.class);
                // Course extras are copied from the intent that started this activity, with 0 when
                // a long extra is absent.
                localIntent.putExtra("courseId", activity.getIntent().getLongExtra("courseId", 0L));
                localIntent.putExtra("coursePrice", activity.getIntent().getLongExtra("coursePrice", 0L));
                localIntent.putExtra("courseName", activity.getIntent().getStringExtra("courseName"));
                localIntent.putExtra("courseNameCN", activity.getIntent().getStringExtra("courseNameCN") + " " + activity.video.getTitle());
                // The id must parse as a long here; the same text named the submit folder above.
                localIntent.putExtra("mockTestId", Long.parseLong(activity.pendingUrl));
                activity.startActivity(localIntent);
                activity.payCancelled = true;
            }
        }
        else if (paramResponse.getStatus() == 902)
        {
            Intent localIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(localIntent);
        }
        else
        {
            Toast.makeText(activity, "模考提交失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Exception paramException)
    {
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }

    @Override
    public void onCancelled()
    {
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }
}
