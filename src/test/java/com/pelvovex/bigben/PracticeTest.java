/*
 * Walks through practising IELTS topics in CourseVideoActivity. The helpers open a topic through
 * the category and topic lists, pause the video at a subtitle's break point and record an answer
 * by driving the main looper step by step. The tests then check the practice counters stored in
 * the database, the per-subtitle recordings, the coin reward and its sound, and the review screen.
 * They also cover uploading a mock test and submitting it after a pay-success broadcast, and the
 * rank list. `shown` holds the latest topic's controller, which most tests destroy at the end to
 * stop the topic's watcher thread.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lidroid.xutils.DbUtils;
import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.CourseVideoReviewActivity;
import com.pelvovex.bigben.activity.GeneralSpeakRankActivity;
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.activity.OrderActivity;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;
import com.pelvovex.bigben.util.LongPrefs;
import com.pelvovex.bigben.util.UserStore;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class PracticeTest extends AppTestBase {
    /**
     * The course type that `storePlan` saves its plan under.
     */
    static final String PREDICTION = "IELTS_SPEAKING_PRACTICE_PREDICTION";

    /** Opens the topic list of an IELTS category the way a user does. */
    static Activity topicList(int category) {
        IELTSCourseListActivity ielts = start(IELTSCourseListActivity.class);
        waitFor(() -> count(ielts, R.id.lv_ielts_course_toc) == 3);
        clickInRow(ielts, R.id.lv_ielts_course_toc, category, R.id.rl_course_layout);
        Intent listIntent = nextStarted(ielts);
        // Category 2 holds mock tests and opens IELTSMockListActivity with `course_list`; the
        // other categories open CourseVideoListActivity with `video_list_view`.
        Activity list = category == 2 ? start(IELTSMockListActivity.class, listIntent)
                : start(CourseVideoListActivity.class, listIntent);
        waitFor(() -> count(list, category == 2 ? R.id.course_list : R.id.video_list_view) == 2);
        return list;
    }

    /** Opens the first topic of an IELTS category the way a user does. */
    static org.robolectric.android.controller.ActivityController<CourseVideoActivity> shown;

    /**
     * Keeps the controller in `shown` so that tests can pause, stop and destroy the topic
     * afterwards.
     */
    static CourseVideoActivity openTopic(int category) {
        Activity list = topicList(category);
        clickInRow(list, category == 2 ? R.id.course_list : R.id.video_list_view, 0, R.id.rl_course_video_layout);
        shown = org.robolectric.Robolectric.buildActivity(CourseVideoActivity.class, nextStarted(list)).setup();
        return shown.get();
    }

    /** Waits for the downloaded video, stops it at the break point, then records the subtitle. */
    static void recordCurrent(CourseVideoActivity topic) {
        VideoView video = topic.findViewById(R.id.vv_course_test_video);
        // The video plays only after it has been downloaded and prepared, so the test waits for
        // playback before pausing it.
        waitFor(() -> video.isPlaying());
        video.pause();
        record(topic);
    }

    static void record(CourseVideoActivity topic) {
        // the recording timer reposts itself on the main looper until the second click stops it
        assertTrue(topic.findViewById(R.id.iv_record_button).performClick());
        // it counts tenths of a second as the clock runs, without holding the main thread
        long started = android.os.SystemClock.uptimeMillis();
        TextView label = topic.findViewById(R.id.tv_record_status);
        // Each `runOneTask` moves the paused looper's clock to that task's time, and the loop
        // gives up after 100 tasks if "1.0S" never appears.
        for (int i = 0; i < 100 && !label.getText().toString().equals("1.0S"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Reaching "1.0S" must have taken at least 900 ms of looper time, so a label that ran
        // ahead of the clock fails the check.
        boolean byTheClock = android.os.SystemClock.uptimeMillis() - started >= 900;
        // The second click comes before the clock assertion, so the timer stops even when that
        // check fails.
        assertTrue(topic.findViewById(R.id.iv_record_button).performClick());
        assertTrue(byTheClock);
        shadowOf(Looper.getMainLooper()).idle();
        // Once a recording exists, the button label changes to "重录" (re-record).
        assertEquals("重录", ((TextView) topic.findViewById(R.id.tv_record_status)).getText().toString());
    }

    /** A plan for the prediction course, practised 5 times over 2 days, 3 of them on the day last counted. */
    static void storePlan(long lastUpdateDay) throws Exception {
        CourseTargetsEntitiy plan = new CourseTargetsEntitiy();
        plan.setCourseType(PREDICTION);
        plan.setPricticeDays(2);
        plan.setPricticeTimesToday(3);
        plan.setTopicTotalPricticeTimes(5);
        DbUtils.create(org.robolectric.RuntimeEnvironment.getApplication()).save(plan);
        // `lastUpdateDay` is what opening a topic compares against to decide whether a new
        // practice day has begun.
        LongPrefs.putLong(org.robolectric.RuntimeEnvironment.getApplication(), "lastUpdateDay", lastUpdateDay);
    }

    static View page(int index) {
        // `pageViews` is a static list on the activity that holds one page per subtitle.
        return CourseVideoActivity.pageViews.get(index);
    }

    @Test
    public void practiseATopicRecordsEachSubtitleAndRewards() throws Exception {
        login("13800000001", "123456");
        // Marks the last update as now, so opening the topic counts as the same day: today's count
        // goes 3 → 4 and the total goes 5 → 6, while days stay at 2.
        storePlan(System.currentTimeMillis());
        List<Object> played = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Lets an asset's descriptor be matched by its offset when the test checks which sound
        // played.
        DataSource.setFileDescriptorTransform((fd, offset) -> "file at " + offset);

        CourseVideoActivity topic = openTopic(0);
        CourseTargetsEntitiy updated = DbUtils.create(topic).findAll(CourseTargetsEntitiy.class).get(0);
        assertEquals(2, updated.getPricticeDays());
        assertEquals(4, updated.getPricticeTimesToday());
        assertEquals(6, updated.getTopicTotalPricticeTimes());
        assertEquals("Tell me about hometown.", ((TextView) topic.findViewById(R.id.tv_english_subtitle)).getText().toString());
        // The video may already be on disk, or it may arrive after the download finishes.
        assertTrue(new File("/mnt/sdcard/bigben/ielts/files/video/1480000000001/1.mp4").exists()
                || waitForFile("/mnt/sdcard/bigben/ielts/files/video/1480000000001/1.mp4"));
        waitFor(() -> UserStore.loadUser(topic).getCoins() == 21);

        VideoView video = topic.findViewById(R.id.vv_course_test_video);
        // the device prepares the downloaded video: playback and the watcher thread start
        waitFor(() -> shadowOf(video).getOnPreparedListener() != null);
        // Robolectric never prepares the VideoView on its own, so the test calls the prepared
        // listener itself.
        shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        waitFor(() -> video.isPlaying());
        click(topic, R.id.iv_record_button);
        // Recording is refused while the video plays, with the toast "the video must finish before
        // recording".
        assertEquals("视频播完后才能录音", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        recordCurrent(topic);
        // The marks label counts the subtitles recorded so far.
        assertEquals("1", ((TextView) topic.findViewById(R.id.tv_marks_label)).getText().toString());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.ll_recorded_audio_play).getVisibility());
        assertTrue(page(0).findViewById(R.id.ll_recorded_audio_play).performClick());
        // the recording plays to its end, and its player is released
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
        // Refresh discards the recording, which sets the count back to 0 so that the subtitle can
        // be recorded again.
        assertTrue(page(0).findViewById(R.id.iv_icon_refresh).performClick());
        assertEquals("0", ((TextView) topic.findViewById(R.id.tv_marks_label)).getText().toString());
        recordCurrent(topic);

        click(topic, R.id.tick_circle);
        assertEquals("Why is that?", ((TextView) topic.findViewById(R.id.tv_english_subtitle)).getText().toString());
        // the second subtitle plays from the first one's break point (30 tenths of a second)
        assertEquals(3000, video.getCurrentPosition());
        // the video plays on, 100 ms a step, well past the second break point (60 tenths of a second)
        for (int at = 3000; video.isPlaying() && at < 9000; at += 100) {
            video.seekTo(at);
            Thread.sleep(10);
        }
        assertFalse(video.isPlaying());
        // Playback stopped before 6500, close to the 6000 ms break point.
        assertTrue(video.getCurrentPosition() < 6500);
        record(topic);
        assertEquals("2", ((TextView) topic.findViewById(R.id.tv_marks_label)).getText().toString());

        int before = played.size();
        // Ticking the last subtitle finishes the topic, which plays the reward sound and shows the
        // reward dialog.
        click(topic, R.id.tick_circle);
        // the reward sound: the asset's own bytes, inside the package file, were handed to a player
        assertEquals(before + 1, played.size());
        long offset = topic.getAssets().openFd("reward_coin.mp3").getStartOffset();
        // A positive offset shows that the sound is read from inside the package file, not from a
        // separate file.
        assertTrue(offset > 0);
        assertEquals(DataSource.toDataSource("file at " + offset), played.get(before));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得一枚金币！", ((TextView) reward.findViewById(R.id.tv_display_name)).getText().toString());
        // Dismissing the reward dialog opens the rank list for video 1.
        reward.findViewById(R.id.dialog_cancel).performClick();
        Intent rank = nextStarted(topic);
        assertEquals(GeneralSpeakRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(1L, rank.getLongExtra("videoId", -1));

        click(topic, R.id.iv_test_view_icon);
        org.robolectric.android.controller.ActivityController<CourseVideoReviewActivity> reviewShown =
                org.robolectric.Robolectric.buildActivity(CourseVideoReviewActivity.class, nextStarted(topic)).setup();
        CourseVideoReviewActivity review = reviewShown.get();
        assertEquals("Hometown 1", ((TextView) review.findViewById(R.id.tv_mock_type)).getText().toString());
        assertEquals("解析", ((TextView) review.findViewById(R.id.tv_use_answer)).getText().toString());
        // The review screen lists one answer per subtitle, two here.
        assertEquals(2, count(review, R.id.lv_answers));
        waitFor(() -> "Tell me about hometown.".equals(
                ((TextView) review.findViewById(R.id.tv_lecture_subtitle)).getText().toString()));
        // the device prepares the review video; the user leaves and comes back, and it is prepared again
        VideoView reviewVideo = review.findViewById(R.id.pListView_IFVD_VideoView);
        shadowOf(reviewVideo).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        // The short sleep gives the old subtitle thread time to notice the stop before the screen
        // restarts.
        reviewShown.pause().stop();
        Thread.sleep(50);
        reviewShown.restart().resume();
        shadowOf(reviewVideo).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        // the subtitle thread runs again: it stops the video at the first break point
        reviewVideo.seekTo(3100);
        waitFor(() -> !reviewVideo.isPlaying());
        reviewShown.pause().stop().destroy();
        shown.pause().stop().destroy(); // ends the watcher thread
    }

    @Test
    public void aTopicOpensWhenItsFolderCannotBeMade() throws Exception {
        login("13800000001", "123456");
        // storage refuses the topic folder: a file stands where its parent folder goes
        new File("/mnt/sdcard/bigben").mkdirs();
        new FileOutputStream("/mnt/sdcard/bigben/ielts").close();
        CourseVideoActivity topic = openTopic(0);
        assertEquals("Tell me about hometown.", ((TextView) topic.findViewById(R.id.tv_english_subtitle)).getText().toString());
        shown.pause().stop().destroy();
    }

    @Test
    public void aNewPracticeDayStartsMoreThan24HoursAfterTheLastOne() throws Exception {
        // Backdates the last update by 24 hours and one minute; opening a topic then starts day 3,
        // resets today's count to 1, raises the total from 5 to 6 and moves `lastUpdateDay`
        // forward.
        long dayAndAMinuteAgo = System.currentTimeMillis() - 86400000L - 60000L;
        storePlan(dayAndAMinuteAgo);
        login("13800000001", "123456");
        CourseVideoActivity topic = openTopic(0);
        CourseTargetsEntitiy updated = DbUtils.create(topic).findAll(CourseTargetsEntitiy.class).get(0);
        assertEquals(3, updated.getPricticeDays());
        assertEquals(1, updated.getPricticeTimesToday());
        assertEquals(6, updated.getTopicTotalPricticeTimes());
        assertTrue(LongPrefs.getLong(topic, "lastUpdateDay") > dayAndAMinuteAgo);
    }

    /**
     * Returns true so it can sit inside the `||` of an `assertTrue`; if the file never gets
     * content, `waitFor` fails instead.
     */
    static boolean waitForFile(String path) {
        waitFor(() -> new File(path).length() > 0);
        return true;
    }

    @Test
    public void mockTestUploadsAnswersAndOpensTheOrder() throws Exception {
        login("13800000001", "123456");
        CourseVideoActivity topic = openTopic(2);
        File recorded = new File("/mnt/sdcard/bigben/ielts/files/video/1480000000013/recorded");
        for (int i = 0; i < 2; i++) {
            recordCurrent(topic);
            // the microphone is a device: write the file the recorder would have written
            FileOutputStream out = new FileOutputStream(new File(recorded, i + ".mp3"));
            out.write(("answer " + i).getBytes());
            out.close();
            click(topic, R.id.tick_circle);
        }
        // On the last question the finish label reads "提交" (submit).
        assertEquals("提交", ((TextView) topic.findViewById(R.id.tv_finish)).getText().toString());
        // The upload runs asynchronously, so the test waits for the order screen to be requested.
        waitFor(() -> {
            Intent next = shadowOf(topic).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(OrderActivity.class.getName());
        });
        Intent order = nextStarted(topic);
        long mockTestId = order.getLongExtra("mockTestId", 0);
        assertTrue(mockTestId > 0);
        // The mock test is ordered at 50, and its recordings are moved into a submit folder named
        // after the test id, numbered from 1, with the originals removed.
        assertEquals(50, order.getLongExtra("coursePrice", 0));
        assertTrue(new File("/mnt/sdcard/bigben/ielts/files/video/1480000000013/submit/" + mockTestId + "/1.mp3").exists());
        assertFalse(new File(recorded, "0.mp3").exists());

        // once paid, the server is told; the success dialog waits for its answer
        Intent paid = new Intent("com.pelvovex.pay.success").setPackage(topic.getPackageName());
        // While offline, the submission fails with a "mock test submission failed, please retry"
        // toast and no success dialog; sending the broadcast again once online succeeds.
        offline(() -> {
            topic.sendBroadcast(paid);
            waitForToast("模考提交失败，请重试");
        });
        assertFalse(submittedDialogShown());
        topic.sendBroadcast(paid);
        waitFor(PracticeTest::submittedDialogShown);
        shown.pause().stop().destroy();
    }

    static boolean submittedDialogShown() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Tolerates both a missing dialog and a dialog without the message view.
        View message = dialog == null ? null : dialog.findViewById(R.id.tv_display_name);
        return message != null && ((TextView) message).getText().toString().equals("提交成功");
    }

    @Test
    public void rankListShowsScoredSubmissionsBestFirst() {
        GeneralSpeakRankActivity rank = start(GeneralSpeakRankActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GeneralSpeakRankActivity.class).putExtra("videoId", 13L));
        waitFor(() -> count(rank, R.id.lv_general_speak_rank_list) == 2);
        View first = row(rank, R.id.lv_general_speak_rank_list, 0);
        // Scored submissions are ranked best first, with Tom at 7 points ahead of Lily.
        assertEquals("1", ((TextView) first.findViewById(R.id.rank_text)).getText().toString());
        assertEquals("Tom", ((TextView) first.findViewById(R.id.user_name_text)).getText().toString());
        assertEquals("7分", ((TextView) first.findViewById(R.id.user_score_text)).getText().toString());
        assertEquals("Lily", ((TextView) row(rank, R.id.lv_general_speak_rank_list, 1).findViewById(R.id.user_name_text)).getText().toString());
    }
}
