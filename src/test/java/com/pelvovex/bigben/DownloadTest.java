/*
 * Checks the downloads screen and video playback using files and rows the test creates itself:
 * empty video files on the sd card, registered as VideoEntity rows whose category decides which
 * tab lists them. It also checks that a download broken by a dead connection leaves no row, and
 * that a bad file shows the error toast.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lidroid.xutils.DbUtils;
import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.activity.DownloadListActivity;
import com.pelvovex.bigben.activity.VideoPlayActivity;
import com.pelvovex.bigben.entity.VideoEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class DownloadTest extends AppTestBase {
    /**
     * Creates an empty .mp4 file and a VideoEntity row pointing to it, so list screens see a
     * download without any network.
     */
    static File saveVideo(String name, String category) throws Exception {
        File file = new File("/mnt/sdcard/bigben/ielts/files/video/1/" + name + ".mp4");
        file.getParentFile().mkdirs();
        // Opening and closing the stream leaves a zero-byte file, which is enough for existence
        // checks.
        new FileOutputStream(file).close();
        DbUtils.create(RuntimeEnvironment.getApplication()).save(
                new VideoEntity("1", name, file.getName(), file.getPath(), category, "/files/icon/1.png"));
        return file;
    }

    /**
     * With no rows the empty view shows; with one video per category, each tab lists one, and edit
     * mode lets a ticked row be deleted.
     */
    @Test
    public void downloadsListByTabDeleteInEditModeAndPlay() throws Exception {
        DownloadListActivity none = start(DownloadListActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_list_empty).getVisibility());

        File first = saveVideo("Hometown 1", "IELTS_SPEAKING_PRACTICE_PREDICTION");
        saveVideo("Greetings 1", "GENERAL_ENGLISH_SPEAKING");
        DownloadListActivity downloads = start(DownloadListActivity.class);
        // The first tab shows only the IELTS-category video, so one row out of the two saved.
        assertEquals(1, count(downloads, R.id.lv_downloaded_videos));
        click(downloads, R.id.ll_downloaded_daily_oral);
        assertEquals("Greetings 1", ((TextView) row(downloads, R.id.lv_downloaded_videos, 0)
                .findViewById(R.id.tv_fragment_downloaded_video_element_title)).getText().toString());
        click(downloads, R.id.ll_downloaded_ielts);

        // Tapping the row starts the player with the file's path in the videoPath extra.
        row(downloads, R.id.lv_downloaded_videos, 0).performClick();
        Intent play = nextStarted(downloads);
        assertEquals(first.getPath(), play.getStringExtra("videoPath"));

        click(downloads, R.id.tv_download_del_edit);
        assertEquals("取消", ((TextView) downloads.findViewById(R.id.tv_download_del_edit)).getText().toString());
        row(downloads, R.id.lv_downloaded_videos, 0).findViewById(R.id.cb_container).performClick();
        // The bottom bar deletes the ticked video's file and row, while the other category's row
        // stays.
        click(downloads, R.id.rl_downloaded_course_bottom);
        assertFalse(first.exists());
        assertEquals(0, count(downloads, R.id.lv_downloaded_videos));
        assertEquals(1, DbUtils.create(downloads).findAll(VideoEntity.class).size());
    }

    /**
     * The empty view shown for the first, empty tab must hide once a tab with videos is chosen.
     */
    @Test
    public void aTabWithVideosShowsThemAfterAnEmptyTab() throws Exception {
        saveVideo("Greetings 1", "GENERAL_ENGLISH_SPEAKING");
        DownloadListActivity downloads = start(DownloadListActivity.class);
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.ll_list_empty).getVisibility());
        click(downloads, R.id.ll_downloaded_daily_oral);
        assertEquals(View.GONE, downloads.findViewById(R.id.ll_list_empty).getVisibility());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.lv_downloaded_videos).getVisibility());
    }

    /**
     * The practice screen starts while the server is down, so its download fails and no
     * VideoEntity row may remain.
     */
    @Test
    public void aFailedDownloadIsNotListed() throws Exception {
        login("13800000001", "123456");
        android.app.Activity list = PracticeTest.topicList(0);
        clickInRow(list, R.id.video_list_view, 0, R.id.rl_course_video_layout);
        offline(() -> {
            start(CourseVideoActivity.class, nextStarted(list));
            // the download's dialog closes once the connection has failed
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertTrue(DbUtils.create(list).findAll(VideoEntity.class).isEmpty());
    }

    /**
     * The empty file reaches the VideoView; the test fires the error callback itself and expects
     * the failure toast, then expects the back button to finish the screen.
     */
    @Test
    public void playingAVideoShowsTheErrorToastForABadFile() throws Exception {
        File file = saveVideo("Hometown 1", "IELTS_SPEAKING_PRACTICE_PREDICTION");
        VideoPlayActivity player = start(VideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoPath", file.getPath()));
        VideoView video = player.findViewById(R.id.exam_teacher_video);
        assertEquals(file.getPath(), shadowOf(video).getVideoPath());
        // the device's decoder reports the empty file as broken
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals("视频不存在或已损坏导致播放失败", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.backButton).performClick();
        assertTrue(player.isFinishing());
    }
}
