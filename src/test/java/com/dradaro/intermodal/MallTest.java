/*
 * Robolectric tests for the mall and trade web fragments, their JavaScript bridge and file
 * chooser, the back key, and the address, head-image and QQ-binding screens. Each test runs
 * against a local BackendServer that is reset before it starts. A test logs in by getting a token
 * from BackendServer.login and storing it as a DBUser through SQLiteDbHelper, which the screens
 * then read. Pages are reached through an auth-code URL whose last path segment is the target URL
 * in URL-safe Base64: redirect decodes that segment, and open follows the URL with the session
 * cookie as a WebView would. Background work is awaited with TestSupport.await, by watching for a
 * toast or a newly loaded URL.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.smallAccountUtils.ZpWebChromeClient;
import com.dradaro.intermodal.ui.activity.AuthenticationActivity;
import com.dradaro.intermodal.ui.activity.BindMailActivity;
import com.dradaro.intermodal.ui.activity.BindPhoneActivity;
import com.dradaro.intermodal.ui.activity.MyAddressActivity;
import com.dradaro.intermodal.ui.activity.SettingNickname;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;
import com.dradaro.intermodal.ui.fragment.HomeMallFragment;
import com.dradaro.intermodal.ui.fragment.HomeSealFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;

import server.BackendServer;

/**
 * 积分商城、交易页（网页、JS 接口、文件选择、返回键）和网页打开的收货地址、修改头像、绑定QQ
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Resetting before every test stops server state from leaking into the next test, such as
     * bound openids, saved addresses or fresh auth codes.
     */
    @Before
    public void setUp() {
        TestSupport.resetServer();
    }

    /**
     * Logs in on the server, then stores the token with the given id and account as the local
     * user. The id must be the server's id for that account, because later checks look the user up
     * by it, as in userById("1").
     */
    static void logIn(String account, String password, String id) {
        DBUser u = new DBUser();
        u.token = BackendServer.login(account, password);
        u.id = id;
        u.account = account;
        SQLiteDbHelper.addUser(u);
    }

    /** Adds the fragment to a new activity, as the main pager does; returns its WebView. */
    static WebView show(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // gets its view at once.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so getView on the next line is not null.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.webview);
    }

    /**
     * Polls until the WebView's last loaded URL differs from old. With null it waits for the first
     * load; with the current URL it waits for a load of a new auth-code URL.
     */
    static String awaitNewUrl(WebView web, String old) {
        // The null test comes first, so equals is never called on a missing URL.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null && !shadowOf(web).getLastLoadedUrl().equals(old));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Follows the auth-code URL as the WebView would (with the session cookie) and returns the page. */
    static String open(String url) throws Exception {
        // Checks that the fragment loaded the auth-code endpoint rather than the target page
        // itself.
        assertTrue(url.startsWith(HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/"));
        HttpURLConnection check = (HttpURLConnection) new URL(url.replace("\n", "")).openConnection();
        // Redirects are not followed, so the 302 and its Set-Cookie header can be read here.
        check.setInstanceFollowRedirects(false);
        // A 302 means the server accepted the code; its Location header holds the target page.
        assertEquals(302, check.getResponseCode());
        HttpURLConnection page = (HttpURLConnection) new URL(check.getHeaderField("Location")).openConnection();
        // Only the name=value pair before the first ';' is sent back, without cookie attributes.
        // getHeaderField returns null when the header is absent, so split would then throw.
        page.setRequestProperty("Cookie", check.getHeaderField("Set-Cookie").split(";")[0]);
        try (InputStream in = page.getInputStream()) {
            // The body is decoded as UTF-8 so that the Chinese page text can be matched.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Everything after the first "/redirect_url/" is taken as the encoded target, so nothing may
     * follow the code in the URL.
     */
    static String redirect(String url) {
        String b64 = url.substring(url.indexOf("/redirect_url/") + "/redirect_url/".length());
        // URL-safe, one line: a path segment can't carry '/', '+' or a line break
        return new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
    }

    /**
     * The mall opens as the logged-in user. A login notice makes it fetch a new auth-code URL, and
     * the trade fragment reaches TRADE_URL the same way.
     */
    @Test
    public void mallAndTradePagesOpenLoggedInAndReloadOnLogin() throws Exception {
        logIn("test001", "123456", "1");
        WebView mall = show(new HomeMallFragment());
        String url = awaitNewUrl(mall, null);
        assertEquals(HttpCom.POINT_URL, redirect(url));
        String html = open(url);
        assertTrue(html.contains("积分商城") && html.contains("用户：test001"));

        // Firing every registered LoginNotice imitates a login made elsewhere; the mall fragment
        // has to be among the listeners for the next assertion to pass.
        for (LoginNotice notice : BusManager.getInstance().getBus()) {
            notice.LoginNotice();
        }
        // A different URL, rather than a plain reload, shows that a new auth code was fetched.
        assertNotEquals(url, awaitNewUrl(mall, url));

        WebView trade = show(new HomeSealFragment());
        url = awaitNewUrl(trade, null);
        assertEquals(HttpCom.TRADE_URL, redirect(url));
        assertTrue(open(url).contains("<h1>交易</h1>"));
    }

    /**
     * With no local user the auth-code request fails. The error toast appears, the shared
     * MCUtils.loadingDialog is dismissed and nothing is loaded.
     */
    @Test
    public void authCodeFailureClosesTheLoadingDialog() {
        WebView mall = show(new HomeMallFragment());
        TestSupport.await(() -> "获取校验码失败：请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MCUtils.loadingDialog.isShowing());
        assertEquals(null, shadowOf(mall).getLastLoadedUrl());
    }

    /**
     * Invokes a public no-argument bridge method by name through reflection, because the bridge's
     * type is not visible to the test; a wrong name throws NoSuchMethodException.
     */
    private static Object call(Object bridge, String method) throws Exception {
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    /**
     * Each bridge method starts its screen, and the head-image and QQ entries add their flag
     * extras. A reload called from another thread runs only once the main looper runs.
     */
    @Test
    public void bridgeOpensItsScreensAndReloadsOnTheUiThread() throws Exception {
        logIn("test001", "123456", "1");
        HomeMallFragment fragment = new HomeMallFragment();
        WebView web = show(fragment);
        awaitNewUrl(web, null);
        // "xgsdk" is the name under which the fragment registered its bridge on the WebView.
        Object bridge = shadowOf(web).getJavascriptInterface("xgsdk");
        ShadowActivity host = shadowOf(fragment.getActivity());
        // Pairs of bridge method name and expected activity. toChangeHeadImg and toBindQQ both
        // open UserInfoActivity and are told apart by the extras checked below.
        Object[][] screens = {{"toBindPhone", BindPhoneActivity.class}, {"toBindMail", BindMailActivity.class},
                {"toCertificate", AuthenticationActivity.class}, {"toAddress", MyAddressActivity.class},
                {"toChangeNickname", SettingNickname.class}, {"toChangeHeadImg", UserInfoActivity.class},
                {"toBindQQ", UserInfoActivity.class}};
        for (Object[] s : screens) {
            call(bridge, (String) s[0]);
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // activity just started.
            Intent started = host.getNextStartedActivity();
            assertEquals(((Class<?>) s[1]).getName(), started.getComponent().getClassName());
        }
        call(bridge, "toChangeHeadImg");
        assertTrue(host.getNextStartedActivity().getBooleanExtra("isChangeHeadImg", false));
        call(bridge, "toBindQQ");
        assertTrue(host.getNextStartedActivity().getBooleanExtra("isBindQQ", false));

        // A separate thread stands in for the JavaScript thread, which calls bridge methods off
        // the UI thread in a real WebView.
        Thread jsThread = new Thread(() -> {
            try {
                call(bridge, "reload");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        jsThread.start();
        jsThread.join();
        // No reload right after join shows that the bridge posted the reload to the main thread
        // instead of calling it directly.
        assertEquals(0, shadowOf(web).getReloadInvocations());
        // Running the main looper's queued tasks executes the posted reload, giving exactly one
        // invocation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /**
     * The chooser started by the mall fragment's chrome client is answered through
     * HomeSealFragment's static callbacks, both for the Uri[] API and for the older single-Uri
     * API.
     */
    @Test
    public void chosenFileReachesThePageThroughTheTradeStatics() throws Exception {
        logIn("test001", "123456", "1");
        HomeMallFragment fragment = new HomeMallFragment();
        WebView web = show(fragment);
        awaitNewUrl(web, null);
        ZpWebChromeClient chrome = (ZpWebChromeClient) shadowOf(web).getWebChromeClient();
        Uri file = Uri.parse("content://media/external/images/media/7");
        // A one-element holder, so that the lambda can write the result it receives.
        Uri[][] files = new Uri[1][];
        // Minimal parameters for picking one image; createIntent builds the intent the client may
        // start.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
        // true means the client took over the request and will answer through the callback later.
        assertTrue(chrome.onShowFileChooser(web, value -> files[0] = value, params));
        ShadowActivity host = shadowOf(fragment.getActivity());
        // The request code marks the multi-file path, as opposed to REQUEST_FILE_CHOOSER_CODE
        // below.
        assertEquals(HomeMallFragment.REQUEST_SELECT_FILE_CODE, host.getNextStartedActivityForResult().requestCode);
        // MainActivity.onActivityResult answers HomeSealFragment's callbacks
        HomeSealFragment.mUploadMsgs.onReceiveValue(new Uri[]{file});
        assertArrayEquals(new Uri[]{file}, files[0]);

        Uri[] single = new Uri[1];
        ValueCallback<Uri> old = value -> single[0] = value;
        // The older single-file entry point; the empty string is the capture argument.
        chrome.openFileChooser(old, "image/*", "");
        assertEquals(HomeMallFragment.REQUEST_FILE_CHOOSER_CODE, host.getNextStartedActivityForResult().requestCode);
        // The single-file callback is kept in a different static (mUploadMsg) from the multi-file
        // one (mUploadMsgs).
        HomeSealFragment.mUploadMsg.onReceiveValue(file);
        assertEquals(file, single[0]);
    }

    /**
     * The first back press only shows the exit hint. When the download service is reported as
     * running, back sends the app to the home screen with a downloading toast instead.
     */
    @Test
    public void backDuringADownloadGoesHomeInsteadOfExiting() {
        HomeMallFragment fragment = new HomeMallFragment();
        show(fragment);
        awaitToast("获取校验码失败：请先登录"); // its answer lands here, not in the next test
        Activity a = fragment.getActivity();
        // true means the fragment consumed the back key rather than letting the activity finish.
        assertTrue(fragment.onBackPressed());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());

        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        // The component name is the app's package plus ".service.DownLoadService", which is the
        // service that onBackPressed looks for among the running services.
        download.service = new ComponentName(a, a.getPackageName() + ".service.DownLoadService");
        // Reporting this service as running is what switches onBackPressed to the home-screen
        // branch.
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(download));
        assertTrue(fragment.onBackPressed());
        assertEquals("后台下载游戏中...", ShadowToast.getTextOfLatestToast());
        // A home-category intent moves the task to the background without finishing it.
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Only the latest toast is compared, so a matching toast already on screen satisfies the wait
     * at once.
     */
    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * An invalid phone number blocks saving and keeps the screen open. A valid one saves and
     * finishes the screen, and a new screen loads the saved fields from the server.
     */
    @Test
    public void addressIsSavedAndShownAgain() {
        logIn("test001", "123456", "1");
        MyAddressActivity a = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_phone)).setText("1390000");
        ((EditText) a.findViewById(R.id.edt_address)).setText("北京市海淀区中关村1号");
        a.findViewById(R.id.btn_save).performClick();
        // "1390000" has only seven digits, so the phone check rejects it.
        awaitToast("请输入正确的手机号");
        assertFalse(a.isFinishing());
        // Drains main-thread work left by the failed attempt before retrying.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000000");
        a.findViewById(R.id.btn_save).performClick();
        awaitToast("保存成功");
        assertTrue(a.isFinishing());

        MyAddressActivity again = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        EditText address = again.findViewById(R.id.edt_address);
        // The fields are filled after the load request returns, so the test waits on the address
        // before reading the phone.
        TestSupport.await(() -> address.getText().toString().equals("北京市海淀区中关村1号"));
        assertEquals("13900000000", ((EditText) again.findViewById(R.id.edt_phone)).getText().toString());
    }

    /**
     * Picking an image uploads it as the head image, and the server's head_img URL then serves
     * exactly the same bytes.
     */
    @Test
    public void pickedImageBecomesTheHeadImage() throws Exception {
        logIn("test001", "123456", "1");
        Intent intent = new Intent().putExtra("isChangeHeadImg", true);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // With isChangeHeadImg set, the activity starts its chooser during setup.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());

        byte[] png = Files.readAllBytes(Path.of("stubs/server/data/placeholder.png"));
        Uri picked = Uri.parse("content://media/external/images/media/9");
        // Registers the PNG bytes under the picked content URI, so the activity can read them
        // through its ContentResolver.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        // Delivers RESULT_OK with the picked URI as the result data, as if the user had chosen it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        awaitToast("头像修改成功");
        try (InputStream in = new URL(BackendServer.userById("1").head_img).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    /**
     * Binding fails with a toast until the package is installed. After that, binding user 1
     * succeeds, and the same binding is refused for user 2, whose qq_openid stays empty.
     */
    @Test
    public void qqIsBoundOnceToOneAccount() {
        logIn("test001", "123456", "1");
        Intent intent = new Intent().putExtra("isBindQQ", true);
        Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        assertEquals("请先安装QQ应用", ShadowToast.getTextOfLatestToast());

        // The fake package needs an applicationInfo with the same package name for the package
        // manager to register it.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // Installing through the package manager of MCUtils.con is what makes the next bind
        // attempt pass the installed check.
        shadowOf(MCUtils.con.getPackageManager()).installPackage(qq);
        Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        awaitToast("QQ绑定成功");
        assertFalse(BackendServer.userById("1").qq_openid.isEmpty());

        // A second account now tries to bind from the same setup, and the server refuses because
        // the openid already belongs to user 1.
        logIn("test002", "654321", "2");
        Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        awaitToast("该QQ已绑定其他账号");
        assertTrue(BackendServer.userById("2").qq_openid.isEmpty());
    }
}
