/*
 * Shows one game's detail screen and drives its download, install, open or H5-play buttons from
 * two sources: the server's detail record, which getData fetches on create and on each later
 * resume, and the local DBGame record read in onResume and in the click paths. Clicks pass a login
 * gate, then DownOrOpenGame or downWeiDuan route on the stored status to getGameDowmUrl, the
 * installer, the launcher or DownLoadService. Aria download events arrive through the listener
 * proxy once onCreate registers, and they change the buttons only when the task key equals
 * dbGame.url. The static game_id, the share fields, dbGame and downloadTask are state shared by
 * these paths.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.GameDetPicRecyAdapter;
import com.dradaro.intermodal.adapter.pager.GameDetPagerAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.GameDetBean;
import com.dradaro.intermodal.bean.GameDownUrlBean;
import com.dradaro.intermodal.db.DBGame;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.TabSwitch;
import com.dradaro.intermodal.service.DownLoadService;
import com.dradaro.intermodal.third.ThirdUtils;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.FileTools;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.PromoteTools;
import com.dradaro.intermodal.tools.StatusBarUtil;
import com.dradaro.intermodal.tools.permissions.PermissionUtils;
import com.dradaro.intermodal.tools.permissions.RxPermissions;
import com.dradaro.intermodal.ui.view.FlikerProgressBar;
import com.dradaro.intermodal.ui.view.GameDetTabView;
import com.dradaro.intermodal.ui.view.NiceImageView;
import com.dradaro.intermodal.ui.view.SharePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GameDetActivity extends BaseActivity implements TabSwitch {

    private static final String TAG = "GameDetActivity";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lable_1)
    TextView lable1;
    @BindView(R.id.lable_2)
    TextView lable2;
    @BindView(R.id.lable_3)
    TextView lable3;
    @BindView(R.id.tv_downNum)
    TextView tvDownNum;
    @BindView(R.id.btn_dowm)
    TextView btnDowm;
    @BindView(R.id.btn_weiduan)
    TextView btnWeiDuan;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_game_fen)
    TextView tvGameFen;
    @BindView(R.id.layout_fen)
    RelativeLayout layoutFen;
    @BindView(R.id.RecyclerView_pic)
    RecyclerView RecyclerViewPic;
    @BindView(R.id.gameTabView)
    GameDetTabView gameTabView;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    @BindView(R.id.view_shu_1)
    View shu1;
    @BindView(R.id.view_shu_2)
    View shu2;

    @BindView(R.id.btn_daijinquan)
    ImageView btnDaijinquan;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_collect)
    RelativeLayout btnCollect;
    @BindView(R.id.img_game)
    NiceImageView imgGame;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.btn_dowm_progress)
    FlikerProgressBar btnDowmProgress;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.layout_top2)
    RelativeLayout layoutTop2;
    @BindView(R.id.btn_fanli)
    ImageView btnFanli;
    @BindView(R.id.ll_layout_down)
    LinearLayout llLayoutDown;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.btn_top_down)
    RelativeLayout btnTopDown;
    @BindView(R.id.btn_share)
    RelativeLayout btnShare;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Null until the first detail request succeeds; the two download buttons check it before
     * routing, and the request callbacks read sdk_version, icon and name from it.
     */
    private GameDetBean data;//数据
    /**
     * The field is static and the tab fragments read it, so opening a second detail screen
     * overwrites it; onResume sets it back to this screen's id.
     */
    public static String game_id;//游戏id
    /**
     * Cleared in onPause, so the first onResume after onCreate skips a second detail request while
     * every later return to the screen fetches it again.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);
        // After the status bar is made translucent, imgTop is sized to the status bar height so
        // the header content starts below it.
        BarUtils.setTranslucentStatus2(this);
        imgTop.getLayoutParams().height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgTop, this);
        imgGame.setCornerRadius(9);
        // Stays hidden until a detail reply shows an sdk_version 3 game with down_status 1.
        btnWeiDuan.setVisibility(View.GONE);

        game_id = getIntent().getStringExtra("game_id");

        // Registering makes Aria deliver task events for this activity through the listener proxy
        // to onWait, running and the other handlers below; onDestroy unregisters.
        Aria.download(this).register();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewPic.setLayoutManager(manager);

        // The rebate button is shown only when the global Constant.ZHEKOU_FANLI_STATUS equals 1.
        btnFanli.setVisibility(View.GONE);
        if (Constant.ZHEKOU_FANLI_STATUS == 1) {
            btnFanli.setVisibility(View.VISIBLE);
        }

        //给ViewPager设置缓存页面
        gamePager.setOffscreenPageLimit(2);

        //给ViewPager设置适配器
        GameDetPagerAdapter detPagerAdapter = new GameDetPagerAdapter(getSupportFragmentManager());
        gamePager.setAdapter(detPagerAdapter);

        // Keeps the tab view in step with swipes; the other direction goes through TabSelected,
        // which the tab view can call because setListener(this) hands it the activity.
        gamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                gameTabView.setPos(position);
            }
        });

        gameTabView.setListener(this);
        // Counts start blank and are filled from the detail reply.
        gameTabView.setHuoDongNum("");//活动数量
        gameTabView.setOpenNum("");//开服数量
        gameTabView.setGiftNum("");//礼包数量

        // Progress 100 paints the bar full so it reads as a plain button; it stays invisible until
        // a reply picks the download layout.
        btnDowmProgress.setText("立即下载");
        btnDowmProgress.setProgress(100);
        btnDowmProgress.setVisibility(View.INVISIBLE);

        // Must exist before running formats progress; the pattern always gives two decimals but no
        // forced integer digit, so 7.5 becomes "7.50" and 0.5 becomes ".50".
        df = new DecimalFormat("#.00");
        getData();
    }

    /**
     * Posts game_id to the detail endpoint with this activity as the request tag and fills the
     * screen from the reply: share fields, the button layout chosen by sdk_version, tags,
     * screenshots, tab counts and the collect icon.
     */
    private void getData() {
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DETAIL)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GameDetBean>> response) {
                // Stored first so the click paths and getGameDowmUrl see the newest record.
                data = response.body().data;
                shareTitle = data.getGame_name();
                shareMsg = data.getFeatures();
                shareUrl = HttpCom.GAME_DET_URL + data.getGame_id();
                shareIconUrl = data.getIcon();
                // The share listener is only set after a successful reply, so share taps before
                // that do nothing; each tap builds a new popup, and if any of the four share
                // fields is empty only a toast appears.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareMsg) || TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareIconUrl)) {
                            MCUtils.TS("分享失败！分享参数有空值");
                        } else {
                            sharePopupWindow = new SharePopupWindow(GameDetActivity.this, shareItemsOnClick);
                            if (!sharePopupWindow.isShowing()) {
                                sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    }
                });

                // sdk_version 3 gets the play layout: the plain button says play, the progress bar
                // is hidden, llLayoutDown shown and the size hidden, with the micro-client button
                // shown only when down_status is 1. Any other version gets the download layout,
                // with a grey button when down_status is 0 and a blue one otherwise.
                if (data.getSdk_version() == 3) {
                    tvDownNum.setText(data.getDow_num() + "人在玩");
                    btnDowm.setText("去玩");
                    btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg);
                    btnDowmProgress.setVisibility(View.INVISIBLE);
                    llLayoutDown.setVisibility(View.VISIBLE);
                    if (data.getDown_status() == 1) {
                        btnWeiDuan.setVisibility(View.VISIBLE);
                    }

                    shu2.setVisibility(View.GONE);
                    tvSize.setVisibility(View.GONE);
                } else {
                    tvDownNum.setText(data.getDow_num() + "人下载");
                    btnDowm.setText("立即下载");
                    btnDowmProgress.setVisibility(View.VISIBLE);
                    if (data.getDown_status() == 0) {
                        btnDowm.setBackgroundResource(R.drawable.btn_gamedown_hui_bg);
                    } else {
                        btnDowm.setBackgroundResource(R.drawable.btn_gamedown_lan_bg);
                    }

                    shu2.setVisibility(View.VISIBLE);
                    tvSize.setVisibility(View.VISIBLE);
                }

                // The divider before the type name is shown only when a type name exists.
                if (TextUtils.isEmpty(data.getGame_type_name())) {
                    shu1.setVisibility(View.GONE);
                } else {
                    shu1.setVisibility(View.VISIBLE);
                }

                tvName.setText(data.getGame_name());
                Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGame);

                // Only the first three tags reach the labels, one each; for a list of five,
                // indexes 3 and 4 are skipped. This code only makes labels visible and does not
                // hide them for shorter lists.
                List<String> lables = data.getTag_name();
                if (lables != null && lables.size() > 0) {
                    for (int i = 0; i < lables.size(); i++) {
                        if (i == 0) {
                            lable1.setVisibility(View.VISIBLE);
                            lable1.setText(lables.get(i));
                        }
                        if (i == 1) {
                            lable2.setVisibility(View.VISIBLE);
                            lable2.setText(lables.get(i));
                        }
                        if (i == 2) {
                            lable3.setVisibility(View.VISIBLE);
                            lable3.setText(lables.get(i));
                        }
                    }
                }

                tvSize.setText(data.getGame_size());
                tvType1.setText(data.getGame_type_name());
                tvType2.setVisibility(View.GONE);
                tvGameFen.setText(data.getGame_score() + "");

                // A null or empty screenshot list becomes a single bean with type 1 so the
                // horizontal list still gets one item; a null list is first replaced by a new
                // ArrayList so add has something to work on.
                List<GameDetBean.ScreenshotBean> list = data.getScreenshot();
                if (list == null || list.size() == 0) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    GameDetBean.ScreenshotBean bean = new GameDetBean.ScreenshotBean();
                    bean.setType(1);
                    list.add(bean);
                }
                RecyclerViewPic.setAdapter(new GameDetPicRecyAdapter(list, GameDetActivity.this));
                gameTabView.setHuoDongNum("" + data.getArticle_count());//活动数量
                gameTabView.setOpenNum("" + data.getServer_count());//开服数量
                gameTabView.setGiftNum("" + data.getGift_count());//礼包数量

                tvTopName.setText(data.getGame_name());

                //1:已收藏
                if (data.getIs_collect() == 1) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                } else {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                }
            }

            @Override
            public void onError(Response<McResponse<GameDetBean>> response) {
                // Only a response carrying an exception is logged; the screen keeps the defaults
                // set in onCreate.
                if (response.getException() != null) {
                    MCLog.e("游戏详情失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Called by the tab view when a tab is tapped; moving the pager fires onPageSelected, which
     * calls setPos with the same index.
     */
    @Override
    public void TabSelected(int index) {
        gamePager.setCurrentItem(index);
    }

    /**
     * Bound to eight views; btn_share is wired separately inside getData.
     */
    @OnClick({R.id.btn_daijinquan, R.id.btn_collect, R.id.btn_back, R.id.btn_dowm_progress, R.id.btn_top_down, R.id.btn_dowm, R.id.btn_fanli, R.id.btn_weiduan})
    public void onViewClicked(View view) {
        // First pass is the login gate: with no user in SQLiteDbHelper every listed button opens
        // LoginAccountActivity and stops, while back and rebate are not listed and pass straight
        // through.
        switch (view.getId()) {
            case R.id.btn_daijinquan:
            case R.id.btn_top_down:
            case R.id.btn_collect:
            case R.id.btn_dowm_progress:
            case R.id.btn_dowm:
            case R.id.btn_weiduan:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(GameDetActivity.this, LoginAccountActivity.class));
                    return;
                }
                break;
        }

        // Second pass performs the action; the two download buttons do nothing until the detail
        // reply has set data, because DownOrOpenGame reads sdk_version from it.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_daijinquan:
                Intent it_dijinquan = new Intent(GameDetActivity.this, ReceiveDJQActivity.class);
                it_dijinquan.putExtra("game_id", game_id);
                startActivity(it_dijinquan);
                break;
            case R.id.btn_collect:
                collectGame();
                break;
            case R.id.btn_top_down:
                startActivity(new Intent(this, MyGameActivity.class));
                break;
            case R.id.btn_fanli:
                Intent it = new Intent(GameDetActivity.this, CashBackActivity.class);
                it.putExtra("game_id", game_id);
                startActivity(it);
                break;
            case R.id.btn_dowm:
                if (data != null) {
                    DownOrOpenGame(game_id);
                }
                break;
            case R.id.btn_dowm_progress:
                if (data != null) {
                    DownOrOpenGame(game_id);
                }
                break;
            case R.id.btn_weiduan:
                downWeiDuan(game_id);
                break;
        }
    }

    /**
     * Toggles collection on the server; reply data "1" means now collected and "2" means now
     * uncollected, and the icon and toast follow it. Any other value leaves the icon unchanged.
     */
    private void collectGame() {
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                String flag = response.body().data;
                if (flag.equals("1")) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_s);
                    MCUtils.TS("已收藏");
                }
                if (flag.equals("2")) {
                    imgCollect.setBackgroundResource(R.mipmap.detalis_bar_btn_collection_n);
                    MCUtils.TS("已取消收藏");
                }
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                if (response.getException() != null) {
                    MCUtils.TS("收藏失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Routes a tap on the main button. A download starts only when sdk_version is 1 and
     * down_status is 1, and only after the storage permission is granted, which runs the routing
     * in a callback; sdk_version 3 opens the H5 game instead, and other combinations do nothing.
     */
    private void DownOrOpenGame(final String gameid) {
        // Repeats the login check from onViewClicked so the user id that getGameDowmUrl reads is
        // present.
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(GameDetActivity.this, LoginAccountActivity.class));
            return;
        }

        if (data.getSdk_version() == 1 && data.getDown_status() == 1) {
            PermissionUtils.requestExternalStorage(new RxPermissions(this), new PermissionUtils.RequestPermission() {
                @Override
                public void onSuccess() {
                    // With no local record the URL is fetched with an empty taskid, and
                    // getGameDowmUrl then creates the record.
                    DBGame dbGame1 = SQLiteDbHelper.getGame(gameid);
                    if (dbGame1 == null) {//没下载
                        getGameDowmUrl("", gameid);
                    } else {
                        // Status 6 means the APK was deleted. Its taskid is reused to fetch a
                        // fresh URL; getGameDowmUrl reports the download.
                        if (dbGame1.status == 6) {//被删除状态
                            getGameDowmUrl(dbGame1.taskid, gameid);
                        } else {
                            // Setting dbGame makes download events for this record's url start
                            // updating the buttons.
                            dbGame = dbGame1;
                            MCLog.e("按钮状态", dbGame1.status + "");
                            // Status 0 fetches a new URL, 2 installs the saved APK and 3 launches
                            // the package; 4, 7 and 8 are handled below; 1 and 5 break out to the
                            // block after the switch; any other status does nothing.
                            switch (dbGame1.status) {
                                case 0:
                                    getGameDowmUrl(dbGame1.taskid, gameid);
                                    return;
                                case 1:
                                case 5:
                                case 6:
                                    break;
                                case 2://已下载，未安装
                                    MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                                    return;
                                case 3://已安装
                                    MCUtils.OpenGame(dbGame1.packageName);
                                    return;
                                case 4:
                                case 7:
                                case 8:
                                    // With a task cached from an earlier event the tap stops it
                                    // and relabels the bar; with none, as when no matching event
                                    // has arrived since this activity was created, a new URL is
                                    // fetched.
                                    if (downloadTask != null) {
                                        Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                        btnDowmProgress.setText("继续下载");
                                        return;
                                    }
                                    getGameDowmUrl(dbGame1.taskid, gameid);
                                    return;
                                default:
                                    return;
                            }
                            // Only statuses 1 and 5 reach here: 5 fetches a new URL, 1 restarts
                            // DownLoadService with the stored url, id and taskid.
                            if (dbGame1.status == 5) {
                                getGameDowmUrl(dbGame1.taskid, gameid);
                            } else {
                                Intent it = new Intent(GameDetActivity.this, DownLoadService.class);
                                it.putExtra("url", dbGame1.url);
                                it.putExtra("id", dbGame1.id);
                                it.putExtra("taskid", dbGame1.taskid);
                                GameDetActivity.this.startService(it);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(List<String> permissionsFailure, List<String> permissonNeverRemind) {
                    MCUtils.TS("权限被拒绝，无法下载游戏");
                }
            });
        }

        // Runs as soon as the permission request above is issued, without waiting for it;
        // sdk_version cannot be both 1 and 3, so only one branch acts. The URL is the H5 base, the
        // game id, "/pid/" and the promote id, and screen_type is passed along.
        if (data.getSdk_version() == 3) {
            MCUtils.getAuthCodePlayH5Game(GameDetActivity.this, HttpCom.OPEN_H5_GAME + data.getGame_id() + "/pid/" + PromoteTools.getInstance().getPromoteId(), data.getScreen_type());
        }
    }

    /**
     * Micro-client download with the same status routing, but with no sdk_version check.
     */
    private void downWeiDuan(final String gameid) {
        // No login check here; onViewClicked gates btn_weiduan before calling this.
        PermissionUtils.requestExternalStorage(new RxPermissions(this), new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                DBGame dbGame1 = SQLiteDbHelper.getGame(gameid);
                if (dbGame1 == null) {//没下载
                    getGameDowmUrl("", gameid);
                } else {
                    if (dbGame1.status == 6) {//被删除状态
                        getGameDowmUrl(dbGame1.taskid, gameid);
                    } else {
                        dbGame = dbGame1;
                        MCLog.e("按钮状态", dbGame1.status + "");
                        // Unlike DownOrOpenGame, status 0 starts DownLoadService with the stored
                        // url instead of fetching a new one; 5 still fetches a new URL, and 4, 7
                        // and 8 stop the cached task but relabel the micro-client button.
                        switch (dbGame1.status) {
                            case 0:
                            case 1:
                            case 5:
                            case 6:
                                if (dbGame1.status == 5) {
                                    getGameDowmUrl(dbGame1.taskid, gameid);
                                    break;
                                }
                                Intent it = new Intent(GameDetActivity.this, DownLoadService.class);
                                it.putExtra("url", dbGame1.url);
                                it.putExtra("id", dbGame1.id);
                                it.putExtra("taskid", dbGame1.taskid);
                                GameDetActivity.this.startService(it);
                                break;
                            case 2://已下载，未安装
                                MCUtils.installAPK(FileTools.getInstance().getGamePath(gameid));
                                break;
                            case 3://已安装
                                MCUtils.OpenGame(dbGame1.packageName);
                                break;
                            case 4:
                            case 7:
                            case 8:
                                if (downloadTask != null) {
                                    Aria.download(this).load(downloadTask.getDownloadEntity().getId()).stop();
                                    btnWeiDuan.setText("继续下载");
                                    break;
                                }
                                getGameDowmUrl(dbGame1.taskid, gameid);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(List<String> permissionsFailure, List<String> permissonNeverRemind) {
                MCUtils.TS("权限被拒绝，无法下载微端包");
            }
        });
    }

    /**
     * Asks the server for the download URL of gameid for the logged-in user, showing a loading
     * dialog that both callbacks dismiss. The taskid is passed unchanged into a new record and to
     * DownLoadService.
     */
    private void getGameDowmUrl(final String taskid, final String gameid) {
        MCUtils.ShowLoadDialog(GameDetActivity.this);
        OkGo.<McResponse<GameDownUrlBean>>post(HttpCom.GET_DOWN_URL)
                .tag(this)
                .params("game_id", gameid)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<GameDownUrlBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GameDownUrlBean>> response) {
                String url = response.body().data.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The last four characters choose the route: a URL ending in "game.apk" gives
                    // ".apk" and goes to DownLoadService, while any other ending, such as ".html",
                    // is opened with ACTION_VIEW in whatever app handles it.
                    String str = url.substring(url.length() - 4, url.length());
                    MCLog.w(TAG, "下载链接后缀：" + str);
                    // For an sdk_version 1 game the llLayoutDown block is hidden once a URL
                    // arrives.
                    if (data.getSdk_version() == 1) {
                        llLayoutDown.setVisibility(View.GONE);
                    }
                    if (str.equals(".apk")) {
                        //当前游戏不存在数据库中
                        if (SQLiteDbHelper.getGame(game_id) == null) {
                            dbGame = new DBGame();
                            dbGame.status = 0;
                            dbGame.icon = data.getIcon();
                            dbGame.id = gameid;//游戏id
                            dbGame.name = data.getGame_name();
                            dbGame.url = url;
                            dbGame.taskid = taskid;
                            SQLiteDbHelper.addGame(dbGame);
                        }
                        Intent it = new Intent(GameDetActivity.this, DownLoadService.class);
                        it.putExtra("url", url);
                        it.putExtra("id", gameid);
                        it.putExtra("taskid", taskid);
                        GameDetActivity.this.startService(it);
                    } else {
                        // A failure to start the viewer, such as no app for the URL, is logged and
                        // shown as a toast instead of propagating.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            MCLog.e(TAG, e.toString());
                            MCUtils.TS("跳转异常，请稍候再试");
                        }
                    }
                    // Reported to the server on both routes, including when the viewer could not
                    // be opened.
                    markGameDown();//标记游戏已经下载一次

                    MCUtils.DissLoadDialog();
                } else {
                    MCUtils.DissLoadDialog();
                    MCUtils.TS("下载链接为空");
                }
            }

            @Override
            public void onError(Response<McResponse<GameDownUrlBean>> response) {
                // The dialog is dismissed on every error; the toast appears only when the response
                // carries an exception.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("下载失败" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Local record of the current game; the Aria callbacks compare each task key with its url and
     * ignore tasks for other URLs. It stays null until onResume finds a record or a download path
     * sets it.
     */
    private DBGame dbGame;

    /**
     * Last task event matched to dbGame; the stop branches in both download paths need it, and it
     * stays null until the first matching event.
     */
    DownloadTask downloadTask;//下载任务
    /**
     * Built in onCreate; only running uses it.
     */
    private DecimalFormat df;

    /**
     * The Aria handlers below share one pattern: act only when dbGame is set and the task key
     * equals dbGame.url, cache the task, then relabel. This one shows the waiting label with the
     * task's own percentage on the bar.
     */
    void onWait(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
                btnDowmProgress.setText("等待");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("等待");
            }
        }
    }

    protected void onPre(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
                btnDowmProgress.setText("准备");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("准备");
            }
        }
    }

    /**
     * Start, resume and complete only cache the task and leave the labels to the other handlers
     * and to onResume.
     */
    void taskStart(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
            }
        }
    }

    /**
     * The percentage is computed from bytes instead of task.getPercent so the text carries two
     * decimals: 150,000 of 2,000,000 bytes gives 0.075, times 100 is 7.5, shown as "7.50%".
     */
    protected void running(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
                double fileSize = task.getFileSize();
                double current = task.getCurrentProgress();
                double pr = current / fileSize;
                double prints = pr * 100;
                String s = df.format(prints);
                // Below 1 the pattern drops the leading zero, so 0.5 formats as ".50" and the
                // prefix makes "0.50%"; 0 gives "0.00%".
                if (prints < 1) {
                    btnDowmProgress.setText("0" + s + "%");
                    btnWeiDuan.setText("0" + s + "%");
                } else {
                    btnDowmProgress.setText(s + "%");
                    btnWeiDuan.setText(s + "%");
                }
                // The bar takes the unrounded value: the text may use the locale's decimal comma,
                // and NaN or Infinity (fileSize 0) fill the bar.
                btnDowmProgress.setProgress((float) prints);
            }
        }
    }

    void taskResume(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
            }
        }
    }

    void taskStop(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
                btnDowmProgress.setText("继续下载");
                btnDowmProgress.setProgress(task.getPercent());
                btnWeiDuan.setText("继续下载");
            }
        }
    }

    /**
     * A cancelled task resets both buttons to their initial download labels with a full bar.
     */
    void taskCancel(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
                btnDowmProgress.setText("下载游戏");
                btnDowmProgress.setProgress(100);
                btnWeiDuan.setText("下载微端");
            }
        }
    }

    /**
     * Unlike the other handlers this one checks task for null and matches on the entity key; any
     * exception while matching still sets both buttons to the failed label.
     */
    void taskFail(DownloadTask task) {
        try {
            if (dbGame != null && task != null) {
                MCLog.e(TAG, task.getDownloadEntity().getKey());
                if (task.getDownloadEntity().getKey().equals(dbGame.url)) {
                    this.downloadTask = task;
                    btnDowmProgress.setText("下载失败");
                    btnDowmProgress.setProgress(100);
                    btnWeiDuan.setText("下载失败");
                }
            }
        } catch (Exception e) {
            MCLog.e(TAG, "下载异常，" + e.toString());
            btnDowmProgress.setText("下载失败");
            btnDowmProgress.setProgress(100);
            btnWeiDuan.setText("下载失败");
        }
    }

    void taskComplete(DownloadTask task) {
        if (dbGame != null) {
            if (task.getKey().equals(dbGame.url)) {
                this.downloadTask = task;
            }
        }
    }

    /**
     * Re-reads the local record on every return to the screen and brings the labels and the stored
     * status back in line with Aria's task list, the APK file and the installed apps; the detail
     * request runs at the end except on the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        game_id = getIntent().getStringExtra("game_id");

        DBGame dbGame1 = SQLiteDbHelper.getGame(game_id);
        if (dbGame1 != null) {
            // Any local record hides llLayoutDown, the same block getGameDowmUrl hides for
            // sdk_version 1 games.
            llLayoutDown.setVisibility(View.GONE);
            MCLog.e("数据不为空", "数据不为空");
            dbGame = dbGame1;
            switch (dbGame1.status) {
                // Status 0 and 6 delete the record, so the next tap finds none and fetches a fresh
                // URL, which creates a new record.
                case 0:
                case 6:
                    SQLiteDbHelper.deleteGame(dbGame1.id);
                    btnDowmProgress.setText("立即下载");
                    btnDowmProgress.setProgress(100);
                    btnWeiDuan.setText("下载微端");
                    break;
                // Looks up the Aria entry with the same URL to restore the bar percentage; the
                // percentage text the loop writes on the micro-client button is replaced by the
                // resume label right after, so only the bar keeps it.
                case 1:
                    //更新进度
                    List<DownloadEntity> list = Aria.download(this).getAllNotCompleteTask();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        DownloadEntity entity = list.get(i);
                        String key = entity.getKey();
                        if (key.equals(dbGame1.url)) {
                            btnDowmProgress.setProgress(entity.getPercent());
                            btnWeiDuan.setText(entity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("继续下载");
                    btnWeiDuan.setText("继续下载");
                    break;
                case 2:
                case 3:
                    // Without a package name the installed check cannot run, so the method returns
                    // here and also skips the getData refresh at the end.
                    if (TextUtils.isEmpty(dbGame1.packageName)) {
                        MCLog.e(TAG, "包名为空");
                        return;
                    }
                    // Installed moves the record to 3 and deletes the APK file; not installed
                    // moves it to 6 when the file is missing, so the next tap downloads again, or
                    // to 2 when the file exists. Each change is written back with addGame.
                    if (AppUtils.isAppInstalled(dbGame1.packageName)) {//已安装
                        dbGame1.status = 3;

                        SQLiteDbHelper.addGame(dbGame1);
                        btnDowmProgress.setProgress(100);
                        btnDowmProgress.setText("打开");
                        btnWeiDuan.setText("打开微端");

                        MCLog.w("准备删除的路径为", FileTools.getInstance().getGamePath(game_id));
                        boolean deleteFile = FileUtils.delete(FileTools.getInstance().getGamePath(game_id));
                        MCLog.w("删除安装包是否成功", deleteFile + "");
                    } else {
                        if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game_id))) {//文件不存在
                            dbGame1.status = 6;
                            SQLiteDbHelper.addGame(dbGame1);
                            btnDowmProgress.setProgress(100);
                            btnDowmProgress.setText("下载游戏");
                            btnWeiDuan.setText("下载微端");
                        } else {//有安装包，但没安装
                            btnDowmProgress.setProgress(100);
                            btnDowmProgress.setText("安装");
                            btnWeiDuan.setText("安装微端");
                            dbGame1.status = 2;
                            SQLiteDbHelper.addGame(dbGame1);
                        }
                    }
                    break;
                case 5:
                    btnDowmProgress.setText("下载失败");
                    btnDowmProgress.setProgress(100);
                    btnWeiDuan.setText("下载失败");
                    break;
                // Status 7 shows the waiting label with an empty bar; 8 below restores the
                // percentage like 1 but shows the preparing label.
                case 7:
                    btnDowmProgress.setText("等待");
                    btnDowmProgress.setProgress(0);
                    btnWeiDuan.setText("等待");
                    break;
                case 8:
                    //更新进度
                    List<DownloadEntity> list2 = Aria.download(this).getAllNotCompleteTask();
                    for (int i = 0; list2 != null && i < list2.size(); i++) {
                        DownloadEntity entity = list2.get(i);
                        String key = entity.getKey();
                        if (key.equals(dbGame1.url)) {
                            btnDowmProgress.setProgress(entity.getPercent());
                            btnWeiDuan.setText(entity.getPercent() + "%");
                        }
                    }
                    btnDowmProgress.setText("准备");
                    btnWeiDuan.setText("准备");
                    break;
                default:
                    break;
            }
        }

        // isFirst is cleared in onPause, so this refresh runs on every resume after the first,
        // while onCreate made the first request.
        if (!isFirst) {
            getData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }

    /**
     * Tells the server this game was downloaded; success needs no handling, and only a failure
     * carrying an exception is shown as a toast.
     */
    private void markGameDown() {
        OkGo.<McResponse<Object>>post(HttpCom.DOWN_GAME_MARK)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                if (response.getException() != null) {
                    MCUtils.TS("上报下载的游戏-失败：" + MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate and stops Aria event delivery to this activity.
        Aria.download(this).unRegister();
    }

    // ============================================ 分享 =====================================================
    private SharePopupWindow sharePopupWindow;
    // 自定义分享内容
    private String shareTitle, shareMsg, shareUrl, shareIconUrl;

    // 为弹出窗口实现监听类
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each popup button maps to message 1 to 4 for the handler below; other ids are
            // ignored.
            switch (v.getId()) {
                case R.id.btn_qq:
                    shareItemsClickHandler.sendEmptyMessage(1);
                    break;
                case R.id.btn_kongjian:
                    shareItemsClickHandler.sendEmptyMessage(2);
                    break;
                case R.id.btn_weixin:
                    shareItemsClickHandler.sendEmptyMessage(3);
                    break;
                case R.id.btn_pengyouquan:
                    shareItemsClickHandler.sendEmptyMessage(4);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created without a looper argument, so it handles messages on the thread that built the
     * activity, the main thread. Messages 1 and 2 call QQShare with true and false, 3 and 4 call
     * WXShare with true and false, all with the four share fields set in getData.
     */
    Handler shareItemsClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);
                    break;
                case 2:
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
                case 3:
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true);
                    break;
                case 4:
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false);
                    break;
            }
        }
    };
}
