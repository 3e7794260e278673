/*
 * Robolectric tests for the video tab, its recommended feed, the liked list and the liked-video
 * player. Each test resets the backend and the static `Constant` flags, hosts a fragment in a bare
 * `FragmentActivity` through `show`, then uses `TestSupport.await` (which also idles the main
 * looper) until asynchronous loads have landed. Playback is driven by clicks, `BusUtils` messages
 * and completion listeners fired by hand, and is read back through `ShadowVideoView` states. The
 * static `host` is set by `show` and later read for preferences and started intents, so `show`
 * must run before those reads.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.bean.VideoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.ui.activity.VideoDZDetActivity;
import com.dradaro.intermodal.ui.fragment.HomeVideoDZFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoTJFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/**
 * 视频页：推荐/点赞两页、弹幕开关、推荐视频按总线消息播放和暂停、点赞列表分页和播放页
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() {
        // Clears likes and lists left over from an earlier test, so counts such as "点赞 12" start
        // from known values.
        TestSupport.resetServer();
        // These `Constant` fields are static and the fragments change them (`VIDEO_TITLE_POS`
        // becomes 1 on the liked page, `IS_SHOW_DANMU` is toggled), so without resetting them each
        // test's result would depend on test order.
        Constant.IS_CHECK_VIDEO = true;
        Constant.VIDEO_TITLE_POS = 0;
        Constant.IS_SHOW_DANMU = false;
    }

    /**
     * The activity of the latest `show` call, replaced on every call; tests use it as the
     * `Context` and to read started activities.
     */
    private static FragmentActivity host;

    static <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` creates the fragment's view before returning, which `view()` needs straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Only valid after the fragment has a view; `getView()` is null before that.
     */
    static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Clicks, then lets ButterKnife's debouncer take clicks again. */
    static void click(Fragment f, int id) {
        view(f, id).performClick();
        // `idle()` runs only the tasks that are already due, so network answers still need
        // `TestSupport.await`.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowVideoView awaitPlaying(Fragment f, String title) {
        // A matching title is taken as the sign that the wanted video has been bound; the shadow
        // is returned so callers can check its state and listener.
        TestSupport.await(() -> title.equals(((TextView) view(f, R.id.tv_title)).getText().toString()));
        return shadowOf((VideoView) view(f, R.id.video_view));
    }

    @Test
    public void videoTabSwitchesPagesAndTogglesBulletComments() {
        HomeVideoFragment tab = show(new HomeVideoFragment());
        ViewPager pager = view(tab, R.id.view_pager);
        // The pager's child fragments appear only after its adapter attaches; index 0 is the feed
        // page.
        TestSupport.await(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        HomeVideoTJFragment feed = (HomeVideoTJFragment) tab.getChildFragmentManager().getFragments().get(0);
        ShadowVideoView player = awaitPlaying(feed, "新区开服集结");
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // One click moves the pager to page 1, sets `VIDEO_TITLE_POS` to 1, hides the
        // bullet-comment button and pauses the feed; the lines below check each effect.
        click(tab, R.id.btn_zan);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, Constant.VIDEO_TITLE_POS);
        assertEquals(View.GONE, view(tab, R.id.btn_tanmu).getVisibility());
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof HomeVideoDZFragment);

        click(tab, R.id.btn_tuijian);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, view(tab, R.id.btn_tanmu).getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // back from another bottom tab: MainActivity posts VIDEO_TJ_N, then VIDEO_S
        BusUtils.post("VIDEO_TJ_N");
        // The state is checked directly after `post`, with no looper idle, so the test relies on
        // the subscriber having run inside `post`.
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        BusUtils.post("VIDEO_S");
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        assertEquals(View.GONE, view(feed, R.id.tv_danmu).getVisibility());
        click(tab, R.id.btn_tanmu);
        assertTrue(Constant.IS_SHOW_DANMU);
        // The toggle is also stored in `SharedPreferences`, read here through `host`.
        assertTrue(SharedPreferencesUtils.getDanmu(host));
        assertEquals(View.VISIBLE, view(feed, R.id.tv_danmu).getVisibility());
        // The shown text joins two entries with a line break.
        assertEquals("来了来了\n一起开荒", ((TextView) view(feed, R.id.tv_danmu)).getText().toString());
        click(tab, R.id.btn_tanmu);
        assertEquals(View.GONE, view(feed, R.id.tv_danmu).getVisibility());
    }

    @Test
    public void feedPlaysOnAndPagesAtTheEnd() {
        // With the liked page marked current, the feed must not start on its own; only
        // `VIDEO_TJ_S` starts it.
        Constant.VIDEO_TITLE_POS = 1;
        HomeVideoTJFragment feed = show(new HomeVideoTJFragment());
        ShadowVideoView player = awaitPlaying(feed, "新区开服集结");
        assertNotEquals(ShadowVideoView.START, player.getCurrentVideoState());
        BusUtils.post("VIDEO_TJ_S");
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(player.getVideoURIString().endsWith("/static/video.mp4"));

        // Firing the completion listener by hand stands for the video ending, and the title moves
        // on at once.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals("副本通关实录", ((TextView) view(feed, R.id.tv_title)).getText().toString());
        click(feed, R.id.btn_next);
        click(feed, R.id.btn_next);
        click(feed, R.id.btn_next);
        // This title is awaited rather than read at once, because reaching it goes through an
        // asynchronous step.
        awaitPlaying(feed, "跨服战精彩集锦");
        click(feed, R.id.btn_next);
        awaitPlaying(feed, "版本更新速览");
        click(feed, R.id.btn_next);
        // Past the last video the feed shows a toast instead of moving on.
        TestSupport.await(() -> "没有更多视频了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likingInTheFeedRefreshesTheLikedList() {
        MallTest.logIn("test002", "654321", "2");
        HomeVideoDZFragment liked = show(new HomeVideoDZFragment());
        // This user starts with no liked videos, so the no-data layout appears.
        TestSupport.await(() -> view(liked, R.id.layout_no_data).getVisibility() == View.VISIBLE);

        HomeVideoTJFragment feed = new HomeVideoTJFragment();
        // Adding the feed to the same host keeps both fragments alive at once, so a like in the
        // feed can update the liked list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        awaitPlaying(feed, "新区开服集结");
        TextView like = view(feed, R.id.btn_like);
        assertEquals("点赞 12", like.getText().toString());
        click(feed, R.id.btn_like);
        // Liking changes the label and raises the count from 12 to 13.
        TestSupport.await(() -> like.getText().toString().equals("已赞 13"));
        RecyclerView list = view(liked, R.id.recyclerview);
        // The liked list picks up the new item without the user refreshing it.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, view(liked, R.id.smartRefresh).getVisibility());
        // after a logout the feed reloads: nobody's like shows
        SQLiteDbHelper.deleteLoginUser();
        feed.LogOutNotice();
        // After logout the label returns to "点赞" but keeps 13, so the like stays counted on the
        // server.
        TestSupport.await(() -> like.getText().toString().equals("点赞 13"));
    }

    @Test
    public void likedListNeedsLogin() {
        HomeVideoDZFragment liked = show(new HomeVideoDZFragment());
        TestSupport.await(() -> view(liked, R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // Without a login only the no-data layout shows; the refresh layout stays hidden.
        assertEquals(View.GONE, view(liked, R.id.smartRefresh).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void likedListPagesAndOpensThePlayerThatPagesOn() {
        MallTest.logIn("test001", "123456", "1");
        HomeVideoDZFragment liked = show(new HomeVideoDZFragment());
        RecyclerView list = view(liked, R.id.recyclerview);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // Without measure and layout the `RecyclerView` creates no view holders, and
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoDZDetActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the page loaded so far (1), the tapped position (2) and the 3 loaded
        // items.
        assertEquals(1, intent.getIntExtra("page", 0));
        assertEquals(2, intent.getIntExtra("selected_pos", 0));
        assertEquals(3, ((List<VideoBean>) intent.getSerializableExtra("list_data")).size());

        VideoDZDetActivity player = Robolectric.buildActivity(VideoDZDetActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        TextView title = player.findViewById(R.id.tv_title);
        // The player opens on the tapped item, the third of the list, and starts it.
        assertEquals("副本通关实录", title.getText().toString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        // Finishing the last passed-in item makes the player fetch more, so the next title arrives
        // asynchronously.
        TestSupport.await(() -> "新区开服集结".equals(title.getText().toString()));
        video.getOnCompletionListener().onCompletion(null);
        // The second completion finds nothing further and only toasts.
        TestSupport.await(() -> "没有更多视频了".equals(ShadowToast.getTextOfLatestToast()));

        ((SmartRefreshLayout) view(liked, R.id.smartRefresh)).autoLoadMore();
        // The liked list itself still loads its own next page, giving 4 items.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aFailedLoadMoreKeepsTheListAndIsAskedForAgain() throws Exception {
        MallTest.logIn("test001", "123456", "1");
        HomeVideoDZFragment liked = show(new HomeVideoDZFragment());
        RecyclerView list = view(liked, R.id.recyclerview);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // The private `okHttpClient` field of the `OkGo` singleton is swapped by reflection for a
        // copy whose interceptor throws on every request; `failed` proves a request was really
        // attempted.
        Field f = OkGo.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        AtomicBoolean failed = new AtomicBoolean();
        f.set(OkGo.getInstance(), client.newBuilder().addInterceptor(chain -> {
            failed.set(true);
            throw new IOException("network down");
        }).build());
        SmartRefreshLayout refresh = view(liked, R.id.smartRefresh);
        refresh.autoLoadMore();
        // This waits for both the failure and the refresh layout leaving its loading state, so the
        // load-more has fully ended.
        TestSupport.await(() -> failed.get() && refresh.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // The failed load keeps the 3 loaded items and shows no empty state.
        assertEquals(View.GONE, view(liked, R.id.layout_no_data).getVisibility());

        // The client is put back so the retry reaches the server.
        f.set(OkGo.getInstance(), client);
        refresh.autoLoadMore();
        // The retry asks for the same next page again and now adds its one item, making 4.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4);
    }
}
