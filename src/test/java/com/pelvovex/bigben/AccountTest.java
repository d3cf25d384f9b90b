/*
 * Drives the account screens end to end on Robolectric against the local server that AppTestBase
 * starts: registration, login, password reset and change, phone binding, profile editing, settings
 * actions, the update check and feedback. Each test starts real activities, types into their
 * fields and clicks. It then reads the latest toast at once for checks made on the device, or
 * waits for a toast or state when a server reply is needed. Verification codes are read from each
 * screen's verifyCode field, and login state is read back through UserStore.
 */
package com.pelvovex.bigben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pelvovex.bigben.activity.BindPhoneNumberActivity;
import com.pelvovex.bigben.activity.ChangePasswordActivity;
import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.activity.MainActivity;
import com.pelvovex.bigben.activity.ProfileActivity;
import com.pelvovex.bigben.activity.RegisterActivity;
import com.pelvovex.bigben.activity.ResetPasswordActivity;
import com.pelvovex.bigben.activity.SettingsAboutBigbenActivity;
import com.pelvovex.bigben.activity.SettingsActivity;
import com.pelvovex.bigben.activity.SettingsFeedbackActivity;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.UserStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class AccountTest extends AppTestBase {
    /**
     * Fills the phone field, taps send and waits for the sent toast, so the screen's code is set
     * before the caller reads it by reflection.
     */
    private static void sendCode(android.app.Activity screen, int phoneId, String phone, int buttonId, String sentToast) {
        type(screen, phoneId, phone);
        click(screen, buttonId);
        waitForToast(sentToast);
    }

    /**
     * Taps the positive button of the newest alert, then idles the main looper so that work posted
     * by the click runs before the next assertion.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Empty and short numbers are rejected on the device before any request, and a code only
     * passes with the number it was sent to. A second registration with a number the server
     * already holds is refused.
     */
    @Test
    public void registerChecksInputAndTheServerRefusesATakenMobile() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.btn_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_phone_edit_text, "12345");
        click(register, R.id.btn_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        sendCode(register, R.id.reg_phone_edit_text, "13900000009", R.id.btn_send_code, "验证码已发送");
        // Reads the screen's private verifyCode field so the test can type the right code and
        // derive a wrong one.
        String code = ReflectionHelpers.getField(register, "verifyCode");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_code_edit_text, code);
        type(register, R.id.reg_password_edit_text, "12345");
        click(register, R.id.btn_register);
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_password_edit_text, "secret1");
        // Always picks a different code: if the real one is 0000 it types 1111, otherwise it types
        // 0000.
        type(register, R.id.reg_code_edit_text, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.btn_register);
        assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_code_edit_text, code);
        // the code was sent to another number
        type(register, R.id.reg_phone_edit_text, "13900000008");
        click(register, R.id.btn_register);
        assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_phone_edit_text, "13900000009");
        click(register, R.id.btn_register);
        // Registration goes to the server, so the test idles until the screen finishes instead of
        // reading the toast at once.
        waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        // A fresh screen with a number the server already has; the same code flow now has to end
        // in the already-registered failure toast.
        RegisterActivity again = start(RegisterActivity.class);
        sendCode(again, R.id.reg_phone_edit_text, "13800000001", R.id.btn_send_code, "验证码已发送");
        type(again, R.id.reg_code_edit_text, ReflectionHelpers.getField(again, "verifyCode"));
        type(again, R.id.reg_password_edit_text, "secret1");
        click(again, R.id.btn_register);
        waitForToast("注册失败，该手机号已被注册");
    }

    /**
     * A wrong password gives the failure toast and leaves no user in UserStore; the right one lets
     * the home screen show the stored user's name and 20 coins.
     */
    @Test
    public void loginRefusesEmptyAndWrongInputThenHomeShowsTheUser() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_button);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_mobile_input, "13800000001");
        type(login, R.id.login_password_input, "wrong-password");
        click(login, R.id.login_button);
        waitForToast("手机号码或密码不正确");
        assertNull(UserStore.loadUser(login));

        login("13800000001", "123456");
        MainActivity home = start(MainActivity.class);
        assertEquals("Lily", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("20", ((TextView) home.findViewById(R.id.user_coin_count)).getText().toString());
    }

    /**
     * The reset code is tied to the number it was sent to: changing the number before submitting
     * is refused, while restoring it lets the new password log in as that account.
     */
    @Test
    public void resetPasswordLetsTheNewPasswordLogIn() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        click(reset, R.id.btn_reset);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        sendCode(reset, R.id.reset_phone_edit_text, "13800000002", R.id.btn_send_code, "验证码已发送到您的手机");
        type(reset, R.id.reset_password_code_edit_text, ReflectionHelpers.getField(reset, "verifyCode"));
        type(reset, R.id.reset_password_edit_text, "brandnew");
        // the code was sent to Tom's number, not to Lily's
        type(reset, R.id.reset_phone_edit_text, "13800000001");
        click(reset, R.id.btn_reset);
        assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_phone_edit_text, "13800000002");
        click(reset, R.id.btn_reset);
        waitForToast("重置密码成功");
        login("13800000002", "brandnew");
        assertEquals("Tom", UserStore.loadUser(reset).getDisplayName());
    }

    /**
     * A mismatched confirmation is refused on the device and a wrong old password fails on the
     * server; with both right, the change succeeds.
     */
    @Test
    public void changePasswordChecksConfirmationAndTheOldPassword() {
        login("13800000001", "123456");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.old_password_input, "123456");
        type(change, R.id.new_password_input, "abcdef");
        type(change, R.id.confirm_password_input, "abcdeg");
        click(change, R.id.submit_button);
        assertEquals("新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());
        // The confirmation is corrected in the same step, so the next failure can only come from
        // the old password.
        type(change, R.id.old_password_input, "not-mine");
        type(change, R.id.confirm_password_input, "abcdef");
        click(change, R.id.submit_button);
        waitForToast("修改密码失败");
        type(change, R.id.old_password_input, "123456");
        click(change, R.id.submit_button);
        waitForToast("修改密码成功");
        login("13800000001", "abcdef");
    }

    /**
     * Shows the stored mobile, rejects a wrong code and binds a new number on the server. It then
     * checks that a rejected token sends the user to the login screen.
     */
    @Test
    public void bindPhoneChecksTheCodeAndTheServerStoresTheMobile() {
        login("13800000001", "123456");
        com.pelvovex.bigben.activity.SettingsAccoutSecurityActivity security =
                start(com.pelvovex.bigben.activity.SettingsAccoutSecurityActivity.class);
        assertEquals("13800000001", ((TextView) security.findViewById(R.id.mobile_view)).getText().toString());
        click(security, R.id.btn_bind_phone);
        // The settings screen only records the intent it started, and the bind screen is built
        // from that intent.
        BindPhoneNumberActivity bind = start(BindPhoneNumberActivity.class, nextStarted(security));
        sendCode(bind, R.id.phone_input, "13700000007", R.id.send_code_button, "验证码已发送到您的手机");
        String code = ReflectionHelpers.getField(bind, "verifyCode");
        // Appending a digit guarantees a code that differs from the one sent.
        type(bind, R.id.code_input, code + "1");
        click(bind, R.id.confirm_button);
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.code_input, code);
        click(bind, R.id.confirm_button);
        waitForToast("绑定成功");
        login("13700000007", "123456");

        // Overwrites the stored token with a value the server is expected to reject, to drive the
        // expired-session path.
        AppUserDTO stale = UserStore.loadUser(bind);
        stale.setToken("expired");
        UserStore.saveUser(bind, stale);
        BindPhoneNumberActivity again = start(BindPhoneNumberActivity.class);
        // Sets the code and the number it was sent to directly, skipping the send step, so the
        // submit reaches the server with the stale token.
        ReflectionHelpers.setField(again, "verifyCode", "1234");
        ReflectionHelpers.setField(again, "verifyMobile", "13700000008");
        type(again, R.id.phone_input, "13700000008");
        type(again, R.id.code_input, "1234");
        click(again, R.id.confirm_button);
        // Waits until the screen has asked to start LoginActivity, the expected reaction to the
        // rejected token.
        waitFor(() -> {
            Intent next = shadowOf(again).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /**
     * Native graphics mode makes bitmaps really encode and decode, so the picked PNG's 40px width
     * survives for the avatar check.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editProfileSavesNicknameGenderAndPickedAvatar() throws Exception {
        login("13800000001", "123456");
        ProfileActivity profile = start(ProfileActivity.class);
        type(profile, R.id.nickname_edit_text, "Lily Chen");
        click(profile, R.id.gender_row);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_option_1).performClick();
        assertEquals("男", ((TextView) profile.findViewById(R.id.gender_view)).getText().toString());

        click(profile, R.id.avatar_row);
        // Confirms the avatar dialog; the test then expects a gallery pick request for a result.
        confirmLatestDialog();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Writes a real 40x30 PNG to the cache directory so the gallery result can point at a
        // readable file.
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(40, ((android.widget.ImageView) profile.findViewById(R.id.avatar_img)).getDrawable().getIntrinsicWidth());
        // After the pick, the screen asks for a crop, and the crop result carries its bitmap in
        // the data extra.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(profile).receiveResult(crop, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));

        click(profile, R.id.btn_save);
        waitFor(profile::isFinishing);
        AppUserDTO saved = UserStore.loadUser(profile);
        assertEquals("Lily Chen", saved.getDisplayName());
        assertEquals("男", saved.getGender());
        assertTrue(saved.getDisplayPicture().endsWith(".png"));
    }

    /**
     * Clears the cache, earns coins by sharing and logs out, each through a confirmation dialog.
     */
    @Test
    public void settingsClearCacheShareForCoinsAndLogOut() {
        login("13800000001", "123456");
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.settings_cache_layout);
        confirmLatestDialog();
        // Advances the looper clock by two seconds so that delayed work from the cache clearing
        // runs before the size label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("(0.0MB)", ((TextView) settings.findViewById(R.id.settings_cache_size)).getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.settings_share_layout);
        confirmLatestDialog();
        // Waits for the stored coin count to go from the seeded 20 to 25 after the share reward.
        waitFor(() -> UserStore.loadUser(settings).getCoins() == 25);
        login("13800000001", "123456");
        assertEquals(25, UserStore.loadUser(settings).getCoins());

        SettingsActivity again = start(SettingsActivity.class);
        click(again, R.id.logout_button);
        confirmLatestDialog();
        // Logout is expected to clear the stored user and close the screen without waiting for any
        // server reply.
        assertNull(UserStore.loadUser(again));
        assertTrue(again.isFinishing());
    }

    /**
     * The server reports a version newer than the manifest's, so the update toast is expected.
     */
    @Test
    public void aboutComparesTheServerVersionWithTheManifest() {
        SettingsAboutBigbenActivity about = start(SettingsAboutBigbenActivity.class);
        click(about, R.id.check_update_row);
        waitForToast("有新版本哦，请到应用市场更新");
    }

    /**
     * Empty content and a missing login are both refused on the device; after logging in, the same
     * still-open screen submits without retyping.
     */
    @Test
    public void feedbackNeedsContentAndALoginThenTheServerStoresIt() {
        SettingsFeedbackActivity feedback = start(SettingsFeedbackActivity.class);
        click(feedback, R.id.settings_feedback_submit_button);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.settings_feedback_input, "More topics please");
        type(feedback, R.id.settings_feedback_contact_info_input, "lily@example.com");
        click(feedback, R.id.settings_feedback_submit_button);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // back from logging in, the same screen sends it
        login("13800000001", "123456");
        // Clicks again on the screen created before login, so the login has to be read at submit
        // time.
        click(feedback, R.id.settings_feedback_submit_button);
        waitForToast("谢谢您的反馈");
    }
}
