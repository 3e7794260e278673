/*
 * Drives the game home screens in Robolectric against a backend server that is reset before each
 * test, and checks the rows, texts, selections and started intents they produce. setUp logs out
 * and puts the static Constant flags back to 1, so every test begins in mobile-game mode with all
 * home tabs on; a test that needs other values sets them before hosting a screen. open and host
 * record each activity controller, and tearDown takes them all down afterward. Data arrives
 * asynchronously, so assertions wait through TestSupport.await while idle advances the main
 * looper, and answer can put an interceptor on OkGo's shared client to fake replies or failures
 * per request.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradaro.intermodal.adapter.HomeDiscountRecyAdapter;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.bean.HomeDiscountBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.activity.GiftDetActivity;
import com.dradaro.intermodal.ui.activity.NewsActivity;
import com.dradaro.intermodal.ui.activity.SearchActivity;
import com.dradaro.intermodal.ui.fragment.GameClassFragment;
import com.dradaro.intermodal.ui.fragment.GameDiscountFragment;
import com.dradaro.intermodal.ui.fragment.GameGiftFragment;
import com.dradaro.intermodal.ui.fragment.GameRecommendFragment;
import com.dradaro.intermodal.ui.fragment.HomeGameFragment;
import com.dradaro.intermodal.ui.fragment.HomeRackingFragment;
import com.dradaro.intermodal.ui.fragment.HomeRankingChildFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerAfterFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerAlreadyFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerFragment;
import com.dradaro.intermodal.ui.fragment.homen_information.IfmZiXunFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import okio.Buffer;
import server.BackendServer;

/**
 * 游戏首页：推荐、分类、折扣、开服、排行、礼包、资讯、搜索，以及手游/H5 切换
 */
@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {
    /**
     * Every controller opened through open, including the activities that host fragments, so
     * tearDown can reach each screen whether its test passed or failed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The Constant fields are static, so a value set by one test (HOME_CLASS_STATUS 0, GAMET_TYPE
     * 3, or the H5 switch's CHANGE_GAME_TYPE 2) could otherwise still be there for the next.
     */
    @Before
    public void setUp() {
        // Reset before anything reads the server; the row counts and names asserted below are
        // those of its starting data.
        TestSupport.resetServer();
        // Each test starts logged out; the ones that need a user call logIn after this.
        SQLiteDbHelper.deleteLoginUser();
        // No cached home payload; recommendShowsItsListsAgainAfterAnEmptyCache puts in an
        // all-empty one of its own to start from empty lists.
        Constant.homeData = null;
        // Mobile-game mode: mobileH5SwitchReloadsTheTabs raises GAMET_TYPE to 3 to get the
        // mobile/H5 title bar, and its H5 button sets CHANGE_GAME_TYPE to 2.
        Constant.GAMET_TYPE = 1;
        Constant.CHANGE_GAME_TYPE = 1;
        // With a status of 1 a tab's button shows; gameTabShowsTheFlaggedTabsAndTheRecommendPage
        // sets the classification one to 0 and expects its button gone.
        Constant.HOME_CLASS_STATUS = 1;
        Constant.HOME_DISCOUNT_STATUS = 1;
        Constant.HOME_SERVER_STATUS = 1;
        Constant.HOME_RANKING_STATUS = 1;
    }

    /** Destroys the screens, so that their fragments leave the buses. */
    @After
    public void tearDown() {
        // setup() left each screen resumed, so it is taken back through pause and stop before
        // destroy, in lifecycle order.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Takes a token from BackendServer.login and saves the user through SQLiteDbHelper, so
     * requests the app makes afterward carry a token the server issued. The id is stored as given;
     * callers pass "1" with test001.
     */
    private static void logIn(String account, String password, String id) {
        DBUser u = new DBUser();
        u.token = BackendServer.login(account, password);
        u.id = id;
        u.account = account;
        SQLiteDbHelper.addUser(u);
    }

    /**
     * Extras come as key/value pairs read two at a time, so open(GiftDetActivity.class, "gift_id",
     * "2") puts gift_id=2; an odd count would read past the end of the array.
     */
    private <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs the activity to resumed; the controller is recorded before the test touches
        // the screen, so tearDown gets it even if an assertion then fails.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Hosts the fragment in a plain FragmentActivity's content view. commitNow attaches it
     * synchronously, so its view exists on return, and idle then runs what its start-up posted.
     */
    private <F extends Fragment> F host(F fragment) {
        FragmentActivity a = open(FragmentActivity.class);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Runs what is due, layout passes included. */
    private static void idle() {
        // idleFor moves the paused main looper's clock ahead by 50 ms and runs every task due
        // within that window, delayed ones included, rather than only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    /** A page of a pager whose adapter keeps its fragments, once the pager has created its view. */
    private static View page(ViewPager pager, int position) {
        // The cast assumes a FragmentPagerAdapter, and getItem must hand back the instance already
        // in the pager; otherwise the fragment awaited here would never get a view.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        TestSupport.await(() -> f.getView() != null);
        return f.getView();
    }

    private static void click(View v) {
        // The looper runs after the click so that started intents and posted changes are there for
        // the next assertion.
        v.performClick();
        idle();
    }

    private static int count(RecyclerView rv) {
        // A list whose fragment has not yet set an adapter counts as empty, so awaitRows can poll
        // before data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void awaitRows(RecyclerView rv, int n) {
        TestSupport.await(() -> count(rv) == n);
    }

    /** Lays the list out and returns the row at that position. */
    private static View row(RecyclerView rv, int position) {
        // Lists are not laid out on their own here; an exact 1080 by 8000 pass gives rows room, so
        // the positions read (up to 2) have view holders. findViewHolderForAdapterPosition gives
        // null for a position that was not laid out, and the call below would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView or a subclass; the cast throws on any other view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A fragment's starts are recorded on its host activity.
     */
    private static String started(Fragment f) {
        return started(f.getActivity());
    }

    private static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so each call sees the next start. The result
        // is the short class name relative to the package plus the extras bundle, e.g.
        // ".ui.activity.GameDetActivity Bundle[{game_id=1}]", or "... null" when there are no
        // extras; null alone means nothing was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName() + " " + intent.getExtras();
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Answers the app's requests by path and form first: a body given is the answer, "" a network
     * failure, and null passes the request on to the server.
     */
    private static void answer(BiFunction<String, String, String> answer) throws Exception {
        // OkGo's client sits in a private field, so reflection replaces it with a copy of the
        // current client plus an interceptor; newBuilder keeps the existing settings and
        // interceptors.
        Field f = OkGo.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        f.set(OkGo.getInstance(), OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Buffer form = new Buffer();
            // The form body is copied into a Buffer so the callback sees it as text;
            // pagedListsKeepTheirRowsWhenALaterPageFails matches "page=2" in it.
            chain.request().body().writeTo(form);
            // encodedPath is the path alone, without host or query.
            String body = answer.apply(chain.request().url().encodedPath(), form.readUtf8());
            if (body == null) {
                return chain.proceed(chain.request());
            }
            if (body.isEmpty()) {
                // An IOException from an interceptor fails the call as a dropped connection would,
                // so the app's error path runs.
                throw new IOException("network down");
            }
            // Any other body becomes a 200 JSON reply built here, and the server never sees the
            // request; OkHttp needs the request, protocol, code and message to build a Response.
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
    }

    @Test
    public void gameTabShowsTheFlaggedTabsAndTheRecommendPage() {
        // Only the classification flag is off; the ranking button, whose flag stays 1, still
        // shows.
        Constant.HOME_CLASS_STATUS = 0;
        HomeGameFragment home = host(new HomeGameFragment());
        View v = home.getView();
        assertFalse(visible(v, R.id.btn_classification));
        assertTrue(visible(v, R.id.btn_racking));
        assertEquals("手游", text(v, R.id.tv_tuijian));
        ViewPager pager = v.findViewById(R.id.game_pager);
        // Hiding the classification button leaves the pager at five pages.
        assertEquals(5, pager.getAdapter().getCount());

        View r = page(pager, 0);
        RecyclerView hot = r.findViewById(R.id.RecyclerView_renqi);
        // Native games only (CHANGE_GAME_TYPE 1): two of the three hot games, the hot ad among them.
        awaitRows(hot, 3);
        assertEquals(2, count(r.findViewById(R.id.RecyclerView_tuijian)));
        assertEquals(3, count(r.findViewById(R.id.RecyclerView_news)));
        assertEquals(2, count(r.findViewById(R.id.RecyclerView_newGame)));
        assertEquals(2, ((ViewGroup) r.findViewById(R.id.marqueeView)).getChildCount());
        assertTrue(visible(r, R.id.ll_home_store_marquee));
        // The hot ad sits at position 1, the games around it.
        assertEquals("仙侠奇缘", text(row(hot, 2), R.id.tv_name));
        assertEquals("下载", text(row(hot, 0), R.id.btn_down));
        click(row(hot, 0));
        // The first hot row is game 1, and a click on it opens its detail screen.
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=1}]", started(home));
        // The marquee's first notice opens the news detail; only the prefix of the intent is
        // checked, not the article id.
        click(((ViewGroup) r.findViewById(R.id.marqueeView)).getChildAt(0));
        assertTrue(started(home).startsWith(".ui.activity.NewsDetailActivity Bundle[{article_id="));

        // Page 4 is the last of five; the gift tab becomes selected and the recommend tab loses
        // its selection.
        click(v.findViewById(R.id.btn_gift));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(v.findViewById(R.id.tv_gift).isSelected());
        assertFalse(v.findViewById(R.id.tv_tuijian).isSelected());
        // No user is stored, so the download button leads to the login screen.
        click(v.findViewById(R.id.btn_down));
        assertEquals(".ui.activity.LoginAccountActivity null", started(home));
        click(v.findViewById(R.id.btn_sreach));
        assertEquals(".ui.activity.SearchActivity null", started(home));
    }

    @Test
    public void recommendShowsItsListsAgainAfterAnEmptyCache() {
        // A cached bean whose every list is empty.
        Constant.homeData = new Gson().fromJson("{\"adv\":{\"slide\":[]},\"gonggao\":[],\"recommend\":[],\"hot\":[],"
                + "\"new\":[],\"article\":[]}", HomeDataBean.class);
        GameRecommendFragment f = host(new GameRecommendFragment());
        View r = f.getView();
        // Hosted with that cache, the page shows its empty layouts for the recommend, hot and
        // notice lists.
        assertTrue(visible(r, R.id.layout_no_tuijian));
        assertTrue(visible(r, R.id.layout_no_renqi));
        assertTrue(visible(r, R.id.layout_no_gongGao));
        // Calling the login callback directly makes the page load again; once the three notices
        // arrive, each list shows and its empty layout hides.
        f.LoginNotice();
        TestSupport.await(() -> count(r.findViewById(R.id.RecyclerView_news)) == 3);
        assertTrue(visible(r, R.id.RecyclerView_tuijian));
        assertFalse(visible(r, R.id.layout_no_tuijian));
        assertTrue(visible(r, R.id.RecyclerView_news));
        assertFalse(visible(r, R.id.layout_no_gongGao));
        assertTrue(visible(r, R.id.RecyclerView_renqi));
    }

    @Test
    public void mobileH5SwitchReloadsTheTabs() {
        // GAMET_TYPE 3 shows the title bar with the mobile and H5 buttons and hides the child
        // search bar.
        Constant.GAMET_TYPE = 3;
        logIn("test001", "123456", "1");
        HomeGameFragment home = host(new HomeGameFragment());
        View v = home.getView();
        assertTrue(visible(v, R.id.layout_title));
        assertFalse(visible(v, R.id.layout_child_search));
        View r = page(v.findViewById(R.id.game_pager), 0);
        // The class page's list is taken now so the same view can be watched reloading after each
        // switch.
        RecyclerView classGames = page(v.findViewById(R.id.game_pager), 1).findViewById(R.id.recy_game);
        // Waits for the first mobile load, so the counts read later come from the switch.
        awaitRows(r.findViewById(R.id.RecyclerView_tuijian), 2);

        click(v.findViewById(R.id.btn_h5));
        // The H5 button writes the shared flag to 2 and selects itself.
        assertEquals(2, Constant.CHANGE_GAME_TYPE);
        assertTrue(v.findViewById(R.id.btn_h5).isSelected());
        // In H5 mode the recommend page swaps its recommend block for the H5 one and shows the
        // recently played list, with two rows here.
        TestSupport.await(() -> visible(r, R.id.layout_h5_recommend));
        assertFalse(visible(r, R.id.layout_tuijian));
        assertTrue(visible(r, R.id.layout_lately));
        assertEquals(2, count(r.findViewById(R.id.recyclerView_lately)));
        // The hot row's button reads 去玩 here, where mobile mode shows 下载.
        assertEquals("去玩", text(row(r.findViewById(R.id.RecyclerView_renqi), 0), R.id.btn_down));
        // Only H5 games: the recommend list's one H5 game, and the first H5 category's.
        RecyclerView h5Recommend = r.findViewById(R.id.recyclerView_h5_recommend);
        assertEquals(1, count(h5Recommend));
        assertEquals("萌宠消消乐", text(row(h5Recommend, 0), R.id.tv_game_name));
        // The class page reloads as well and shows one H5 game in its first category.
        awaitRows(classGames, 1);
        assertEquals("萌宠消消乐", text(row(classGames, 0), R.id.tv_name));

        click(v.findViewById(R.id.btn_sy));
        // Back in mobile mode the page restores its two recommend rows, and the class page its
        // three games.
        TestSupport.await(() -> visible(r, R.id.layout_tuijian));
        assertFalse(visible(r, R.id.layout_h5_recommend));
        RecyclerView tuijian = r.findViewById(R.id.RecyclerView_tuijian);
        assertEquals(2, count(tuijian));
        assertEquals("仙侠奇缘", text(row(tuijian, 1), R.id.tv_name));
        awaitRows(classGames, 3);
        assertEquals("三国志战记", text(row(classGames, 0), R.id.tv_name));
        click(v.findViewById(R.id.btn_my_game));
        // My Game opens its screen with no extras.
        assertEquals(".ui.activity.MyGameActivity null", started(home));
    }

    @Test
    public void categorySwitchesItsGames() {
        GameClassFragment f = host(new GameClassFragment());
        RecyclerView tabs = f.getView().findViewById(R.id.recy_tab);
        RecyclerView games = f.getView().findViewById(R.id.recy_game);
        // The first category shows three games; there are two category tabs in all.
        awaitRows(games, 3);
        assertEquals(2, count(tabs));
        assertEquals("三国志战记", text(row(games, 0), R.id.tv_name));
        // Tapping the second tab reloads the game list with that category's one game.
        click(row(tabs, 1));
        awaitRows(games, 1);
        assertEquals("角色扮演", text(row(tabs, 1), R.id.tv_name));
        assertEquals("仙侠奇缘", text(row(games, 0), R.id.tv_name));
        assertEquals("人下载", text(row(games, 0), R.id.tv_down_hint));
        click(row(games, 0));
        // That game is game 2.
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=2}]", started(f));
    }

    @Test
    public void discountListsTheOffers() {
        Fragment f = host(new GameDiscountFragment());
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // Two offers; the first row's red slots show one value as a percent and another as 折.
        awaitRows(rv, 2);
        View first = row(rv, 0);
        assertEquals("三国志战记", text(first, R.id.tv_game_name));
        assertEquals("10%", text(first, R.id.tv_red_1));
        assertEquals("9折", text(first, R.id.tv_red_4));
    }

    @Test
    public void listsAnsweredWithoutADataListShowTheirEmptyView() throws Exception {
        // Every request gets code 200 with data null, a reply without a list.
        answer((path, form) -> "{\"code\":200,\"msg\":\"\",\"data\":null}");
        HomeRankingChildFragment ranking = new HomeRankingChildFragment();
        // The type is set before hosting.
        ranking.setType(4);
        Fragment[] lists = {new GameDiscountFragment(), ranking, new HomeServerAfterFragment(),
                new HomeServerAlreadyFragment(), new IfmZiXunFragment()};
        for (Fragment f : lists) {
            View v = host(f).getView();
            // IfmZiXunFragment's empty view has its own id; the others use tv_no_data.
            int noData = f instanceof IfmZiXunFragment ? R.id.layout_no_data : R.id.tv_no_data;
            // Each of the five fragments is hosted in turn and must show its empty view.
            TestSupport.await(() -> visible(v, noData));
        }
    }

    @Test
    public void discountRowWithRatioBindAndContinueShowsTheRatio() {
        FragmentActivity a = open(FragmentActivity.class);
        // The adapter is used without a RecyclerView: createViewHolder with a bare FrameLayout
        // parent and view type 0, then bindViewHolder for position 0.
        HomeDiscountRecyAdapter adapter = new HomeDiscountRecyAdapter(a);
        List<HomeDiscountBean> list = new ArrayList<>();
        list.add(new Gson().fromJson("{\"ratio\":\"5\",\"first_discount\":\"10\",\"bind_recharge_discount\":\"8\","
                + "\"continue_discount\":\"9\"}", HomeDiscountBean.class));
        adapter.setListData(list);
        HomeDiscountRecyAdapter.SYViewHolder holder = adapter.createViewHolder(new FrameLayout(a), 0);
        adapter.bindViewHolder(holder, 0);
        // first_discount is 10, yet the first slot reads 5% with the label 返利, so the ratio takes
        // that slot; the second slot shows bind_recharge_discount 8 as 8折, and the third hint
        // reads 续充.
        assertEquals("5%", text(holder.itemView, R.id.tv_red_1));
        assertEquals("返利", text(holder.itemView, R.id.tv_hint_1));
        assertEquals("8折", text(holder.itemView, R.id.tv_red_2));
        assertEquals("续充", text(holder.itemView, R.id.tv_hint_3));
    }

    @Test
    public void serverListsGoByDate() {
        HomeServerFragment f = host(new HomeServerFragment());
        // Three pages, one per date; all three lists are taken up front through page.
        ViewPager pager = f.getView().findViewById(R.id.view_pager);
        List<RecyclerView> lists = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            lists.add(page(pager, i).findViewById(R.id.recyclerView));
        }
        // The first page lists one server at 10:00.
        awaitRows(lists.get(0), 1);
        assertEquals("双线1服", text(row(lists.get(0), 0), R.id.tv_server));
        assertEquals("10:00", text(row(lists.get(0), 0), R.id.tv_time));
        // Each later page is selected and the looper run before its rows are awaited: two rows on
        // the second page, one on the third.
        pager.setCurrentItem(1);
        idle();
        awaitRows(lists.get(1), 2);
        assertEquals("仙缘3服", text(row(lists.get(1), 0), R.id.tv_server));
        pager.setCurrentItem(2);
        idle();
        awaitRows(lists.get(2), 1);
        // The third page's server belongs to game 2.
        click(row(lists.get(2), 0));
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=2}]", started(f));
    }

    @Test
    public void pagedListsKeepTheirRowsWhenALaterPageFails() throws Exception {
        AtomicInteger failed = new AtomicInteger();
        // Only requests whose form holds page=2 fail, and each one is counted in failed; first
        // pages go through to the server.
        answer((path, form) -> {
            if (!form.contains("page=2")) {
                return null;
            }
            failed.incrementAndGet();
            return "";
        });
        Fragment[] lists = {new HomeServerAfterFragment(), new HomeServerAlreadyFragment(), new IfmZiXunFragment()};
        for (int i = 0; i < lists.length; i++) {
            View v = host(lists[i]).getView();
            // Index 2 is IfmZiXunFragment, whose list and empty view have other ids.
            int noData = i == 2 ? R.id.layout_no_data : R.id.tv_no_data;
            RecyclerView rv = v.findViewById(i == 2 ? R.id.recycler_view : R.id.recyclerView);
            SmartRefreshLayout refresh = v.findViewById(R.id.smartRefresh);
            TestSupport.await(() -> count(rv) > 0);
            // The first page's row count and the failure count are taken before loading more, to
            // compare afterward.
            int rows = count(rv);
            int before = failed.get();
            // Runs what the first page left due, then pulls up for page 2.
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            // Starts a load-more, which asks for page 2.
            refresh.autoLoadMore();
            // Once the failure is answered, the footer closes or the list goes.
            TestSupport.await(() -> failed.get() > before
                    && (refresh.getState() == RefreshState.None || !visible(v, R.id.smartRefresh)));
            // After the failed page the list stays, the empty view stays hidden, and no row is
            // lost or added.
            assertTrue(visible(v, R.id.smartRefresh));
            assertFalse(visible(v, noData));
            assertEquals(rows, count(rv));
        }
    }

    @Test
    public void rankingShowsDataAfterAnEmptyPageAndHidesItsSlotsDuringARefresh() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The first request gets an empty list; every later one goes to the server.
        answer((path, form) -> asked.getAndIncrement() == 0 ? "{\"code\":200,\"msg\":\"\",\"data\":[]}" : null);
        HomeRankingChildFragment f = new HomeRankingChildFragment();
        f.setType(4);
        View v = host(f).getView();
        // The empty page shows the no-data text.
        TestSupport.await(() -> visible(v, R.id.tv_no_data));
        // topSY refreshes; this time the server answers and the top slots fill.
        f.topSY();
        TestSupport.await(() -> visible(v, R.id.SmartRefresh));
        assertFalse(visible(v, R.id.tv_no_data));
        assertEquals("三国志战记", text(v, R.id.tv_name_one));
        // Until the refresh is answered, the slots hide with the cleared list.
        f.topSY();
        // Checked right after topSY, before the looper runs, so the reply cannot have been handled
        // yet.
        assertFalse(visible(v, R.id.ll_layout_top_one));
        TestSupport.await(() -> visible(v, R.id.ll_layout_top_one));
        // The first slot is game 1.
        click(v.findViewById(R.id.ll_layout_top_one));
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=1}]", started(f));
    }

    @Test
    public void rankingHasFourLists() {
        HomeRackingFragment f = host(new HomeRackingFragment());
        ViewPager pager = f.getView().findViewById(R.id.view_pager);
        // Four ranking pages.
        assertEquals(4, pager.getAdapter().getCount());
        // The fourth page has more than three games: three fill the slots, and the list starts at
        // NO.4 with one row.
        View down = page(pager, 3);
        View rec = page(pager, 2);
        RecyclerView rest = down.findViewById(R.id.recy_game);
        awaitRows(rest, 1);
        assertEquals("三国志战记", text(down, R.id.tv_name_one));
        assertEquals("下载游戏", text(down, R.id.btn_down_one));
        assertEquals("NO.4", text(row(rest, 0), R.id.tv_racking));
        // The third page has only two games: the second slot fills, while the third slot and the
        // list stay hidden.
        TestSupport.await(() -> "仙侠奇缘".equals(text(rec, R.id.tv_name_two)));
        assertFalse(visible(rec, R.id.ll_layout_top_three));
        assertFalse(visible(rec, R.id.recy_game));
        // On the fourth page the second slot is game 2.
        click(down.findViewById(R.id.ll_layout_top_two));
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=2}]", started(f));
    }

    @Test
    public void giftIsClaimedOnceThenCopied() {
        // Claiming needs a stored user.
        logIn("test001", "123456", "1");
        GameGiftFragment f = host(new GameGiftFragment());
        ExpandableListView list = f.getView().findViewById(R.id.expand_list);
        // Two gift groups once the list loads.
        TestSupport.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Child views are built straight from the adapter with no convert view, so each call
        // reflects the adapter's current state; the view is built again after the claim.
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        TextView button = child.findViewById(R.id.btn_lingqu);
        assertEquals("领取", button.getText().toString());
        click(button);
        // The claim shows ReceiveGiftsDialog, and its arrival marks the claim as done.
        TestSupport.await(() -> f.getActivity().getSupportFragmentManager().findFragmentByTag("ReceiveGiftsDialog") != null);
        child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        button = child.findViewById(R.id.btn_lingqu);
        // A claimed gift's button reads 复制, and clicking it copies the code.
        assertEquals("复制", button.getText().toString());
        click(button);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the claimed code, which begins with GIFT1.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("GIFT1"));
        // The VIP pack needs level 3, above the user's 1: its button is grey.
        View vip = list.getExpandableListAdapter().getChildView(0, 1, true, null, list);
        // The text is grey, while the row itself still opens the detail for gift 2.
        assertEquals(Color.parseColor("#999999"), ((TextView) vip.findViewById(R.id.btn_lingqu)).getCurrentTextColor());
        click(vip);
        assertEquals(".ui.activity.GiftDetActivity Bundle[{gift_id=2}]", started(f));
    }

    @Test
    public void giftDetailClaimsAndReportsTheVipRule() {
        logIn("test001", "123456", "1");
        // Gift 2 is the VIP pack; claiming it is refused with the server's VIP message.
        GiftDetActivity a = open(GiftDetActivity.class, "gift_id", "2");
        TestSupport.await(() -> visible(a.getWindow().getDecorView(), R.id.btn_lingqu));
        assertEquals("三国志战记VIP礼包", text(a.getWindow().getDecorView(), R.id.tv_name));
        click(a.findViewById(R.id.btn_lingqu));
        TestSupport.await(() -> "VIP等级不足，无法领取该礼包".equals(ShadowToast.getTextOfLatestToast()));

        // Gift 3 can be claimed, and its button then reads 复制.
        GiftDetActivity b = open(GiftDetActivity.class, "gift_id", "3");
        TestSupport.await(() -> visible(b.getWindow().getDecorView(), R.id.btn_lingqu));
        click(b.findViewById(R.id.btn_lingqu));
        TestSupport.await(() -> "复制".equals(text(b.getWindow().getDecorView(), R.id.btn_lingqu)));
        // After logging out, the same button leads to the login screen.
        SQLiteDbHelper.deleteLoginUser();
        click(b.findViewById(R.id.btn_lingqu));
        assertEquals(".ui.activity.LoginAccountActivity null", started(b));
    }

    @Test
    public void newsTabsListTheirCategoriesAndOpenTheArticle() {
        NewsActivity a = open(NewsActivity.class);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The first tab lists one activity, its time prefixed with 发布时间：.
        RecyclerView activities = page(pager, 0).findViewById(R.id.recycler_view);
        awaitRows(activities, 1);
        assertEquals("发布时间：2024-01-20", text(row(activities, 0), R.id.tv_time));
        // The third tab lists news; its row starts the detail screen with article_id 3.
        pager.setCurrentItem(2);
        idle();
        RecyclerView news = page(pager, 2).findViewById(R.id.recycler_view);
        awaitRows(news, 1);
        click(row(news, 0));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("article_id"));
        // The detail screen is built from the started intent and loads the article page whose path
        // ends with that id.
        Activity detail = Robolectric.buildActivity(
                com.dradaro.intermodal.ui.activity.NewsDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/mobile/article/detail/article_id/3"));
    }

    @Test
    public void searchFindsAGameAndOpensIt() {
        SearchActivity a = open(SearchActivity.class);
        // An empty search is refused locally with a toast.
        click(a.findViewById(R.id.btn_search));
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_search)).setText("仙侠");
        // 仙侠 finds one game, game 2.
        click(a.findViewById(R.id.btn_search));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        awaitRows(rv, 1);
        click(row(rv, 0));
        assertEquals(".ui.activity.GameDetActivity Bundle[{game_id=2}]", started(a));
        ((EditText) a.findViewById(R.id.edt_search)).setText("没有这个游戏");
        click(a.findViewById(R.id.btn_search));
        // A search with no match shows the no-data text and hides the list.
        TestSupport.await(() -> visible(a.getWindow().getDecorView(), R.id.tv_no_data));
        assertFalse(visible(a.getWindow().getDecorView(), R.id.recycler_view));
    }
}
