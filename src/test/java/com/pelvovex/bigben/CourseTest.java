/*
 * Exercises the course screens against the local server: the teacher list and a detail that
 * downloads its intro video, the category lists and the extras they pass on, the locked and
 * unlocked rows of a video list, the course tabs and saving a study plan. Lists fill
 * asynchronously, so each test waits for the expected row count before reading rows built by the
 * adapter.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.DailyOralPracticeCourseListActivity;
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.activity.IELTSCourseViewPagerActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.activity.MainActivity;
import com.pelvovex.bigben.activity.OrderActivity;
import com.pelvovex.bigben.activity.StudyPlanSettingActivity;
import com.pelvovex.bigben.activity.TeacherDetailActivity;
import com.pelvovex.bigben.activity.TeacherListActivity;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class CourseTest extends AppTestBase {
    /**
     * Reads a TextView of an adapter-built row as a plain string.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The detail screen starts from the intent the list recorded, downloads the teacher's video to
     * the sd card and hands the file to its VideoView.
     */
    @Test
    public void teacherListOpensADetailThatDownloadsAndPlaysTheIntroVideo() {
        TeacherListActivity teachers = start(TeacherListActivity.class);
        waitFor(() -> count(teachers, R.id.teacherList) == 2);
        assertEquals("Emma Brown", text(row(teachers, R.id.teacherList, 1), R.id.name_text));
        clickInRow(teachers, R.id.teacherList, 0, R.id.item_layout);
        Intent detailIntent = nextStarted(teachers);
        TeacherDetailActivity detail = start(TeacherDetailActivity.class, detailIntent);
        assertEquals("James Smith", ((TextView) detail.findViewById(R.id.teacherName)).getText().toString());
        assertEquals("United Kingdom", ((TextView) detail.findViewById(R.id.teacherNationality)).getText().toString());
        File video = new File("/mnt/sdcard/bigben/teachers/files/teacher/101.mp4");
        // Waits for both a non-empty downloaded file and a path set on the VideoView.
        waitFor(() -> video.length() > 0 && shadowOf((android.widget.VideoView) detail.findViewById(R.id.videoView)).getVideoPath() != null);
    }

    /**
     * Each category row shows how many of the server's courses it holds, and a tap passes the
     * category id in the selected extra; the third category opens the mock list.
     */
    @Test
    public void ieltsCategoriesCountTheServersCoursesAndOpenTheirLists() {
        IELTSCourseListActivity ielts = start(IELTSCourseListActivity.class);
        waitFor(() -> count(ielts, R.id.lv_ielts_course_toc) == 3);
        assertEquals("6", text(row(ielts, R.id.lv_ielts_course_toc, 0), R.id.tv_video_count));
        assertEquals("6", text(row(ielts, R.id.lv_ielts_course_toc, 1), R.id.tv_video_count));
        assertEquals("2", text(row(ielts, R.id.lv_ielts_course_toc, 2), R.id.tv_video_count));
        clickInRow(ielts, R.id.lv_ielts_course_toc, 2, R.id.rl_course_layout);
        Intent mock = nextStarted(ielts);
        assertEquals(IELTSMockListActivity.class.getName(), mock.getComponent().getClassName());
        assertEquals("cat3", mock.getStringExtra("selected"));
        clickInRow(ielts, R.id.lv_ielts_course_toc, 0, R.id.rl_course_layout);
        assertEquals("cat1", nextStarted(ielts).getStringExtra("selected"));

        // a scrolled list hands the first row's view back for the third row
        android.widget.ListView categories = ielts.findViewById(R.id.lv_ielts_course_toc);
        // Passing row 0's view as convertView checks that the adapter rebinds the click target to
        // row 2, not to the position the view was built for.
        android.view.View reused = categories.getAdapter().getView(2, row(ielts, R.id.lv_ielts_course_toc, 0), categories);
        reused.findViewById(R.id.rl_course_layout).performClick();
        assertEquals("cat3", nextStarted(ielts).getStringExtra("selected"));
    }

    @Test
    public void dailyOralLevelsCountTheirVideosAndOpenTheLevelList() {
        DailyOralPracticeCourseListActivity daily = start(DailyOralPracticeCourseListActivity.class);
        waitFor(() -> count(daily, R.id.lv_oral_practice_course_list) == 3);
        // The count label holds extra text, so only its digits are compared.
        assertEquals("2", text(row(daily, R.id.lv_oral_practice_course_list, 2),
                R.id.tv_fragment_course_dailyoralpractise_count).replaceAll("\\D", ""));
        clickInRow(daily, R.id.lv_oral_practice_course_list, 1, R.id.rl_fragment_course_dailyoralpractise);
        Intent level = nextStarted(daily);
        assertEquals("cat5", level.getStringExtra("selected"));
        // The level tap passes both the category id and its English name.
        assertEquals("GENERAL_ENGLISH_SPEAKING_LEVEL_2", level.getStringExtra("categoryNameEn"));
    }

    /**
     * When logged in, a tap on the locked second video opens the order screen with its price, and
     * a tap on the first opens the practice screen.
     */
    @Test
    public void videoListsShowLocksSwitchCoursesAndOpenOrderPlanOrPractice() {
        login("13800000001", "123456");
        CourseVideoListActivity list = (CourseVideoListActivity) PracticeTest.topicList(0);
        assertEquals("1.Hometown 1", text(row(list, R.id.video_list_view, 0), R.id.tv_course_video_name));

        clickInRow(list, R.id.video_list_view, 1, R.id.rl_course_video_layout);
        Intent order = nextStarted(list);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(30, order.getLongExtra("coursePrice", 0));

        clickInRow(list, R.id.video_list_view, 0, R.id.rl_course_video_layout);
        Intent practice = nextStarted(list);
        assertEquals(CourseVideoActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("cat1", practice.getStringExtra("selected"));

        // Switching to the second course reloads the list, so the test waits for its first row's
        // name to change.
        click(list, R.id.second_course_layout);
        waitFor(() -> text(row(list, R.id.video_list_view, 0), R.id.tv_course_video_name).equals("1.Work and study 1"));
        click(list, R.id.plan_button);
        assertEquals(StudyPlanSettingActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        // restored without the course map (the app was restarted on this screen)
        CourseVideoListActivity.courseMap = null;
        CourseVideoListActivity restored = start(CourseVideoListActivity.class, list.getIntent());
        click(restored, R.id.second_course_layout);
        // no courses to switch to: the tap changes nothing
        assertEquals(null, restored.findViewById(R.id.second_course_layout).getBackground());
    }

    /**
     * Tapping a tab highlights it with a background and clears the others; the settings intent
     * opens the plan screen, whose two choices are saved locally.
     */
    @Test
    public void courseTabsHighlightTheChosenTabAndSettingsOpenThePlan() throws Exception {
        IELTSCourseViewPagerActivity tabs = start(IELTSCourseViewPagerActivity.class);
        assertEquals(3, ((ViewPager) tabs.findViewById(R.id.vp_my_ielts_course)).getAdapter().getCount());
        click(tabs, R.id.ll_ielts_practice_tab3);
        assertTrue(tabs.findViewById(R.id.ll_ielts_practice_tab3).getBackground() != null);
        assertEquals(null, tabs.findViewById(R.id.ll_ielts_practice_tab1).getBackground());
        click(tabs, R.id.iv_settings);
        // Logs in after the settings tap recorded its intent and before the plan screen is created
        // from it.
        login("13800000001", "123456");
        StudyPlanSettingActivity setting = start(StudyPlanSettingActivity.class, nextStarted(tabs));
        click(setting, R.id.timeOneToThreeIcon);
        click(setting, R.id.scoreTwoPlusIcon);
        click(setting, R.id.saveSetting);
        waitFor(setting::isFinishing);
        // Reads the saved target back from the app's xUtils database, whose first row holds the
        // course type and chosen score.
        CourseTargetsEntitiy stored = DbUtils.create(setting).findAll(CourseTargetsEntitiy.class).get(0);
        assertEquals("IELTS_SPEAKING_PRACTICE_PREDICTION", stored.getCourseType());
        assertEquals("2+", stored.getTargetScore());
    }
}
