/*
 * Drives the home screen under Robolectric. When logged out, the profile area and the menu lead to
 * login. When logged in, the drawer menu, the settings entry, the three flashcards and the
 * auto-scrolling banner each open their own screen. Back first closes the drawer and then asks for
 * a second press before exiting. Each navigation check reads the intent that the preceding click
 * produced through `started`, so every assertion must directly follow its own click.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvovex.bigben.activity.DailyOralPracticeCourseListActivity;
import com.pelvovex.bigben.activity.DownloadListActivity;
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.activity.MainActivity;
import com.pelvovex.bigben.activity.SettingsActivity;
import com.pelvovex.bigben.activity.StudyPlanActivity;
import com.pelvovex.bigben.activity.TeacherListActivity;
import com.pelvovex.bigben.view.DragLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeTest extends AppTestBase {
    /**
     * Returns the class name of the activity that `home` asked to start next, taken from the base
     * class's `nextStarted` helper.
     */
    private static String started(MainActivity home) {
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void loggedOutHomeOpensLoginFromProfileAndMenu() {
        MainActivity home = start(MainActivity.class);
        assertEquals("点击登录/注册", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        click(home, R.id.profile_layout);
        assertEquals(LoginActivity.class.getName(), started(home));
        ListView menu = home.findViewById(R.id.menu_list);
        // Menu position 1 also goes to login while nobody is signed in, just like the profile tap
        // above.
        menu.performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void homeDrawerFlashcardsBannerAndBack() {
        login("13800000001", "123456");
        MainActivity home = start(MainActivity.class);
        DragLayout drawer = home.findViewById(R.id.dl);
        click(home, R.id.menu_button);
        assertEquals(DragLayout.Status.Open, drawer.getStatus());
        ListView menu = home.findViewById(R.id.menu_list);
        // A signed-in user's menu holds three entries; position 0 opens the study plan and
        // position 1 opens downloads.
        assertEquals(3, menu.getAdapter().getCount());
        menu.performItemClick(null, 0, 0);
        assertEquals(StudyPlanActivity.class.getName(), started(home));
        menu.performItemClick(null, 1, 1);
        assertEquals(DownloadListActivity.class.getName(), started(home));
        click(home, R.id.settings_layout);
        assertEquals(SettingsActivity.class.getName(), started(home));
        // With the drawer open, back only closes it and does not leave the screen.
        home.onBackPressed();
        assertEquals(DragLayout.Status.Close, drawer.getStatus());

        ViewPager cards = home.findViewById(R.id.view_pager_flashcard);
        assertEquals(3, cards.getAdapter().getCount());
        cards.getChildAt(0).performClick();
        assertEquals(TeacherListActivity.class.getName(), started(home));
        cards.getChildAt(1).performClick();
        assertEquals(IELTSCourseListActivity.class.getName(), started(home));
        // A ViewPager keeps only the pages next to the current item as children, so the third card
        // exists only after moving to item 1 and letting the looper lay it out.
        cards.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        cards.getChildAt(2).performClick();
        assertEquals(DailyOralPracticeCourseListActivity.class.getName(), started(home));

        ViewPager banner = home.findViewById(R.id.view_pager_banner);
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.banner_dots)).getChildCount());
        // About 4.1 s of looper time is enough for the banner to advance exactly one page, from 0
        // to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, banner.getCurrentItem());

        // With the drawer already closed, back shows the "press again to exit" toast instead of
        // finishing.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }
}
