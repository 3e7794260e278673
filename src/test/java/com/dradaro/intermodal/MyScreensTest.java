/*
 * Robolectric tests for the "my" screens: the two grid adapters, the message centre, gift lists,
 * balance and bill, run against a BackendServer that is reset before each test. The helpers log in
 * by storing a server token as the local DBUser and find a fragment's view inside a pager host.
 * They also wait with TestSupport.await for rows, views or started activities, because the screens
 * load their data off the main thread. Web entries are checked by their auth-code URL, whose last
 * segment is the target URL encoded as unwrapped, URL-safe Base64 by assertOpensPage's own
 * encoder.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradaro.intermodal.adapter.MyCommonMoreRecyAdapter;
import com.dradaro.intermodal.adapter.MyCommonWanjiaRecyAdapter;
import com.dradaro.intermodal.bean.MyGridBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.activity.BalanceActivity;
import com.dradaro.intermodal.ui.activity.GameBillActivity;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.activity.MyGiftActivity;
import com.dradaro.intermodal.ui.activity.MyMsgActivity;
import com.dradaro.intermodal.ui.activity.WebViewActivity;
import com.dradaro.intermodal.ui.fragment.BalanceBindBFragment;
import com.dradaro.intermodal.ui.fragment.BalancePTBFragment;
import com.dradaro.intermodal.ui.fragment.MyGiftExpiredFragment;
import com.dradaro.intermodal.ui.fragment.MyGiftHavedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * 我的：礼包、余额、账单、消息中心和两个宫格
 */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

    @Before
    public void setUp() {
        // Resetting restores server data such as tip_status and deleted gifts, which some tests
        // change.
        TestSupport.resetServer();
    }

    /**
     * Logs in on the server and stores the token with the given id and account; the id must match
     * the server's id for that account, since userById is looked up with it.
     */
    private static void logIn(String account, String password, String id) {
        DBUser u = new DBUser();
        u.token = BackendServer.login(account, password);
        u.id = id;
        u.account = account;
        SQLiteDbHelper.addUser(u);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so the screen's data loads begin before the test
        // looks at it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of type cls. Pager pages are found only once
     * the pager has added them to the fragment manager; otherwise an AssertionError names the
     * missing class.
     */
    private static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits until the list under root shows n rows. */
    private static RecyclerView awaitRows(View root, int n) {
        // Rows are counted with getChildCount, which counts only laid-out children, so n must fit
        // on screen.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // The visibility check matters because the empty and error states hide the list; a hidden
        // list never matches.
        TestSupport.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == n);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child index among the laid-out rows, which matches the adapter position here
        // because the lists are not scrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void awaitVisible(View root, int id) {
        TestSupport.await(() -> root.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /**
     * Confirms the latest dialog by clicking btn_confirm, checking that it was showing before the
     * click and dismissed after it.
     */
    private static void confirmTips() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The next activity a starts, once it has started one. */
    private static Intent awaitStarted(Activity a) {
        // peek leaves the intent queued, so waiting does not consume it; getNextStartedActivity
        // then removes it.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Activity a, Class<?> cls) {
        assertEquals(cls.getName(), awaitStarted(a).getComponent().getClassName());
    }

    /** The page opens through the auth-code URL that redirects to url. */
    private static void assertOpensPage(Activity a, String url) {
        Intent intent = awaitStarted(a);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The expected segment is built with NO_WRAP so that no line break ends up in the path,
        // and with URL_SAFE so that '+' and '/' are replaced.
        assertTrue(intent.getStringExtra("url").endsWith("/redirect_url/" + Base64.encodeToString(url.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }

    /** A grid adapter hosted as HomeMyFragment hosts it: a 4-column RecyclerView. */
    private static RecyclerView host(FragmentActivity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new GridLayoutManager(a, 4));
        list.setAdapter(adapter);
        a.setContentView(list);
        // Idling lets the layout pass bind the rows, so the children exist when the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Only names are set, so what a row does on click depends on its position alone.
     */
    private static ArrayList<MyGridBean> grid(int n) {
        ArrayList<MyGridBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            MyGridBean bean = new MyGridBean();
            bean.name = "item" + i;
            list.add(bean);
        }
        return list;
    }

    /**
     * Counts the rows whose img_point marker is visible.
     */
    private static int dots(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).findViewById(R.id.img_point).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /**
     * Seven items: positions 0 to 4 open web pages, 5 opens messages and 6 opens customer service
     * chat. setShowPoint marks a single row with the dot.
     */
    @Test
    public void wanjiaGridOpensPagesMessagesAndQqAndDotsOneRow() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCommonWanjiaRecyAdapter adapter = new MyCommonWanjiaRecyAdapter(grid(7), a);
        RecyclerView list = host(a, adapter);
        assertEquals(7, list.getChildCount());
        assertEquals(0, dots(list));
        // setShowPoint(5) should leave exactly one dot, on row 5; idling lets the adapter rebind.
        adapter.setShowPoint(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dots(list));
        assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.img_point).getVisibility());

        // logged out: everything but customer service asks for a login
        list.getChildAt(0).performClick();
        assertOpens(a, LoginAccountActivity.class);
        // serverQQ is a shared static, so it is cleared in finally to keep later tests from seeing
        // this value even if the assertion fails.
        Constant.serverQQ = "800012345";
        try {
            list.getChildAt(6).performClick();
            // Customer service needs no login; the chat URL carries serverQQ as its uin parameter.
            assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", shadowOf(a).getNextStartedActivity().getDataString());
        } finally {
            Constant.serverQQ = "";
        }

        logIn("test001", "123456", "1");
        // The pages listed in the order of grid positions 0 to 4.
        String[] pages = {HttpCom.COUPON_URL, HttpCom.INVITE_URL, HttpCom.TPLAY_URL, HttpCom.TRUMPET_URL, HttpCom.REBATE_URL};
        for (int i = 0; i < pages.length; i++) {
            list.getChildAt(i).performClick();
            assertOpensPage(a, pages[i]);
        }
        list.getChildAt(5).performClick();
        assertOpens(a, MyMsgActivity.class);
    }

    /**
     * Three items, each needing a login: without one, row 1 opens the login screen; after logging
     * in, rows 0, 1 and 2 open games, gifts and bill.
     */
    @Test
    public void commonGridOpensGamesGiftsAndBillAfterLogin() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = host(a, new MyCommonMoreRecyAdapter(grid(3), a));
        // No dots, since setShowPoint is never called on this adapter.
        assertEquals(0, dots(list));
        list.getChildAt(1).performClick();
        assertOpens(a, LoginAccountActivity.class);

        logIn("test001", "123456", "1");
        Class<?>[] screens = {MyGameActivity.class, MyGiftActivity.class, GameBillActivity.class};
        for (int i = 0; i < screens.length; i++) {
            list.getChildAt(i).performClick();
            assertOpens(a, screens[i]);
        }
    }

    /** Clicks the link at the end of a message's text. */
    private static void clickLink(RecyclerView list, int row) {
        TextView con = list.getChildAt(row).findViewById(R.id.tv_con);
        // Exactly one link span is expected; onClick is called directly rather than simulating a
        // touch on the text.
        ClickableSpan[] spans = ((Spanned) con.getText()).getSpans(0, con.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(con);
    }

    /**
     * User 1 has three messages. Row 0 is unread, with a dot and a title in R.color.lan, and row 2
     * is read and has no link. Opening the list clears tip_status on the server, and each link
     * opens its game or page.
     */
    @Test
    public void messagesShowUnreadOnceAndOpenTheirGameOrPage() {
        logIn("test001", "123456", "1");
        // tip_status is 1 before the list is opened and 0 after, so loading the messages marks
        // them read on the server.
        assertEquals(1, BackendServer.userById("1").tip_status);
        MyMsgActivity a = open(MyMsgActivity.class, new Intent());
        RecyclerView list = awaitRows(a.getWindow().getDecorView(), 3);
        assertEquals("代金券到账", text(list, 0, R.id.tv_title));
        assertEquals("2024-05-03 10:00", text(list, 0, R.id.tv_time));
        // The link text "点击查看>" is appended after three spaces to messages that have a target; row
        // 2 has none and shows only its content.
        assertEquals("您有一张10元代金券已到账。   点击查看>", text(list, 0, R.id.tv_con));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.pint).getVisibility());
        assertEquals(a.getResources().getColor(R.color.lan), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.pint).getVisibility());
        assertEquals("欢迎来到游戏盒子。", text(list, 2, R.id.tv_con));
        assertEquals(0, BackendServer.userById("1").tip_status);

        clickLink(list, 1);
        Intent game = awaitStarted(a);
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        // The game link passes the game id as a string extra.
        assertEquals("2", game.getStringExtra("game_id"));
        clickLink(list, 0);
        // The coupon link opens COUPON_URL with "/type/1" added, through the auth-code URL.
        assertOpensPage(a, HttpCom.COUPON_URL + "/type/1");

        // 再次打开时都已读
        a = open(MyMsgActivity.class, new Intent());
        list = awaitRows(a.getWindow().getDecorView(), 3);
        // On the second opening, row 0 has no dot and its title uses R.color.hui_666.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.pint).getVisibility());
        assertEquals(a.getResources().getColor(R.color.hui_666), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    /**
     * Received gifts show their name, validity and code, and the copy button puts the code on the
     * clipboard with a toast.
     */
    @Test
    public void receivedGiftsShowAndCopyTheirCode() {
        logIn("test001", "123456", "1");
        MyGiftActivity a = open(MyGiftActivity.class, new Intent());
        RecyclerView list = awaitRows(page(a, MyGiftHavedFragment.class), 2);
        assertEquals("仙侠奇缘每日礼包", text(list, 0, R.id.tv_gift_name));
        assertEquals("有效期：2024-03-01至2099-06-30", text(list, 0, R.id.tv_gift_time));
        assertEquals("XXQY-DAY-51C2", text(list, 0, R.id.tv_code));
        list.getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XXQY-DAY-51C2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On tab 1, deleting after confirmation removes one expired gift. Clearing all then shows the
     * error text and hides the list and the clear button, while the received tab keeps its two
     * gifts.
     */
    @Test
    public void expiredGiftIsDeletedThenAllAreCleared() {
        logIn("test001", "123456", "1");
        MyGiftActivity a = open(MyGiftActivity.class, new Intent());
        a.findViewById(R.id.btn_tab_1).performClick();
        // The tab click has to move the pager to page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        View root = page(a, MyGiftExpiredFragment.class);
        RecyclerView list = awaitRows(root, 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_clear).getVisibility());
        assertEquals("三国志战记周年礼包", text(list, 0, R.id.tv_gift_name));

        list.getChildAt(0).findViewById(R.id.btn_delate).performClick();
        confirmTips();
        // The row count drops only after the server answers and the list rebinds.
        TestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("萌宠消消乐春节礼包", text(list, 0, R.id.tv_gift_name));

        root.findViewById(R.id.btn_clear).performClick();
        confirmTips();
        awaitVisible(root, R.id.tv_error);
        assertEquals(View.GONE, root.findViewById(R.id.btn_clear).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // the received gifts stay
        awaitRows(page(a, MyGiftHavedFragment.class), 2);
    }

    /**
     * Even when the whole list rebinds between the tap and the confirmation, the gift deleted is
     * the one tapped, "三国志战记周年礼包", and the other one stays.
     */
    @Test
    public void expiredGiftDeletedIsTheTappedOneThoughTheListRebinds() {
        logIn("test001", "123456", "1");
        MyGiftActivity a = open(MyGiftActivity.class, new Intent());
        RecyclerView list = awaitRows(page(a, MyGiftExpiredFragment.class), 2);
        list.getChildAt(0).findViewById(R.id.btn_delate).performClick();
        list.getAdapter().notifyDataSetChanged();
        // Lets the rebind and any delayed main-thread work run before the dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        confirmTips();
        TestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("萌宠消消乐春节礼包", text(list, 0, R.id.tv_gift_name));
    }

    /**
     * User 2 has no received gifts (error text) and one expired gift. Once the server has logged
     * the user out, the stored token is refused: the error text shows, the list hides and "请先登录"
     * is toasted.
     */
    @Test
    public void giftListsShowTheErrorTextWhenEmptyOrFailing() {
        logIn("test002", "654321", "2");
        MyGiftActivity a = open(MyGiftActivity.class, new Intent());
        awaitVisible(page(a, MyGiftHavedFragment.class), R.id.tv_error);
        awaitRows(page(a, MyGiftExpiredFragment.class), 1);

        // The logout happens only on the server, so the locally stored token stays and is now
        // rejected.
        BackendServer.logout(BackendServer.userById("2"));
        a = open(MyGiftActivity.class, new Intent());
        View root = page(a, MyGiftExpiredFragment.class);
        awaitVisible(root, R.id.tv_error);
        assertEquals(View.GONE, root.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The type extra picks the starting tab. Tab 0 shows the platform balance as "100.00", and tab
     * 1 lists per-game balances with two decimals. User 2 has no per-game balance and sees the
     * error text.
     */
    @Test
    public void balanceOpensOnTheGivenTabWithItsFigures() {
        logIn("test001", "123456", "1");
        BalanceActivity a = open(BalanceActivity.class, new Intent().putExtra("type", 0));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        TextView balance = page(a, BalancePTBFragment.class).findViewById(R.id.tv_balance);
        TestSupport.await(() -> balance.getText().toString().equals("100.00"));

        a = open(BalanceActivity.class, new Intent().putExtra("type", 1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        // The selected tab's label is drawn in R.color.lan.
        assertEquals(a.getResources().getColor(R.color.lan), ((TextView) a.findViewById(R.id.btn_tab_1)).getCurrentTextColor());
        RecyclerView list = awaitRows(page(a, BalanceBindBFragment.class), 2);
        assertEquals("仙侠奇缘", text(list, 0, R.id.tv_name));
        assertEquals("5.00", text(list, 0, R.id.tv_balance));
        assertEquals("三国志战记", text(list, 1, R.id.tv_name));
        assertEquals("15.00", text(list, 1, R.id.tv_balance));

        logIn("test002", "654321", "2");
        a = open(BalanceActivity.class, new Intent().putExtra("type", 1));
        awaitVisible(page(a, BalanceBindBFragment.class), R.id.tv_error);
    }

    /**
     * User 1's bill has two rows, newest first; row 0 shows the amount signed with two decimals,
     * "-30.00", and how it was paid. User 2 has no bill and sees the error text.
     */
    @Test
    public void billListsTheSpendingNewestFirst() {
        logIn("test001", "123456", "1");
        GameBillActivity a = open(GameBillActivity.class, new Intent());
        RecyclerView list = awaitRows(a.getWindow().getDecorView(), 2);
        assertEquals("仙侠奇缘", text(list, 0, R.id.tv_name));
        assertEquals("-30.00", text(list, 0, R.id.tv_money));
        assertEquals("绑币", text(list, 0, R.id.tv_way));
        assertEquals("2024-05-02 20:15", text(list, 0, R.id.tv_time));

        logIn("test002", "654321", "2");
        a = open(GameBillActivity.class, new Intent());
        awaitVisible(a.getWindow().getDecorView(), R.id.tv_error);
    }
}
