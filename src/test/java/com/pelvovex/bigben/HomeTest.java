package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.activity.MainActivity;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    @Test
    public void homeShowsPagersAndLoggedOutProfileOpensLogin() {
        MainActivity home = start(MainActivity.class);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.view_pager_flashcard)).getAdapter().getCount());
        assertEquals("点击登录/注册", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        click(home, R.id.profile_layout);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
