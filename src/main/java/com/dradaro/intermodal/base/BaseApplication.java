/*
 * Sets up process-wide services when the app starts. It stores the application context in
 * MCUtils.con, initialises the utility library, the HTTP client and the database helper, then
 * registers event-bus receivers. registerBus runs once per process and adds one route per line
 * through bus. bus reaches BusUtils' private registration method by reflection, linking a tag to a
 * receiver class and a method name.
 */
package com.dradaro.intermodal.base;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.dialog.UpdateDialog;
import com.dradaro.intermodal.ui.fragment.GameClassFragment;
import com.dradaro.intermodal.ui.fragment.GameDiscountFragment;
import com.dradaro.intermodal.ui.fragment.GameRecommendFragment;
import com.dradaro.intermodal.ui.fragment.HomeGameFragment;
import com.dradaro.intermodal.ui.fragment.HomeRankingChildFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerAfterFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerAlreadyFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerTodayFragment;
import com.dradaro.intermodal.ui.fragment.MyGameCollectFragment;
import com.dradaro.intermodal.ui.fragment.MyGameDownFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoDZFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoTJFragment;

import java.lang.reflect.Method;

/**
 * Application：初始化工具类、网络请求和数据库，注册 BusUtils 的接收者
 */
public class BaseApplication extends Application {

    /**
     * Read and written only inside the synchronized registerBus, so repeated or concurrent calls
     * register each route once.
     */
    private static boolean busRegistered;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first; the adapters read this context when they load images.
        MCUtils.con = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        SQLiteDbHelper.init(this);
        registerBus();
    }

    /**
     * BusUtils 的 @Bus 接收者本由其 Gradle 插件在编译时登记；Maven 构建没有这一步，
     * 这里在启动时登记同样的路线，一行一个接收者（tag 与方法上的 @BusUtils.Bus 相同）。
     */
    private static synchronized void registerBus() {
        // The flag is set before any route is added, so a later call does not retry if a route
        // fails part-way through.
        if (busRegistered) {
            return;
        }
        busRegistered = true;
        // 游戏首页：手游/H5 切换后刷新（HomeTopTtitleView 发出）
        bus("TOP_SY", HomeGameFragment.class, "topSY");
        bus("TOP_H5", HomeGameFragment.class, "topH5");
        // Each of the two top tags is routed to several classes, so one post reaches every
        // receiver registered for that tag.
        bus("TOP_SY", GameRecommendFragment.class, "topSY");
        bus("TOP_H5", GameRecommendFragment.class, "topH5");
        bus("TOP_SY", GameDiscountFragment.class, "topSY");
        bus("TOP_H5", GameDiscountFragment.class, "topH5");
        bus("TOP_SY", HomeServerTodayFragment.class, "topSY");
        bus("TOP_H5", HomeServerTodayFragment.class, "topH5");
        bus("TOP_SY", HomeServerAfterFragment.class, "topSY");
        bus("TOP_H5", HomeServerAfterFragment.class, "topH5");
        bus("TOP_SY", HomeServerAlreadyFragment.class, "topSY");
        bus("TOP_H5", HomeServerAlreadyFragment.class, "topH5");
        bus("TOP_SY", HomeRankingChildFragment.class, "topSY");
        bus("TOP_H5", HomeRankingChildFragment.class, "topH5");
        bus("TOP_SY", GameClassFragment.class, "topSY");
        bus("TOP_H5", GameClassFragment.class, "topH5");
        // 我的游戏：编辑状态与列表有无数据
        bus("MY_DOWN_SHOW", MyGameDownFragment.class, "Show");
        bus("MY_DOWN_HIND", MyGameDownFragment.class, "Hind");
        bus("MY_COLLECT_SHOW", MyGameCollectFragment.class, "Show");
        bus("MY_COLLECT_HIND", MyGameCollectFragment.class, "Hind");
        bus("MY_DOWN_HAVE_DATA", MyGameActivity.class, "downHaveData");
        bus("MY_DOWN_NO_DATA", MyGameActivity.class, "downNoData");
        bus("MY_COLLECT_DATA", MyGameActivity.class, "collectData");
        bus("BTN_DELETE", MyGameActivity.class, "btnDelete");
        // Each video and danmaku tag goes to a single receiver class.
        bus("VIDEO_S", HomeVideoFragment.class, "showVideo");
        bus("VIDEO_DZ_REFRESH", HomeVideoDZFragment.class, "refresh");
        bus("VIDEO_TJ_S", HomeVideoTJFragment.class, "startVideo");
        bus("VIDEO_TJ_N", HomeVideoTJFragment.class, "pauseVideo");
        bus("DANMU_ON", HomeVideoTJFragment.class, "showDanmu");
        bus("DANMU_OFF", HomeVideoTJFragment.class, "hideDanmu");
        bus("UPDATE_FAIL", UpdateDialog.class, "downloadFailed");
    }

    /**
     * Looks up registerBus4Test by exact name and parameter types on every call; if the library
     * lacks that method, startup fails with IllegalStateException. Every route passes the same
     * trailing arguments: an empty parameter type and name, non-sticky, POSTING thread mode and
     * priority 0. Tags and method names are only strings here, so renaming a receiver method means
     * updating its line.
     */
    private static void bus(String tag, Class<?> receiver, String method) {
        try {
            Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            register.setAccessible(true);
            // Invoked with a null target because the method is static; receiver.getName() gives
            // the full binary name, e.g. "com.dradaro.intermodal.ui.activity.MyGameActivity".
            register.invoke(null, tag, receiver.getName(), method, "", "", false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
