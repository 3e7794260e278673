/*
 * Drives the profile screens under Robolectric against BackendServer: password and pay-password
 * changes, binding and unbinding a phone or mail, the nickname, real-name authentication and the
 * profile page that links them. Each test seeds a session with logIn, opens a screen with string
 * extras, types into its fields and clicks. It then waits for the toast, layout or started
 * activity that the screen produces, and often checks the server or local database afterwards.
 * setUp resets the server first, so every test starts from the same accounts, passwords, codes and
 * bindings.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.ui.activity.AuthenticationActivity;
import com.dradaro.intermodal.ui.activity.BindMailActivity;
import com.dradaro.intermodal.ui.activity.BindPhoneActivity;
import com.dradaro.intermodal.ui.activity.ChangePasswordActivity;
import com.dradaro.intermodal.ui.activity.ChangePayPasswordActivity;
import com.dradaro.intermodal.ui.activity.SettingNickname;
import com.dradaro.intermodal.ui.activity.UnBindMailActivity;
import com.dradaro.intermodal.ui.activity.UnBindPhoneActivity;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;
import com.jyn.vcview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * 个人中心及其修改页面：密码、交易密码、绑定/解绑手机和邮箱、昵称、实名认证
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Needed because tests change server state: changePasswordStoresTheNewToken leaves test001
        // with password abc123, and without a reset a later logIn("test001", "123456") would get
        // no valid token.
        TestSupport.resetServer();
    }

    /**
     * Stores a DBUser whose token comes from BackendServer.login, so the activities find a session
     * in the local database. The id is taken from the caller and not checked against the server.
     * The token is returned so a test can compare it after a change.
     */
    private static String logIn(String account, String password, String id) {
        DBUser u = new DBUser();
        u.token = BackendServer.login(account, password);
        u.id = id;
        u.account = account;
        SQLiteDbHelper.addUser(u);
        return u.token;
    }

    /**
     * Extras are read as key/value pairs, two at a time; an odd count throws on the last key. For
     * example, open(X, "user_phone", "13800000000") puts one string extra. setup() drives the
     * activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * setText fires the field's text watchers, so button enablement reacts without key events, as
     * the disabled next buttons show.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets ButterKnife's debouncer re-enable clicks. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text also passes;
        // unbind resets ShadowToast before waiting for its send toast.
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitVisible(Activity a, int id) {
        TestSupport.await(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static void typeCode(Activity a, String code) {
        // Assumes the code view's children are EditTexts in input order, one per character: for
        // "123456", child 0 gets "1" and child 5 gets "6".
        VerificationCodeView view = a.findViewById(R.id.verificationCodeView);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the activity
        // started after it, or null.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void changePasswordStoresTheNewToken() {
        String oldToken = logIn("test001", "123456", "1");
        // The profile is opened first so the test can check that a successful change also finishes
        // it.
        UserInfoActivity profile = open(UserInfoActivity.class);
        ChangePasswordActivity a = open(ChangePasswordActivity.class);
        type(a, R.id.edt_old_password, "123456");
        type(a, R.id.edt_new_password, "abc123");
        type(a, R.id.edt_again_password, "abc123");
        click(a, R.id.btn_ok);
        awaitToast("密码重置成功");
        assertTrue(a.isFinishing());
        assertTrue(profile.isFinishing());
        // The stored user keeps its id and account but has a fresh token; the new password then
        // logs in on the server.
        DBUser user = SQLiteDbHelper.getUser();
        assertNotEquals(oldToken, user.token);
        assertEquals("1", user.id);
        assertEquals("test001", user.account);
        assertNotNull(BackendServer.login("test001", "abc123"));
    }

    @Test
    public void changePasswordChecks() {
        logIn("test001", "123456", "1");
        ChangePasswordActivity a = open(ChangePasswordActivity.class);
        // OK stays disabled until the fields are filled.
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        // A five-character old password fails the 6-15 length rule. The toast is read without
        // waiting, unlike the server's reply at the end.
        type(a, R.id.edt_old_password, "12345");
        type(a, R.id.edt_new_password, "abc123");
        type(a, R.id.edt_again_password, "abc123");
        click(a, R.id.btn_ok);
        assertEquals("密码由6-15位字母数字组合", ShadowToast.getTextOfLatestToast());
        // "654321" passes the length rule, but the repeat differs, so the mismatch toast shows
        // before any check of the old password.
        type(a, R.id.edt_old_password, "654321");
        type(a, R.id.edt_again_password, "abc124");
        click(a, R.id.btn_ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_again_password, "abc123");
        // With the fields consistent, the wrong old password is rejected by the server and the
        // screen stays open.
        click(a, R.id.btn_ok);
        awaitToast("原密码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void payPassword() {
        logIn("test001", "123456", "1");
        // The user_phone extra prefills the phone field, and the code is sent to that number.
        ChangePayPasswordActivity a = open(ChangePayPasswordActivity.class, "user_phone", "13800000000");
        assertEquals("13800000000", ((EditText) a.findViewById(R.id.edt_phone)).getText().toString());
        click(a, R.id.btn_verification);
        awaitToast("发送成功");
        // lastCode reads the last code the server issued for that number.
        type(a, R.id.edt_verification, BackendServer.lastCode("13800000000"));
        type(a, R.id.edt_old_password, "123456");
        // A five-character pay password fails locally before the login password is checked.
        type(a, R.id.edt_pay_password, "12345");
        click(a, R.id.btn_ok);
        assertEquals("支付密码为6-15位字母或数字组合", ShadowToast.getTextOfLatestToast());
        // The pay password "888888" is valid, so the wrong login password "111111" is what the
        // server reports.
        type(a, R.id.edt_old_password, "111111");
        type(a, R.id.edt_pay_password, "888888");
        click(a, R.id.btn_ok);
        awaitToast("登录密码错误");
        // The pay password is still "888888" from the previous attempt; only the login password
        // changes, and success finishes the screen.
        type(a, R.id.edt_old_password, "123456");
        click(a, R.id.btn_ok);
        awaitToast("绑定成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void bindPhoneInThreeSteps() {
        logIn("test002", "654321", "2");
        BindPhoneActivity a = open(BindPhoneActivity.class);
        // Ten digits keep the next button disabled; the eleven-digit number on the following line
        // enables it.
        type(a, R.id.edt_1_phone, "1390000000");
        assertFalse(a.findViewById(R.id.btn_1_next).isEnabled());
        type(a, R.id.edt_1_phone, "13900000001");
        click(a, R.id.btn_1_next);
        awaitVisible(a, R.id.layout_2);
        // The number is masked to its first three and last four digits: 13900000001 becomes
        // 139****0001.
        assertEquals("验证码发送至：139****0001", ((TextView) a.findViewById(R.id.tv_2_phone)).getText().toString());
        String code = BackendServer.lastCode("13900000001");
        // Picks a code that surely differs from the real one: "222222" if the real code is
        // "111111", otherwise "111111".
        typeCode(a, code.equals("111111") ? "222222" : "111111");
        click(a, R.id.btn_2_next);
        awaitToast("验证码错误");
        // Typing the real code over the same boxes enables the second next button.
        typeCode(a, code);
        assertTrue(a.findViewById(R.id.btn_2_next).isEnabled());
        click(a, R.id.btn_2_next);
        awaitVisible(a, R.id.layout_3);
        assertEquals("绑定成功", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        click(a, R.id.btn_3_next);
        assertTrue(a.isFinishing());
    }

    /** Step 1 sends the code; after going back to step 1, "下一步" sends again; the code unbinds. */
    private static void unbind(Activity a, String target, Class<?> next) {
        // The first click sends a code and shows step two; back hides it again.
        click(a, R.id.btn_1_next);
        awaitVisible(a, R.id.layout_2);
        click(a, R.id.btn_back);
        assertEquals(View.GONE, a.findViewById(R.id.layout_2).getVisibility());
        // Clears the toast from the first send, so the wait below proves that the second click
        // sent again.
        ShadowToast.reset();
        click(a, R.id.btn_1_next);
        awaitToast("验证码发放成功，请注意查收");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_2).getVisibility());
        // Uses the code from the second send, the last one issued for the target.
        typeCode(a, BackendServer.lastCode(target));
        click(a, R.id.btn_2_next);
        // On success the screen finishes and starts the given bind screen for a new phone or mail.
        TestSupport.await(a::isFinishing);
        assertEquals(next.getName(), started(a));
    }

    @Test
    public void unbindPhoneThenBindANewOne() {
        logIn("test001", "123456", "1");
        UnBindPhoneActivity a = open(UnBindPhoneActivity.class, "bind_phone", "13800000000");
        // test001's bound phone 13800000000 arrives as an extra and is shown masked as
        // 138****0000.
        assertEquals("您绑定的手机号：138****0000", ((TextView) a.findViewById(R.id.tv_1_phone)).getText().toString());
        unbind(a, "13800000000", BindPhoneActivity.class);
    }

    @Test
    public void unbindMailThenBindANewOne() {
        logIn("test001", "123456", "1");
        UnBindMailActivity a = open(UnBindMailActivity.class, "bind_mail", "test001@example.com");
        // The mail's local part keeps its first and last character: test001 is shown as t****1.
        assertEquals("您绑定的邮箱：t****1@example.com", ((TextView) a.findViewById(R.id.tv_1_mail)).getText().toString());
        unbind(a, "test001@example.com", BindMailActivity.class);
    }

    @Test
    public void bindMail() {
        logIn("test002", "654321", "2");
        BindMailActivity a = open(BindMailActivity.class);
        // An address with no dot after @ keeps next disabled.
        type(a, R.id.edt_1_mail, "test002@example");
        assertFalse(a.findViewById(R.id.btn_1_next).isEnabled());
        // test001 already owns this address, so the server refuses to bind it to test002.
        type(a, R.id.edt_1_mail, "test001@example.com");
        click(a, R.id.btn_1_next);
        awaitToast("该邮箱已被绑定");
        type(a, R.id.edt_1_mail, "test002@example.com");
        click(a, R.id.btn_1_next);
        awaitVisible(a, R.id.layout_2);
        typeCode(a, BackendServer.lastCode("test002@example.com"));
        click(a, R.id.btn_2_next);
        awaitVisible(a, R.id.layout_3);
        assertEquals("绑定成功", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void nickname() {
        logIn("test001", "123456", "1");
        // OK with the unchanged nickname finishes without a toast, which suggests no request is
        // made.
        SettingNickname same = open(SettingNickname.class, "nickname", "测试玩家");
        click(same, R.id.btn_ok);
        assertTrue(same.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        SettingNickname a = open(SettingNickname.class, "nickname", "测试玩家");
        type(a, R.id.edt_nickname, "新昵称");
        click(a, R.id.btn_ok);
        awaitToast("修改成功");
        assertTrue(a.isFinishing());
        // A profile opened afterwards loads the new nickname, showing that it was saved.
        UserInfoActivity profile = open(UserInfoActivity.class);
        TestSupport.await(() -> "新昵称".equals(((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    @Test
    public void profileShowsTheUserAndOpensTheScreensForBoundAccounts() {
        logIn("test001", "123456", "1");
        UserInfoActivity a = open(UserInfoActivity.class);
        // Waits on the account because the profile fills its fields after loading; the others are
        // read once it appears.
        TestSupport.await(() -> "test001".equals(((TextView) a.findViewById(R.id.tv_account)).getText().toString()));
        assertEquals("测试玩家", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("138****0000", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("t****1@example.com", ((TextView) a.findViewById(R.id.tv_mail)).getText().toString());
        assertEquals("未认证", ((TextView) a.findViewById(R.id.tv_authentication)).getText().toString());

        click(a, R.id.btn_nickname);
        // Reads the intent directly where its extras matter: each button passes the current
        // nickname, phone or mail to the screen it opens.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingNickname.class.getName(), intent.getComponent().getClassName());
        assertEquals("测试玩家", intent.getStringExtra("nickname"));
        click(a, R.id.btn_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), started(a));
        click(a, R.id.btn_pay_password);
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangePayPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000000", intent.getStringExtra("user_phone"));
        click(a, R.id.btn_phone);
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(UnBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000000", intent.getStringExtra("bind_phone"));
        click(a, R.id.btn_mail);
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(UnBindMailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("test001@example.com", intent.getStringExtra("bind_mail"));
        click(a, R.id.btn_authentication);
        assertEquals(AuthenticationActivity.class.getName(), started(a));
    }

    @Test
    public void profileOpensTheBindScreensForUnboundAccounts() {
        // test002 has no phone or mail, so the same buttons open the bind screens instead of the
        // unbind ones.
        logIn("test002", "654321", "2");
        UserInfoActivity a = open(UserInfoActivity.class);
        TestSupport.await(() -> "未绑定".equals(((TextView) a.findViewById(R.id.tv_phone)).getText().toString()));
        assertEquals("未绑定", ((TextView) a.findViewById(R.id.tv_mail)).getText().toString());
        click(a, R.id.btn_phone);
        assertEquals(BindPhoneActivity.class.getName(), started(a));
        click(a, R.id.btn_mail);
        assertEquals(BindMailActivity.class.getName(), started(a));
    }

    @Test
    public void authentication() {
        logIn("test001", "123456", "1");
        AuthenticationActivity a = open(AuthenticationActivity.class);
        type(a, R.id.edt_real_name, "张三");
        // A name alone leaves OK disabled.
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        // Ten digits are rejected as a malformed ID number; the eighteen-character number below is
        // accepted.
        type(a, R.id.edt_id_card, "1101011990");
        click(a, R.id.btn_ok);
        awaitToast("身份证号码格式错误");
        type(a, R.id.edt_id_card, "110101199001011234");
        click(a, R.id.btn_ok);
        awaitToast("认证成功");
        assertTrue(a.isFinishing());
        UserInfoActivity profile = open(UserInfoActivity.class);
        // After authentication the profile shows the real name masked to its first character
        // followed by stars.
        TestSupport.await(() -> "张**".equals(((TextView) profile.findViewById(R.id.tv_authentication)).getText().toString()));
    }
}
