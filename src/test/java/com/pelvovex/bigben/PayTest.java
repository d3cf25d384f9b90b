/*
 * Tests ordering and paying. OrderActivity shows the total and an optional coin discount, then
 * passes the fee and the coins to PayActivity. PayActivity hands the payment to WeChat or Alipay,
 * whose answer is scripted with `PayTask.setAnswerForTest`. A successful Alipay answer deducts
 * coins, shows a success dialog with a rewarded share, unlocks the course and leaves the bought
 * mock test awaiting review. The feedback list tests delete an entry in edit mode and open a
 * scored entry's detail. The @After hook clears the scripted answer so that no test inherits a
 * success.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelvovex.bigben.activity.MockTestFeedBackDetailActivity;
import com.pelvovex.bigben.activity.MockTestFeedbackListActivity;
import com.pelvovex.bigben.activity.OrderActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.pay.PayActivity;
import com.pelvovex.bigben.util.UserStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class PayTest extends AppTestBase {
    @After
    public void unpaidAgain() {
        // With no scripted answer, Alipay reports the payment as cancelled, as
        // `billingStandInsAnswerUnpaid` shows.
        PayTask.setAnswerForTest(null);
    }

    /**
     * Builds an order for course 1 at `price` yuan; the screens print totals directly in yuan,
     * e.g. 30 becomes "¥30".
     */
    static Intent order(long price) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("courseId", 1L)
                .putExtra("coursePrice", price).putExtra("courseName", "IELTS_PREDICTION_PART1")
                .putExtra("courseNameCN", "雅思口语预测 Part 1");
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderDiscountsTheServersCoinRateAndPayOpens() {
        login("13800000001", "123456");
        OrderActivity order = start(OrderActivity.class, order(30));
        // The coin balance loads from the server asynchronously, so the test waits until the
        // screen shows the ¥30 total.
        waitFor(() -> text(order, R.id.total_yuan_text).equals("合计：¥30"));
        // User 1 may spend 6 coins, and each coin takes ¥1 off the price.
        assertEquals("可用6金币，可抵 ¥6", text(order, R.id.mycourse_price));
        click(order, R.id.coin_consider_toggle);
        // Turning the toggle on applies the discount: 30 − 6 = 24.
        assertEquals("合计：¥24", text(order, R.id.total_yuan_text));
        click(order, R.id.pay_btn);
        Intent pay = nextStarted(order);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The fee and the coins spent travel separately to the pay screen and add back up to the
        // price: 24 + 6 = 30.
        assertEquals(24, pay.getLongExtra("totalFee", 0));
        assertEquals(6, pay.getLongExtra("coins", 0));
    }

    @Test
    public void coinDiscountIsCappedByTheBalance() {
        login("13800000002", "654321");
        OrderActivity order = start(OrderActivity.class, order(50));
        // User 2 is offered only 5 coins on a ¥50 order, so the total becomes 50 − 5 = 45.
        waitFor(() -> text(order, R.id.mycourse_price).equals("可用5金币，可抵 ¥5"));
        click(order, R.id.coin_consider_toggle);
        assertEquals("合计：¥45", text(order, R.id.total_yuan_text));
    }

    @Test
    public void billingStandInsAnswerUnpaid() {
        login("13800000001", "123456");
        PayActivity pay = start(PayActivity.class, order(30).setClass(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("totalFee", 30L));
        click(pay, R.id.pay_wechat);
        // Tapping WeChat shows a "WeChat version too old" toast, and the screen stays as it is.
        assertEquals("您的微信版本过低，暂不支持微信支付", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.pay_alipay);
        waitForToast("您的支付已取消");
        // After a cancelled payment the pay screen stays open so the user can try again.
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void paidMockTestIsBoughtDeductsCoinsAndIsSubmittedForReview() throws Exception {
        login("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<MockTestFeedbackListActivity> list =
                org.robolectric.Robolectric.buildActivity(MockTestFeedbackListActivity.class).setup();
        MockTestFeedbackListActivity feedback = list.get();
        // Row 1 of the two feedback entries is unpaid; clicking it starts an order that carries
        // mockTestId 3.
        waitFor(() -> count(feedback, R.id.mock_test_feedback_listview) == 2);
        row(feedback, R.id.mock_test_feedback_listview, 1).performClick();
        Intent orderIntent = nextStarted(feedback);
        assertEquals(3, orderIntent.getLongExtra("mockTestId", 0));

        // The scripted result carries status 9000, which the app handles as a successful payment,
        // as the "支付成功" toast below confirms.
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={paid}");
        // The 30 price is split as a 26 fee plus 4 coins.
        PayActivity pay = start(PayActivity.class, orderIntent.setClass(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("courseName", "IELTS_PREDICTION_PART1").putExtra("totalFee", 26L).putExtra("coins", 4L));
        click(pay, R.id.pay_alipay);
        waitForToast("支付成功");
        // Spending the 4 coins leaves 16, so user 1 held 20 coins before paying.
        waitFor(() -> UserStore.loadUser(pay).getCoins() == 16);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.paysuccess_text) != null);
        android.app.Dialog paid = ShadowDialog.getLatestDialog();
        list.pause().resume(); // the pay screen has closed: the list is in front again
        List<Object> played = new java.util.ArrayList<>();
        // Turns an asset's file descriptor into a string built from its offset, so the source a
        // player received can be compared by value.
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> "file at " + offset);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        // Sharing from the success dialog and confirming the alert adds the share reward: 16 + 5 =
        // 21.
        paid.findViewById(R.id.paysuccess_share_btn).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> UserStore.loadUser(pay).getCoins() == 21);
        // the reward sound plays the asset's own bytes inside the package file
        long offset = pay.getAssets().openFd("reward_coin.mp3").getStartOffset();
        // Exactly one sound plays, and its source is the reward asset at its own offset inside the
        // package file.
        assertEquals(List.of(org.robolectric.shadows.util.DataSource.toDataSource("file at " + offset)), played);

        // A one-element array lets the anonymous callback hand its result back out to the test.
        final List<VideoDTO>[] videos = new List[1];
        // Asks the server for the course's videos with the user's token, to confirm independently
        // that the purchase unlocked entry 1.
        ApiService2.feedbackApi.getCourseInfo(UserStore.loadUser(pay).getToken(), "IELTS_PREDICTION_PART1",
                new JsonCallBack(new DefaultResultCallback<List<VideoDTO>>() {
                    @Override
                    public void onSuccess(Response<List<VideoDTO>> result) {
                        videos[0] = result.getResponse();
                    }
                }, new com.google.gson.reflect.TypeToken<Response<List<VideoDTO>>>() {}.getType()));
        waitFor(() -> videos[0] != null);
        assertTrue(videos[0].get(1).isUnlocked());

        MockTestFeedbackListActivity again = start(MockTestFeedbackListActivity.class);
        waitFor(() -> count(again, R.id.mock_test_feedback_listview) == 2);
        row(again, R.id.mock_test_feedback_listview, 1).performClick();
        MockTestFeedBackDetailActivity awaiting = start(MockTestFeedBackDetailActivity.class, nextStarted(again));
        // The bought mock test has no score yet, so it reads "N/A分" and shows the awaiting-review
        // marker.
        assertEquals("N/A分", text(awaiting, R.id.feedback_score));
        assertEquals(View.VISIBLE, awaiting.findViewById(R.id.feedback_review_status).getVisibility());
    }

    @Test
    public void feedbackListDeletesInEditModeAndOpensTheDetail() {
        login("13800000001", "123456");
        MockTestFeedbackListActivity feedback = start(MockTestFeedbackListActivity.class);
        waitFor(() -> count(feedback, R.id.mock_test_feedback_listview) == 2);
        click(feedback, R.id.btn_edit);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.fb_delete_bar).getVisibility());
        // In edit mode, the row's checkbox container selects the entry, and the delete bar then
        // removes every selected entry.
        row(feedback, R.id.mock_test_feedback_listview, 1).findViewById(R.id.cb_container).performClick();
        click(feedback, R.id.fb_delete_bar);
        waitFor(() -> count(feedback, R.id.mock_test_feedback_listview) == 1);
        // A freshly started list still shows one entry, so the deletion outlived the old adapter.
        MockTestFeedbackListActivity reloaded = start(MockTestFeedbackListActivity.class);
        waitFor(() -> count(reloaded, R.id.mock_test_feedback_listview) == 1);

        row(reloaded, R.id.mock_test_feedback_listview, 0).performClick();
        MockTestFeedBackDetailActivity detail = start(MockTestFeedBackDetailActivity.class, nextStarted(reloaded));
        // The remaining entry is scored 6, and the screen appends "分" to the score.
        assertEquals("6分", text(detail, R.id.feedback_score));
        assertEquals("Good fluency; work on pronunciation of long vowels.", text(detail, R.id.comment_feedback));
        assertEquals(View.GONE, detail.findViewById(R.id.feedback_review_status).getVisibility());
        // Opening the detail downloads that feedback's video to external storage; the wait ends
        // once the file has content.
        waitFor(() -> new File("/mnt/sdcard/bigben/ielts/files/video/1480000000013/13.mp4").length() > 0);
    }
}
