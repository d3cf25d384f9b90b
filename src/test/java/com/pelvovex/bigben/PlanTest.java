/*
 * Covers study plans. StudyPlanSettingActivity turns the chosen preparation time and target score
 * into practice targets. It saves them through the server and into the local xUtils database, then
 * finishes and opens StudyPlanProgressActivity. StudyPlanProgressActivity draws its labels and
 * progress bars from a CourseTargetsEntitiy passed in the intent. StudyPlanActivity reads the
 * stored plans when it starts, refuses to open a section that has no plan, and continues the
 * course from a plan's card.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.activity.StudyPlanActivity;
import com.pelvovex.bigben.activity.StudyPlanProgressActivity;
import com.pelvovex.bigben.activity.StudyPlanSettingActivity;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PlanTest extends AppTestBase {
    /**
     * Opens the settings screen for one course type, which decides which options the screen shows.
     */
    static Intent setting(String courseType) {
        return new Intent(RuntimeEnvironment.getApplication(), StudyPlanSettingActivity.class).putExtra("courseType", courseType);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void planSettingIsSavedByTheServerStoredAndShownAsProgress() throws Exception {
        login("13800000001", "123456");
        StudyPlanSettingActivity setting = start(StudyPlanSettingActivity.class, setting("IELTS_SPEAKING_PRACTICE_PREDICTION"));
        click(setting, R.id.timeFourToSixIcon);
        click(setting, R.id.scoreOneToTwoIcon);
        click(setting, R.id.saveSetting);
        // The setting activity finishes only after the save completes, so the database is read
        // after this wait.
        waitFor(setting::isFinishing);
        List<CourseTargetsEntitiy> stored = DbUtils.create(setting).findAll(CourseTargetsEntitiy.class);
        assertEquals(1, stored.size());
        // Choosing 4–6 months stores 240 total practices at 2 a day, and choosing the 1–2 score
        // option stores "1.5-2".
        assertEquals(240, stored.get(0).getRequiredPracticingTimes());
        assertEquals(2, stored.get(0).getRequiredPracticingPerDay());
        assertEquals("1.5-2", stored.get(0).getTargetScore());

        StudyPlanProgressActivity progress = start(StudyPlanProgressActivity.class, nextStarted(setting));
        // The progress screen adds units to the stored values: "分" to the score, "次" to the count
        // and "个月" to the months.
        assertEquals("1.5-2分", text(progress, R.id.target_score));
        assertEquals("240次", text(progress, R.id.required_times));
        assertEquals("4-6个月", text(progress, R.id.preparation_time));
        click(progress, R.id.edit_plan);
        Intent edit = nextStarted(progress);
        assertEquals(StudyPlanSettingActivity.class.getName(), edit.getComponent().getClassName());
        // Editing reopens the settings screen for the same course type.
        assertEquals("IELTS_SPEAKING_PRACTICE_PREDICTION", edit.getStringExtra("courseType"));
    }

    @Test
    public void speakingLevelsHaveNoTargetScore() throws Exception {
        login("13800000001", "123456");
        StudyPlanSettingActivity setting = start(StudyPlanSettingActivity.class, setting("GENERAL_ENGLISH_SPEAKING_LEVEL_2"));
        // Speaking-level courses hide the target-score choice and store "n/a" in its place.
        assertEquals(View.GONE, setting.findViewById(R.id.target_layout).getVisibility());
        click(setting, R.id.timeOneToThreeIcon);
        click(setting, R.id.saveSetting);
        waitFor(setting::isFinishing);
        CourseTargetsEntitiy stored = DbUtils.create(setting).findAll(CourseTargetsEntitiy.class).get(0);
        assertEquals("n/a", stored.getTargetScore());
        // For this course type, choosing 1–3 months stores 90 practices at 2 a day.
        assertEquals(90, stored.getRequiredPracticingTimes());
        assertEquals(2, stored.getRequiredPracticingPerDay());
    }

    @Test
    public void progressBarsUseTheTargetsAsMaxima() {
        CourseTargetsEntitiy target = new CourseTargetsEntitiy();
        target.setCourseType("IELTS_SPEAKING_PRACTICE_GENERAL");
        target.setPreparationTime("4-6");
        target.setTargetScore("2+");
        target.setRequiredPracticingTimes(360);
        target.setRequiredPracticingPerDay(3);
        target.setPricticeDays(120);
        target.setTopicTotalPricticeTimes(150);
        target.setPricticeTimesToday(2);
        StudyPlanProgressActivity progress = start(StudyPlanProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyPlanProgressActivity.class).putExtra("courseTarget", target));
        ProgressBar days = progress.findViewById(R.id.days_progress);
        ProgressBar topics = progress.findViewById(R.id.topic_times_progress);
        assertEquals(150, days.getMax());
        assertEquals(120, days.getProgress());
        // The topic bar's maximum is the required practice count (360), and its progress is the
        // total practised so far (150).
        assertEquals(360, topics.getMax());
        assertEquals(150, topics.getProgress());
        // The stored "2+" score is displayed as "2分以上".
        assertEquals("2分以上", text(progress, R.id.target_score));
    }

    @Test
    public void studyPlanSectionsOpenOnlyWithAPlanAndContinueStudyOpensTheCourse() throws Exception {
        StudyPlanActivity empty = start(StudyPlanActivity.class);
        click(empty, R.id.prediction_header);
        // With no plan stored, opening a section only shows a "you have not set a study plan"
        // toast.
        assertEquals("您还没有设定学习计划哦", ShadowToast.getTextOfLatestToast());
        // The progress tab shows the progress container and hides the plan container.
        click(empty, R.id.progress_tab);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.progress_container).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.study_plan_container).getVisibility());

        CourseTargetsEntitiy target = new CourseTargetsEntitiy();
        target.setCourseType("GENERAL_ENGLISH_SPEAKING_LEVEL_2");
        target.setPreparationTime("1-3");
        target.setTargetScore("n/a");
        target.setRequiredPracticingTimes(120);
        target.setRequiredPracticingPerDay(2);
        target.setPricticeDays(3);
        // The plan list is read when the activity starts, so a new activity is started after
        // saving the plan.
        DbUtils.create(empty).save(target);
        StudyPlanActivity plan = start(StudyPlanActivity.class);
        click(plan, R.id.generalEnglishSpeakingLevel2_header);
        assertEquals(View.VISIBLE, plan.findViewById(R.id.generalEnglishSpeakingLevel2_list).getVisibility());
        View card = row(plan, R.id.generalEnglishSpeakingLevel2_listView, 0);
        assertEquals("3天", ((TextView) card.findViewById(R.id.tv_fragment_course_studyplan_studyplan_practicetimeAll)).getText().toString());
        // The bar's maximum of 60 equals 120 required practices at 2 a day.
        assertEquals(60, ((ProgressBar) card.findViewById(R.id.pb_fragment_course_studyplan_studyplan_practicetimeAll)).getMax());

        card.findViewById(R.id.btn_fragment_course_studyplan_level_continue).performClick();
        // The course opens asynchronously, so the test waits for a started intent before reading
        // it.
        waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent course = nextStarted(plan);
        assertEquals(IELTSMockListActivity.class.getName(), course.getComponent().getClassName());
        IELTSMockListActivity list = start(IELTSMockListActivity.class, course);
        waitFor(() -> count(list, R.id.course_list) == 2);
        // Titles in the opened course list are numbered from 1.
        assertEquals("1.Shopping 1", ((TextView) row(list, R.id.course_list, 0).findViewById(R.id.tv_course_video_name)).getText().toString());
    }
}
