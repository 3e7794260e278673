/*
 * Runs the app's start-up path and main screen under Robolectric against BackendServer: the splash
 * screen's choice of guide, ad or main screen, the tab bar, the version check and update download,
 * the privacy prompt, double-back exit, and the my, video and seal tabs. Tests change behaviour by
 * editing the server's JSON config through serverConfig, or by swapping OkGo's OkHttpClient for
 * one whose interceptor throws. They then check which activity starts, which dialog or toast shows
 * and what the static Constant fields hold. Every activity is opened through open, which records
 * its controller so tearDown can destroy it. setUp resets the server, clears FileProvider's cache,
 * grants permissions and puts the Constant flags back to fixed values.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradaro.intermodal.bean.AdvBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.service.UpDataAppService;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.tools.smallAccountUtils.ZpWebChromeClient;
import com.dradaro.intermodal.ui.activity.AdActivity;
import com.dradaro.intermodal.ui.activity.BalanceActivity;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MainActivity;
import com.dradaro.intermodal.ui.activity.RegisterPhoneActivity;
import com.dradaro.intermodal.ui.activity.SplashActivity;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;
import com.dradaro.intermodal.ui.activity.WebViewActivity;
import com.dradaro.intermodal.ui.activity.WelcomeGuideActivity;
import com.dradaro.intermodal.ui.dialog.PrivacyPolicyDialog;
import com.dradaro.intermodal.ui.dialog.UpdateDialog;
import com.dradaro.intermodal.ui.fragment.HomeMyFragment;
import com.dradaro.intermodal.ui.fragment.HomeSealFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoTJFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import server.BackendServer;

/**
 * The start: splash chain, guide, ad page, main tab bar, version check, privacy prompt, exit, "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Every activity a test opens; destroyed afterwards, so no later test meets its fragments on the bus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    /**
     * The test's application, fetched in setUp; it holds the preferences, granted permissions and
     * started services.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        clearFileRoots();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so permission checks in the screens pass without a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Constant outlives a test; the prompt tests set the titles themselves.
        Constant.MAIN_SEAL_STATUS = 1;
        Constant.MAIN_VIDEO_STATUS = 1;
        Constant.VIP_STATUS = 1;
        Constant.MCCARD_STATUS = 1;
        // Only the forced-update test sets this flag, so every other test starts with an optional
        // update.
        Constant.MUST_UPDATA = 0;
        Constant.AGREEMENT_TITLE = "";
        Constant.YINSI_TITLE = "";
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : OPENED) {
            // Steps each controller through pause, stop and destroy in lifecycle order, so its
            // fragments are torn down before the next test.
            c.pause().stop().destroy();
        }
        OPENED.clear();
        // Cleared again afterwards, so the next test's setUp finds no roots from this application.
        clearFileRoots();
    }

    /** FileProvider keeps the first app's file roots in a static cache; each test's app has its own files dir. */
    private static void clearFileRoots() throws Exception {
        // Reads a private static field by name; if the library has no field with that name, every
        // test fails in setUp.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** app.json as the stand-in serves it now (reset() reloads it). */
    private static JsonObject serverConfig() throws Exception {
        // Returns the field's own object, so edits such as removing ad_pager or setting video_show
        // to 0 change the config in place.
        Field f = BackendServer.class.getDeclaredField("app");
        f.setAccessible(true);
        return (JsonObject) f.get(null);
    }

    /**
     * Always logs in as test001 with id 1, the account whose profile data the my tab checks.
     */
    private static void logIn() {
        DBUser user = new DBUser();
        user.token = BackendServer.login("test001", "123456");
        user.id = "1";
        user.account = "test001";
        SQLiteDbHelper.addUser(user);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The controller is recorded before the activity is returned, so tearDown also destroys
        // activities from failed tests.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Runs the splash chain and returns the activity it starts. */
    private static Intent splashNext() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // peek leaves the intent in place, so the splash can be checked as finishing before the
        // intent is consumed.
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String started(Activity a) {
        // Waits first because the start can follow an asynchronous reply. peek keeps the intent
        // for the consuming call below.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // ButterKnife's debouncer takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // Returns the first fragment of the class held by the activity's fragment manager. A tab's
        // fragment may not exist until its button is clicked, hence the AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not created");
    }

    @Test
    public void firstRunShowsTheGuideWithTheServersConfigThenMain() {
        // The guide preference has not been cleared here, so the splash goes to the guide and
        // carries the server's guide list, three entries here.
        Intent next = splashNext();
        assertEquals(WelcomeGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getStringArrayListExtra("list_guide").size());
        // setUp left the title empty; it now holds the server's value, showing that the splash
        // copied the config into Constant.
        assertEquals("《用户注册协议》", Constant.AGREEMENT_TITLE);
        assertEquals(1, Constant.MAIN_VIDEO_STATUS);
        assertEquals(1, Constant.CHANGE_GAME_TYPE);

        WelcomeGuideActivity guide = open(WelcomeGuideActivity.class, next);
        View start = guide.findViewById(R.id.btn_start);
        // The start button is hidden until the last page, index 2 of 3, is current.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        click(guide, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), started(guide));
        // Starting clears the guide preference, so later runs skip the guide.
        assertFalse(SharedPreferencesUtils.getShowGuild(app));
    }

    @Test
    public void anAdOpensTheAdPageWhoseGameOpensInMain() throws Exception {
        SharedPreferencesUtils.setShowGuild(app, false);
        // With the guide turned off and ad_pager type 1, the splash opens the ad page with an
        // AdvBean whose game id is the string "1".
        serverConfig().getAsJsonObject("ad_pager").addProperty("type", 1);
        Intent next = splashNext();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((AdvBean) next.getSerializableExtra("addata")).getGame_id());

        AdActivity ad = open(AdActivity.class, next);
        click(ad, R.id.img_ad);
        TestSupport.await(() -> shadowOf(ad).peekNextStartedActivity() != null);
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The ad's game id reaches MainActivity as the int 1.
        assertEquals(1, main.getIntExtra("game_id", 0));
    }

    @Test
    public void backOnTheSplashOpensNoLaterScreen() {
        SharedPreferencesUtils.setShowGuild(app, false);
        // homeData is cleared so the wait below proves the splash's request finished after back
        // was pressed.
        Constant.homeData = null;
        SplashActivity splash = open(SplashActivity.class, new Intent());
        splash.onBackPressed();
        TestSupport.await(() -> Constant.homeData != null);
        // Runs main-looper tasks due within one second, so a delayed start would have fired by
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void withoutAnAdMainOpensAndWithoutHomeDataTheSplashStops() throws Exception {
        SharedPreferencesUtils.setShowGuild(app, false);
        // With no ad_pager entry the splash goes straight to MainActivity.
        serverConfig().remove("ad_pager");
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());

        Field f = OkGo.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Rebuilt from the current client, so only requests whose path ends in home_data fail; the
        // field is private, hence the reflection.
        f.set(OkGo.getInstance(), client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("home_data")) {
                throw new IOException("network down");
            }
            return chain.proceed(chain.request());
        }).build());
        SplashActivity splash = open(SplashActivity.class, new Intent());
        TestSupport.await(() -> "网络异常，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // When home data fails, the splash shows the network toast, starts nothing and does not
        // finish.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void tabBarFollowsTheServersFlagsAndGatesMallOnLogin() throws Exception {
        SharedPreferencesUtils.setShowGuild(app, false);
        serverConfig().getAsJsonObject("game_type").addProperty("video_show", 0);
        // Called for its effect on Constant: the splash loads the server's flags, including
        // video_show 0, before MainActivity reads them.
        splashNext();
        MainActivity main = open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.pager_NoSlide);
        assertEquals(View.GONE, main.findViewById(R.id.btn_video).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_seal).getVisibility());
        // With the video tab hidden the pager holds four pages, and mall and my sit at indexes 2
        // and 3.
        assertEquals(4, pager.getAdapter().getCount());

        click(main, R.id.btn_mall);
        // Logged out, the mall button opens the login screen and leaves the pager on page 0.
        assertEquals(LoginAccountActivity.class.getName(), started(main));
        assertEquals(0, pager.getCurrentItem());

        logIn();
        click(main, R.id.btn_mall);
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's label takes the color lan.
        int lan = ContextCompat.getColor(main, R.color.lan);
        assertEquals(lan, ((TextView) main.findViewById(R.id.tv_mall)).getCurrentTextColor());
        click(main, R.id.btn_my);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(lan, ((TextView) main.findViewById(R.id.tv_my)).getCurrentTextColor());
        click(main, R.id.btn_game);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void versionCheckOffersTheUpdateOrOpensTheGameDetail() throws Exception {
        // With the server's version set to "2", MainActivity's check offers UpdateDialog.
        serverConfig().getAsJsonObject("about_us").addProperty("version", "2");
        open(MainActivity.class, new Intent());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_update).performClick();
        // The update button starts UpDataAppService with the package URL and closes the optional
        // dialog.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpDataAppService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").endsWith("/static/app.apk"));
        assertFalse(update.isShowing());
        // the service downloads the package from the stand-in and hands it to the installer
        Robolectric.buildService(UpDataAppService.class, service).create().startCommand(0, 1);
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The downloaded file is offered through ACTION_VIEW with the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());

        BackendServer.reset();
        // After the reset no update is offered, and the int extra game_id 7 opens GameDetActivity
        // with the string "7".
        MainActivity main = open(MainActivity.class, new Intent().putExtra("game_id", 7));
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent det = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), det.getComponent().getClassName());
        assertEquals("7", det.getStringExtra("game_id"));
    }

    @Test
    public void forcedUpdateCanBeRetriedAfterAFailedDownload() throws Exception {
        JsonObject about = serverConfig().getAsJsonObject("about_us");
        about.addProperty("version", "2");
        // The .missing suffix makes the download fail; MUST_UPDATA 1 makes the update forced.
        about.addProperty("download_url", about.get("download_url").getAsString() + ".missing");
        Constant.MUST_UPDATA = 1;
        open(MainActivity.class, new Intent());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        TextView button = update.findViewById(R.id.btn_update);
        button.performClick();
        // The button is disabled while the download runs.
        assertFalse(button.isEnabled());
        Robolectric.buildService(UpDataAppService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // After the failure the button is enabled with its label back and the forced dialog stays
        // open, so the user can retry.
        TestSupport.await(button::isEnabled);
        assertEquals("立即更新", button.getText().toString());
        assertTrue(update.isShowing());
    }

    @Test
    public void privacyPromptShowsUntilAgreedTo() {
        // Non-empty titles make MainActivity show the privacy prompt on open.
        Constant.AGREEMENT_TITLE = "《用户注册协议》";
        Constant.YINSI_TITLE = "《隐私政策》";
        open(MainActivity.class, new Intent());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PrivacyPolicyDialog && prompt.isShowing());
        assertEquals("《隐私政策》", ((TextView) prompt.findViewById(R.id.btn_yinsi)).getText().toString());
        prompt.findViewById(R.id.btn_agree).performClick();
        assertFalse(prompt.isShowing());
        // Agreeing closes the prompt and clears the agreement preference.
        assertFalse(SharedPreferencesUtils.getShowAgreement(app));

        open(MainActivity.class, new Intent());
        // A second MainActivity shows no new dialog, so the latest dialog is still the closed
        // prompt.
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.onBackPressed();
        // The first back press only shows a toast; the second kills the process.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void myTabShowsTheUserAndLogsOutWhenTheServerRefusesTheUser() throws Exception {
        // tip_status 1 on the server user is what turns the unread indicator my_msg_weidu on.
        BackendServer.userByAccount("test001").tip_status = 1;
        logIn();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.btn_my);
        HomeMyFragment my = fragment(main, HomeMyFragment.class);
        View v = my.getView();
        TestSupport.await(() -> "测试玩家".equals(((TextView) v.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals("账号：test001", ((TextView) v.findViewById(R.id.tv_account)).getText().toString());
        // Balances are shown with two decimals, and the VIP level as V plus its number.
        assertEquals("100.00", ((TextView) v.findViewById(R.id.tv_ptb_balance)).getText().toString());
        assertEquals("20.00", ((TextView) v.findViewById(R.id.tv_bindPTB_balance)).getText().toString());
        assertEquals("V1", ((TextView) v.findViewById(R.id.tv_vip_live)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_msg_weidu).getVisibility());

        // a network failure keeps the login
        Field f = OkGo.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Every request now fails. onResume is called directly to make the tab reload, and the
        // toast shows the exception's message.
        f.set(OkGo.getInstance(), client.newBuilder().addInterceptor(chain -> {
            throw new IOException("network down");
        }).build());
        my.onResume();
        TestSupport.await(() -> "network down".equals(ShadowToast.getTextOfLatestToast()));
        // A network failure leaves the local user in place.
        assertEquals("test001", SQLiteDbHelper.getUser().account);
        // The original client is put back so the next request reaches the server.
        f.set(OkGo.getInstance(), client);

        // After a server-side logout the stored token is refused: the tab deletes the local user
        // and asks the user to log in.
        BackendServer.logout(BackendServer.userByAccount("test001"));
        my.onResume();
        TestSupport.await(() -> SQLiteDbHelper.getUser() == null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A further reload with no user shows the logged-out layout, V0 and no unread indicator.
        my.onResume();
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_nologin).getVisibility());
        assertEquals("V0", ((TextView) v.findViewById(R.id.tv_vip_live)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.my_msg_weidu).getVisibility());
        click(main, R.id.btn_register);
        assertEquals(RegisterPhoneActivity.class.getName(), started(main));
    }

    @Test
    public void videoTabPlaysTheFeedAndALoggedOutMallTapKeepsItChecked() {
        // Both are static and outlive a test, so they are set before the tab is opened.
        Constant.IS_CHECK_VIDEO = false;
        Constant.VIDEO_TITLE_POS = 0;
        MainActivity main = open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.pager_NoSlide);
        click(main, R.id.btn_video);
        // With the video tab shown, it sits at pager index 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Constant.IS_CHECK_VIDEO);
        HomeVideoFragment tab = fragment(main, HomeVideoFragment.class);
        TestSupport.await(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        HomeVideoTJFragment feed = (HomeVideoTJFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Waits until the feed plays the item with that title and returns its player.
        ShadowVideoView player = VideoTest.awaitPlaying(feed, "新区开服集结");
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Leaving the tab clears IS_CHECK_VIDEO and pauses the player; returning resumes it.
        click(main, R.id.btn_game);
        assertFalse(Constant.IS_CHECK_VIDEO);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        click(main, R.id.btn_video);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Logged out, the mall tap opens login but leaves the video tab selected and its flag set.
        click(main, R.id.btn_mall);
        assertEquals(LoginAccountActivity.class.getName(), started(main));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Constant.IS_CHECK_VIDEO);
    }

    @Test
    public void myTabButtonsOpenBalancesProfileAndTheAuthorisedPages() {
        logIn();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.btn_my);
        View v = fragment(main, HomeMyFragment.class).getView();
        // Each row holds a view id, the activity it must start and the expected extra. For
        // balances the type is 0 or 1. For the profile it is "-1", the default getIntExtra returns
        // when no type is passed. For web pages it is the target URL.
        Object[][] pages = {{R.id.btn_layout_ptb, BalanceActivity.class, "0"}, {R.id.btn_layout_bindPTB, BalanceActivity.class, "1"},
                {R.id.img_head_icon, UserInfoActivity.class, "-1"}, {R.id.layout_logined, UserInfoActivity.class, "-1"},
                {R.id.btn_layout_point, WebViewActivity.class, HttpCom.MALL_TASK_URL},
                {R.id.btn_open, WebViewActivity.class, HttpCom.MCCARD_URL}, {R.id.btn_vip_layout, WebViewActivity.class, HttpCom.MALL_TASK_URL}};
        for (Object[] p : pages) {
            v.findViewById((int) p[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Clicks go to the fragment's views, so the looper is idled and the start awaited
            // before the intent is consumed.
            TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) p[1]).getName(), i.getComponent().getClassName());
            String target = (String) p[2];
            if (i.hasExtra("url")) {
                // The URL extra must end with the target, encoded as URL-safe Base64 without line
                // breaks.
                assertTrue(i.getStringExtra("url").endsWith(Base64.encodeToString(target.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
            } else {
                assertEquals(target, String.valueOf(i.getIntExtra("type", -1)));
            }
        }
    }

    @Test
    public void aBannedIpGetsTheRefusalAndNoRegisterPage() throws Exception {
        // Adds the loopback address to the server's ban_ip list before the register button is
        // clicked.
        serverConfig().getAsJsonArray("ban_ip").add(InetAddress.getLoopbackAddress().getHostAddress());
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.btn_my);
        click(main, R.id.btn_register);
        TestSupport.await(() -> "当前IP已被禁止注册".equals(ShadowToast.getTextOfLatestToast()));
        // Only the refusal toast shows; the register page is not started.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void aFilePickedForTheSealPageReachesItsSingleFileCallback() {
        logIn();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.btn_seal);
        WebView web = fragment(main, HomeSealFragment.class).getView().findViewById(R.id.webview);
        TestSupport.await(() -> shadowOf(web).getWebChromeClient() != null);
        Uri[] picked = new Uri[1];
        ((ZpWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(value -> picked[0] = value, "image/*", "");
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // The chooser is started for result with request code 101, which routes the result back to
        // this callback.
        assertEquals(101, chooser.requestCode);
        Uri file = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0]);
        // The stored callback is cleared once the file is delivered.
        assertNull(HomeSealFragment.mUploadMsg);
    }
}
