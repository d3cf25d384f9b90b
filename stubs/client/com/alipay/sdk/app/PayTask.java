/*
 * Stand-in for the Alipay SDK's PayTask (billing, a service that can't be had here): every payment
 * answers cancelled (resultStatus 6001) unless a test sets another answer itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static String answer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payments give (null restores cancelled). */
    public static void setAnswerForTest(String result) {
        answer = result == null ? CANCELLED : result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
