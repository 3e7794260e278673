/*
 * Robolectric tests for the game detail screen, the voucher and cash-back screens, and the
 * my-games screen. Every test starts from TestSupport's server reset. Tests that need a user call
 * logIn, which stores a user row for the app and keeps the token for direct API calls made through
 * post. Helpers perform clicks and then drain the main looper, poll with TestSupport.await for UI
 * that depends on network replies, and read RecyclerView rows after forcing a layout.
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
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.dradaro.intermodal.db.DBGame;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.service.DownLoadService;
import com.dradaro.intermodal.tools.FileTools;
import com.dradaro.intermodal.tools.PromoteTools;
import com.dradaro.intermodal.ui.activity.CashBackActivity;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.activity.LoadH5GameActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.activity.ReceiveDJQActivity;
import com.dradaro.intermodal.ui.view.FlikerProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import server.BackendServer;

/**
 * 游戏详情（标签、收藏、分享、下载安装打开、H5、代金券、返利）和我的游戏
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetTest {
    /**
     * Base for direct API calls, read from the api.url property with a localhost default; the H5
     * test also compares the app's URL against it.
     */
    private static final String API = System.getProperty("api.url", "http://localhost:8088");
    private String token;

    @Before
    public void setUp() {
        // Runs before each test, so each one begins from the server state that TestSupport sets.
        TestSupport.resetServer();
    }

    private void logIn() {
        DBUser u = new DBUser();
        // The same token goes to the stored user, which the app reads, and to the field that post
        // uses, so both act as one account.
        u.token = token = BackendServer.login("test001", "123456");
        u.id = "1";
        u.account = "test001";
        SQLiteDbHelper.addUser(u);
    }

    /** Calls an API as the logged-in user, as another screen of the app would. */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("token=" + token + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Fails the test, with the whole body as the message, unless the reply carries code 200.
        assertTrue(body, body.contains("\"code\":200"));
        return body;
    }

    private int myDownCount() throws Exception {
        // Counts entries by splitting on the game_id key: a body with two entries splits into
        // three pieces, giving 2, and a body without the key gives 0.
        return post("/app/game/my_down", "").split("\"game_id\"").length - 1;
    }

    /**
     * Builds the activity through setup and waits until the game name is filled, which shows the
     * detail reply has arrived.
     */
    private static ActivityController<GameDetActivity> detail(String gameId) {
        ActivityController<GameDetActivity> c = Robolectric.buildActivity(GameDetActivity.class,
                new Intent().putExtra("game_id", gameId)).setup();
        TestSupport.await(() -> text(c.get(), R.id.tv_name).length() > 0);
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted, such as tab switches, before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int count(Activity a, int id) {
        return count(a.getWindow().getDecorView(), id);
    }

    private static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // An adapter that is not yet attached counts as zero items, so await keeps polling instead
        // of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int list, int position, int id) {
        return row(a.getWindow().getDecorView(), list, position, id);
    }

    private static View row(View root, int list, int position, int id) {
        RecyclerView rv = root.findViewById(list);
        // View holders exist only after layout, so the list is measured and laid out at 1000 by
        // 2000 first; a position outside the rows that fit has no holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Intent nextStarted(Activity a) {
        // Each call takes the next activity intent started from this activity, so repeated calls
        // return successive starts.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void detailLoadsAndItsTabsFill() {
        GameDetActivity a = detail("1").get();
        assertEquals("三国志战记", text(a, R.id.tv_top_name));
        assertEquals("12580人下载", text(a, R.id.tv_downNum));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lable_3).getVisibility());
        assertEquals("1", text(a, R.id.tv_huodong_num));
        assertEquals("2", text(a, R.id.tv_gift_num));
        assertEquals(2, count(a, R.id.RecyclerView_pic));
        TestSupport.await(() -> count(a, R.id.RecyclerView_news) == 1);
        // Each tab loads its own list when opened, so each count is awaited after the click.
        click(a, R.id.btn_open);
        TestSupport.await(() -> count(a, R.id.RecyclerView_open) == 1);
        click(a, R.id.btn_gift);
        // After the gift tab is clicked, the pager shows index 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.game_pager)).getCurrentItem());
        TestSupport.await(() -> count(a, R.id.RecyclerView_gift) == 2);
    }

    @Test
    public void giftIsClaimedOnceThenCopied() {
        logIn();
        GameDetActivity a = detail("2").get();
        click(a, R.id.btn_gift);
        TestSupport.await(() -> count(a, R.id.RecyclerView_gift) == 1);
        TextView btn = (TextView) row(a, R.id.RecyclerView_gift, 0, R.id.btn_receive);
        click(btn);
        // Matched on its prefix because the success toast may carry more text after it.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));
        // Looked up again after the claim, since the adapter may have rebound the row to a new
        // view.
        btn = (TextView) row(a, R.id.RecyclerView_gift, 0, R.id.btn_receive);
        assertEquals("复制", btn.getText().toString());
        click(btn);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectToggles() {
        logIn();
        GameDetActivity a = detail("1").get();
        click(a, R.id.btn_collect);
        awaitToast("已收藏");
        // A second tap on the same button reverses the first.
        click(a, R.id.btn_collect);
        awaitToast("已取消收藏");
    }

    @Test
    public void actionsNeedALogin() {
        GameDetActivity a = detail("1").get();
        // With no stored user, each of these four buttons opens login instead of acting;
        // nextStarted consumes one intent per click.
        for (int id : new int[]{R.id.btn_collect, R.id.btn_dowm, R.id.btn_daijinquan, R.id.btn_top_down}) {
            click(a, id);
            assertEquals(LoginAccountActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        }
        click(a, R.id.btn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareReachesTheQQStandIn() {
        GameDetActivity a = detail("1").get();
        click(a, R.id.btn_share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup is closed by the tap before the share result toast arrives.
        click(popup.getContentView().findViewById(R.id.btn_qq));
        assertFalse(popup.isShowing());
        awaitToast("分享成功");
    }

    /** Mounts the device's storage with free space, grants what Aria checks, taps the main button and runs the service it starts. */
    private static void tapDownload(GameDetActivity a) {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is reported mounted and the app's external files directory gets registered block
        // counts, so the download's storage checks pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.btn_dowm);
        TestSupport.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        // A started service is only recorded, not run, so it is built here and given one start
        // command by hand.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void nativeGameDownloadsThenTheButtonOffersInstallThenOpen() throws Exception {
        logIn();
        ActivityController<GameDetActivity> c = detail("1");
        GameDetActivity a = c.get();
        tapDownload(a);
        assertEquals(View.GONE, a.findViewById(R.id.ll_layout_down).getVisibility());
        // As this test observes, status 2 follows a finished download and 3 follows installation;
        // the paused case below uses 1 and the failed case 5.
        TestSupport.await(() -> SQLiteDbHelper.getGame("1").status == 2);
        DBGame game = SQLiteDbHelper.getGame("1");
        assertEquals(BackendServer.packageUrl("game_1.apk"), game.url);
        assertEquals("com.stub.sandboxgame", game.packageName);
        File apk = new File(FileTools.getInstance().getGamePath("1"));
        // The downloaded file must match the served package byte for byte in length.
        assertEquals(new File("stubs/server/data/game.apk").length(), apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Pausing and resuming makes the screen check local state again: the button offers install
        // until the package manager knows the package, then open.
        c.pause().resume();
        assertEquals("安装微端", text(a, R.id.btn_weiduan));
        PackageInfo installed = new PackageInfo();
        installed.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        c.pause().resume();
        assertEquals("打开微端", text(a, R.id.btn_weiduan));
        assertEquals(3, SQLiteDbHelper.getGame("1").status);
        // Once the install is seen, the downloaded apk is deleted and the backend lists one
        // download for this user.
        assertFalse(apk.exists());
        assertEquals(1, myDownCount());
        // The package has no launcher activity: nothing to open.
        click(a, R.id.btn_weiduan);
        awaitToast("打开游戏失败");
    }

    /** A parent's first measure pass may give no width. */
    @Test
    public void progressBarMeasuredFirstWithNoWidthDraws() {
        FlikerProgressBar bar = new FlikerProgressBar(RuntimeEnvironment.getApplication());
        int h = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // The first pass gives a width of 0 and the second 600; the test passes as long as
        // measuring, layout and drawing throw nothing.
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), h);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), h);
        bar.layout(0, 0, 600, 100);
        bar.setProgress(50);
        bar.draw(new Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aPausedDownloadWhosePackageIsGoneFails() {
        logIn();
        DBGame game = new DBGame();
        game.id = "1";
        // Status 1 with an empty task id is shown as a paused download; resuming it against a
        // package URL that is gone ends in status 5.
        game.status = 1;
        game.url = BackendServer.packageUrl("gone.apk");
        game.taskid = "";
        SQLiteDbHelper.addGame(game);
        GameDetActivity a = detail("1").get();
        assertEquals("继续下载", text(a, R.id.btn_weiduan));
        tapDownload(a);
        TestSupport.await(() -> SQLiteDbHelper.getGame("1").status == 5);
        assertEquals("下载失败", text(a, R.id.btn_weiduan));
    }

    /** A package host that sends its 3000 bytes in about three seconds (ranges as the stand-in's), so Aria reports progress. */
    private static ServerSocket slowPackageHost() throws IOException {
        // Port 0 picks a free port on loopback only. Each accepted connection is served on its own
        // thread, and closing the socket makes accept throw, which ends the loop.
        ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!host.isClosed()) {
                try {
                    Socket s = host.accept();
                    new Thread(() -> serveSlowly(s)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        return host;
    }

    private static void serveSlowly(Socket socket) {
        try (Socket s = socket; OutputStream os = s.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            int from = 0;
            // Reads headers up to the blank line. A header of Range: bytes=1200- sets from to
            // 1200; with no Range header, from stays 0.
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                from = h.startsWith("Range: bytes=") ? Integer.parseInt(h.substring(13, h.indexOf('-'))) : from;
            }
            // Always answers 206 with the rest of the file; from 1200 gives Content-Range bytes
            // 1200-2999/3000 and Content-Length 1800.
            os.write(("HTTP/1.1 206 Partial Content\r\nAccept-Ranges: bytes\r\nContent-Range: bytes " + from
                    + "-2999/3000\r\nContent-Length: " + (3000 - from) + "\r\nConnection: close\r\n\r\n").getBytes());
            // Sends 100 zero bytes every 100 ms, so a full send is 30 chunks over about three
            // seconds. Math.min trims the last chunk when from is not a multiple of 100; for
            // example, from 1250 ends with 50 bytes.
            for (int i = from; i < 3000; i += 100) {
                os.write(new byte[Math.min(100, 3000 - i)]);
                os.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // the downloader hung up: its length probe, or a pause
        }
    }

    @Test
    public void aDownloadShowsItsProgressInADecimalCommaLocaleAndATapPausesIt() throws Exception {
        logIn();
        // The previous default is saved and restored in finally, so the German locale does not
        // carry over into other tests.
        Locale locale = Locale.getDefault();
        ServerSocket host = slowPackageHost();
        try {
            Locale.setDefault(Locale.GERMANY);
            DBGame game = new DBGame();
            game.id = "1";
            game.status = 1;
            game.url = "http://localhost:" + host.getLocalPort() + "/game_1.apk";
            game.taskid = "";
            SQLiteDbHelper.addGame(game);
            GameDetActivity a = detail("1").get();
            tapDownload(a);
            // German formatting uses a comma as the decimal separator, so progress must read like
            // 12,34%, with exactly two decimals.
            TestSupport.await(() -> text(a, R.id.btn_weiduan).matches("\\d+,\\d\\d%"));
            // During a download the same button pauses it; the status returns to 1 and the label
            // to continue.
            click(a, R.id.btn_dowm);
            TestSupport.await(() -> SQLiteDbHelper.getGame("1").status == 1);
            assertEquals("继续下载", text(a, R.id.btn_weiduan));
        } finally {
            Locale.setDefault(locale);
            host.close();
        }
    }

    @Test
    public void backFromAnotherGamesDetailTheFirstCollectsItsOwnGame() throws Exception {
        logIn();
        ActivityController<GameDetActivity> first = detail("1");
        // Opening a second detail screen while the first is paused must not make the first act on
        // game 2 after it resumes; the backend's collect list confirms game 1.
        first.pause();
        detail("2").pause();
        first.resume();
        click(first.get(), R.id.btn_collect);
        awaitToast("已收藏");
        assertTrue(post("/app/game/my_collect", "").contains("\"game_id\":\"1\""));
    }

    @Test
    public void h5GameOpensLoadH5GameActivity() {
        logIn();
        GameDetActivity a = detail("3").get();
        // An H5 game shows play on the main button and hides its progress bar while keeping its
        // space.
        assertEquals("去玩", text(a, R.id.btn_dowm));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_dowm_progress).getVisibility());
        click(a, R.id.btn_dowm);
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadH5GameActivity.class.getName(), h5.getComponent().getClassName());
        // The URL goes through an auth-code check and ends with the game's open address and
        // promote id, encoded as URL-safe Base64 without line wraps.
        assertTrue(h5.getStringExtra("url").startsWith(API + "/mobile/user/check_auth_code/auth_code/"));
        String game = HttpCom.OPEN_H5_GAME + "3/pid/" + PromoteTools.getInstance().getPromoteId();
        assertTrue(h5.getStringExtra("url").endsWith("/redirect_url/" + Base64.encodeToString(game.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }

    @Test
    public void h5GameWithAMicroClientDownloadsIt() {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        // Only permissions are granted here; the test checks just the started service and its url
        // extra.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GameDetActivity a = detail("4").get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_weiduan).getVisibility());
        click(a, R.id.btn_weiduan);
        TestSupport.await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(BackendServer.packageUrl("game_4.apk"), shadowOf(app).getNextStartedService().getStringExtra("url"));
    }

    @Test
    public void vouchersAreClaimedOnce() {
        logIn();
        GameDetActivity d = detail("1").get();
        click(d, R.id.btn_daijinquan);
        Intent intent = nextStarted(d);
        assertEquals("1", intent.getStringExtra("game_id"));
        // The same intent opens the screen twice, so the second instance shows the claim state
        // kept on the server: the first row claimed, the second not.
        ReceiveDJQActivity a = Robolectric.buildActivity(ReceiveDJQActivity.class, intent).setup().get();
        TestSupport.await(() -> count(a, R.id.list_djq) == 2);
        click(row(a, R.id.list_djq, 0, R.id.btn_receive));
        awaitToast("领取成功");
        ReceiveDJQActivity again = Robolectric.buildActivity(ReceiveDJQActivity.class, intent).setup().get();
        TestSupport.await(() -> count(again, R.id.list_djq) == 2);
        assertEquals("已领取", ((TextView) row(again, R.id.list_djq, 0, R.id.btn_receive)).getText().toString());
        assertEquals("领取", ((TextView) row(again, R.id.list_djq, 1, R.id.btn_receive)).getText().toString());
    }

    @Test
    public void cashBackListsRebateAndDiscounts() {
        CashBackActivity a = Robolectric.buildActivity(CashBackActivity.class,
                new Intent().putExtra("game_id", "1")).setup().get();
        // The rebate layout becoming visible shows the cash-back data has loaded.
        TestSupport.await(() -> a.findViewById(R.id.layout_fanli).getVisibility() == View.VISIBLE);
        assertEquals("单次返利10%", ((TextView) row(a, R.id.list_fanli, 0, R.id.tv_text)).getText().toString());
        assertEquals(2, count(a, R.id.list_zhekou));
        assertEquals("充值绑定平台币8折", text(a, R.id.tv_zhekou));
        assertEquals(View.GONE, a.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void myGamesListsDeletesAndUnCollects() throws Exception {
        logIn();
        // Downloads and the collect are recorded straight through the API, so the screen loads
        // them from the backend.
        post("/app/game/down_mark", "game_id=1");
        post("/app/game/down_mark", "game_id=2");
        post("/app/game/collect", "game_id=2");
        MyGameActivity a = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        TestSupport.await(() -> count(a, R.id.recyclerView) == 2);
        TestSupport.await(() -> a.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        // Edit mode changes the header text; select all and delete remove both download records on
        // the server, which then hides the edit button.
        click(a, R.id.tv_edit);
        assertEquals("完成", text(a, R.id.tv_edit));
        click(a, R.id.btn_select_all);
        click(a, R.id.btn_delete);
        awaitToast("删除成功");
        TestSupport.await(() -> a.findViewById(R.id.tv_edit).getVisibility() == View.GONE);
        assertEquals("编辑", text(a, R.id.tv_edit));
        assertEquals(0, myDownCount());

        click(a, R.id.btn_tab_collect);
        TestSupport.await(() -> a.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_edit);
        // The collect list is read from the second fragment the manager holds.
        View collect = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(1, count(collect, R.id.recyclerView));
        // Un-collecting the only row empties the list, which hides the edit button again.
        click(row(collect, R.id.recyclerView, 0, R.id.btn_cancel));
        awaitToast("已取消收藏");
        TestSupport.await(() -> a.findViewById(R.id.tv_edit).getVisibility() == View.GONE);
    }
}
