/*
 * Walks the login, registration, password reset and third-party login screens against the backend
 * server. Robolectric records the intents a screen starts without launching them, so started waits
 * for and checks each one, and the test opens the next screen with it. setUp resets the server and
 * clears REAL_REGISTER and the static EDT_* fields of Constant. Server replies arrive
 * asynchronously, so outcomes are awaited through the latest toast, a screen finishing, or the
 * stored user; checks that fail before any request show their toast at once.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.LoginPhoneActivity;
import com.dradaro.intermodal.ui.activity.RegisterAccountActivity;
import com.dradaro.intermodal.ui.activity.RegisterAuthenticationActivity;
import com.dradaro.intermodal.ui.activity.RegisterPhoneActivity;
import com.dradaro.intermodal.ui.activity.RetrievePasswordActivity;
import com.dradaro.intermodal.ui.activity.RetrievePasswordCheckAccountActivity;
import com.dradaro.intermodal.ui.activity.SetPasswordActivity;
import com.dradaro.intermodal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        // With 0, account registration finishes on the account screen;
        // registerWithRealNameGoesThroughAuthentication sets 1 and gets the authentication screen
        // instead.
        Constant.REAL_REGISTER = 0;
        Constant.EDT_ACCOUNT = "";
        Constant.EDT_PASSWORD = "";
        Constant.EDT_PASSWORD_AGAIN = "";
        Constant.EDT_REALN_NAME = "";
        Constant.EDT_ID_CARD = "";
    }

    /**
     * setup() brings the screen to resumed; the intent carries what the previous screen put in it.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets ButterKnife's debouncing listener take the next click. */
    private static void click(Activity a, int id) {
        // idle runs what is due now without moving the clock.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        // The toast is polled because a server reply, not the click itself, shows it.
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen `from` started, checked to be `cls`. */
    private static Intent started(Activity from, Class<?> cls) {
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it, so
        // the next call sees a later start.
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Fills both fields but does not click, so callers choose when to log in.
     */
    private static LoginAccountActivity loginScreen(String account, String password) {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, password);
        return login;
    }

    /**
     * Asks for a code and waits for 发送成功, then reads the code the server generated for that
     * address from BackendServer.lastCode; retrievePasswordChecks passes an email address the same
     * way.
     */
    private static String sendCode(Activity a, String phone) {
        type(a, R.id.edt_phone, phone);
        click(a, R.id.btn_verification);
        awaitToast("发送成功");
        return BackendServer.lastCode(phone);
    }

    @Test
    public void accountLoginStoresTheUserNotifiesListenersAndCloses() {
        int[] notified = new int[1];
        LoginNotice listener = new LoginNotice() {
            @Override
            public void LoginNotice() {
                notified[0]++;
            }

            @Override
            public void LogOutNotice() {
            }
        };
        // Registered on the bus before login and removed in finally, so it cannot be notified in a
        // later test.
        BusManager.getInstance().addBus(listener);
        try {
            LoginAccountActivity login = loginScreen("test001", "123456");
            click(login, R.id.btn_login);
            TestSupport.await(login::isFinishing);
            DBUser user = SQLiteDbHelper.getUser();
            assertEquals("1", user.id);
            assertEquals("test001", user.account);
            assertEquals(BackendServer.userByAccount("test001").token, user.token);
            // Login notifies the bus once.
            assertEquals(1, notified[0]);
        } finally {
            BusManager.getInstance().RemoveBus(listener);
        }
    }

    @Test
    public void accountLoginChecks() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        type(login, R.id.edt_account, "test001");
        // The login button stays disabled until both fields hold text.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edt_password, "12345");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // A five-character password is refused locally, so the toast is there at once.
        click(login, R.id.btn_login);
        assertEquals("密码由6-15位字母数字组合", ShadowToast.getTextOfLatestToast());

        // Seven characters pass the local check and reach the server, which refuses them; the
        // screen stays and no user is stored.
        type(login, R.id.edt_password, "1234567");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void registerByPhoneSetsThePasswordAndLogsIn() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.btn_tv_register);
        // Opens the phone register screen with the intent the login screen started.
        RegisterPhoneActivity phoneScreen = open(RegisterPhoneActivity.class, started(login, RegisterPhoneActivity.class));
        String code = sendCode(phoneScreen, "13900000001");
        type(phoneScreen, R.id.edt_verification, code);
        click(phoneScreen, R.id.btn_register);
        Intent next = started(phoneScreen, SetPasswordActivity.class);
        // The set-password screen is told which flow it serves: register here, and
        // retrieve_password in the reset flow.
        assertEquals("register", next.getStringExtra("type"));

        SetPasswordActivity setPassword = open(SetPasswordActivity.class, next);
        type(setPassword, R.id.edt_password, "abc123");
        type(setPassword, R.id.edt_password_agn, "abc123");
        click(setPassword, R.id.btn_next);
        // Once the password is set, the user is stored under the phone number, and the
        // set-password, phone and login screens all finish.
        TestSupport.await(setPassword::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000001", SQLiteDbHelper.getUser().account);
        assertTrue(phoneScreen.isFinishing());
        assertTrue(login.isFinishing());
        // The server now logs in with that phone and password.
        assertEquals("13900000001", BackendServer.loginUser("13900000001", "abc123").phone);
    }

    @Test
    public void registerByPhoneChecks() {
        RegisterPhoneActivity phoneScreen = open(RegisterPhoneActivity.class);
        type(phoneScreen, R.id.edt_phone, "1390000000");
        click(phoneScreen, R.id.btn_verification);
        // Ten digits are refused locally; 13800000000 already belongs to test001, whom
        // phoneCodeLoginLogsInAfterAWrongCode logs in with it.
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        type(phoneScreen, R.id.edt_phone, "13800000000");
        click(phoneScreen, R.id.btn_verification);
        awaitToast("该手机号已注册");
    }

    @Test
    public void registerByAccountLogsIn() {
        RegisterAccountActivity register = open(RegisterAccountActivity.class);
        type(register, R.id.edt_account, "newuser01");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_agn, "abc123");
        click(register, R.id.btn_next);
        // Registration stores the new account with its token and closes the screen.
        TestSupport.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        DBUser user = SQLiteDbHelper.getUser();
        assertEquals("newuser01", user.account);
        assertEquals(BackendServer.userByAccount("newuser01").token, user.token);
    }

    @Test
    public void registerByAccountChecks() {
        RegisterAccountActivity register = open(RegisterAccountActivity.class);
        type(register, R.id.edt_account, "abc12");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_agn, "abc124");
        click(register, R.id.btn_next);
        // Checks come in order: a five-character account fails first, then the mismatched
        // passwords, then the server's duplicate check for test002.
        assertEquals("账号为6-15位字母或数字组合", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_account, "test002");
        click(register, R.id.btn_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_password_agn, "abc123");
        click(register, R.id.btn_next);
        awaitToast("账号已存在");
        assertFalse(register.isFinishing());
        assertNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void registerWithRealNameGoesThroughAuthentication() {
        // With real-name registration on, the account screen starts the authentication screen.
        Constant.REAL_REGISTER = 1;
        RegisterAccountActivity register = open(RegisterAccountActivity.class);
        type(register, R.id.edt_account, "realuser1");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_agn, "abc123");
        click(register, R.id.btn_next);
        RegisterAuthenticationActivity auth = open(RegisterAuthenticationActivity.class,
                started(register, RegisterAuthenticationActivity.class));
        type(auth, R.id.edt_real_name, "张三");
        type(auth, R.id.edt_id_card, "110101199001011234");
        click(auth, R.id.btn_register);
        TestSupport.await(auth::isFinishing);
        // Finishing authentication also finishes the account screen, and the server keeps the name
        // and ID card.
        assertTrue(register.isFinishing());
        assertEquals("realuser1", SQLiteDbHelper.getUser().account);
        BackendServer.User user = BackendServer.loginUser("realuser1", "abc123");
        assertEquals("张三", user.real_name);
        assertEquals("110101199001011234", user.id_card);
    }

    @Test
    public void retrievePasswordResetsItAndTheNewOneLogsIn() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.btn_forget_password);
        RetrievePasswordCheckAccountActivity check = open(RetrievePasswordCheckAccountActivity.class,
                started(login, RetrievePasswordCheckAccountActivity.class));
        type(check, R.id.edt_account, "test001");
        click(check, R.id.btn_next);
        Intent next = started(check, RetrievePasswordActivity.class);
        // The checked account's id and name go to the reset screen as extras.
        assertEquals("1", next.getStringExtra("userid"));
        assertEquals("test001", next.getStringExtra("account"));

        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class, next);
        // The code is sent to test001's phone.
        String code = sendCode(retrieve, "13800000000");
        type(retrieve, R.id.edt_verification, code);
        click(retrieve, R.id.btn_next);
        Intent setIntent = started(retrieve, SetPasswordActivity.class);
        assertEquals("retrieve_password", setIntent.getStringExtra("type"));

        SetPasswordActivity setPassword = open(SetPasswordActivity.class, setIntent);
        type(setPassword, R.id.edt_password, "newpass1");
        type(setPassword, R.id.edt_password_agn, "newpass1");
        click(setPassword, R.id.btn_next);
        TestSupport.await(setPassword::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset finishes the reset and account-check screens.
        assertTrue(retrieve.isFinishing());
        assertTrue(check.isFinishing());

        // The new password logs test001 in.
        LoginAccountActivity again = loginScreen("test001", "newpass1");
        click(again, R.id.btn_login);
        TestSupport.await(again::isFinishing);
        assertEquals("1", SQLiteDbHelper.getUser().id);
    }

    @Test
    public void retrievePasswordChecks() {
        RetrievePasswordCheckAccountActivity check = open(RetrievePasswordCheckAccountActivity.class);
        type(check, R.id.edt_account, "nobody99");
        click(check, R.id.btn_next);
        // An unknown account is refused by the server.
        awaitToast("账号不存在");

        Intent intent = new Intent().putExtra("userid", "1").putExtra("account", "test001");
        RetrievePasswordActivity retrieve = open(RetrievePasswordActivity.class, intent);
        String code = sendCode(retrieve, "test001@example.com");
        // A wrong code is picked to differ from the real one: 111111 if the real one is 000000,
        // else 000000.
        type(retrieve, R.id.edt_verification, code.equals("000000") ? "111111" : "000000");
        click(retrieve, R.id.btn_next);
        awaitToast("验证码错误");
        // The wrong code starts nothing.
        assertNull(shadowOf(retrieve).getNextStartedActivity());
    }

    @Test
    public void qqLoginReachesTheServerAndLogsIn() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        // The third-party buttons are used only once their layout shows.
        TestSupport.await(() -> login.findViewById(R.id.layout_third_login).getVisibility() == View.VISIBLE);
        click(login, R.id.btn_qq);
        // Without the QQ package installed, the button only shows a toast.
        assertEquals("请先安装QQ应用", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // With a package of QQ's name installed, the login goes ahead, and the stored account
        // starts with qq_.
        shadowOf(login.getPackageManager()).installPackage(qq);
        click(login, R.id.btn_qq);
        TestSupport.await(login::isFinishing);
        DBUser user = SQLiteDbHelper.getUser();
        assertTrue(user.account.startsWith("qq_"));
        assertEquals(BackendServer.userByAccount(user.account).token, user.token);
    }

    @Test
    public void weChatLoginReachesTheServerAndLogsIn() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.btn_wx);
        // The WeChat callback screen is opened by hand and given an auth response with a code.
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        entry.onResp(resp);
        // The callback screen finishes at once, and the login screen finishes when the server's
        // login is done.
        assertTrue(entry.isFinishing());
        TestSupport.await(login::isFinishing);
        DBUser user = SQLiteDbHelper.getUser();
        assertNotNull(user);
        assertTrue(user.account.startsWith("wx_"));
        assertEquals(BackendServer.userByAccount(user.account).token, user.token);
    }

    @Test
    public void phoneCodeLoginLogsInAfterAWrongCode() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.btn_tv_code_login);
        LoginPhoneActivity phoneLogin = open(LoginPhoneActivity.class, started(login, LoginPhoneActivity.class));
        String code = sendCode(phoneLogin, "13800000000");
        // A wrong code comes first, and the screen stays.
        type(phoneLogin, R.id.edt_verification, code.equals("000000") ? "111111" : "000000");
        click(phoneLogin, R.id.btn_login);
        awaitToast("验证码错误");
        assertFalse(phoneLogin.isFinishing());

        // The real code logs in test001, id 1, and finishes both screens.
        type(phoneLogin, R.id.edt_verification, code);
        click(phoneLogin, R.id.btn_login);
        TestSupport.await(phoneLogin::isFinishing);
        assertTrue(login.isFinishing());
        DBUser user = SQLiteDbHelper.getUser();
        assertEquals("1", user.id);
        assertEquals(BackendServer.userByAccount("test001").token, user.token);
    }
}
