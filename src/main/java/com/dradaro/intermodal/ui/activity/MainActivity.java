/*
 * Hosts the app's main screen: a pager that doesn't swipe, driven by a bottom bar of up to five
 * tabs (game, seal, video, mall, my). The seal and video tabs are shown only when
 * Constant.MAIN_SEAL_STATUS and Constant.MAIN_VIDEO_STATUS are 1. onCreate binds the views and
 * builds the pager, then starts the server-settings request in checkUP and may show the agreement
 * dialog through showTips. onViewClicked maps each tab to a pager index, restyles the bar and
 * posts a bus event, and sends the user to login before the seal and mall tabs. The activity also
 * passes WebView file-chooser results to HomeSealFragment's static callbacks, shows or hides an
 * unread-message dot, and exits on a second back press.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.MainPagerAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.AboutUsBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.HandleBackUtil;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.tools.StatusBarUtil;
import com.dradaro.intermodal.ui.dialog.PrivacyPolicyDialog;
import com.dradaro.intermodal.ui.dialog.UpdateDialog;
import com.dradaro.intermodal.ui.fragment.HomeSealFragment;
import com.dradaro.intermodal.ui.view.NoSlidePager;

public class MainActivity extends BaseActivity {
    @BindView(R.id.img_game)
    ImageView imgGame;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.pager_NoSlide)
    NoSlidePager pagerNoSlide;
    @BindView(R.id.img_seal)
    ImageView imgSeal;
    @BindView(R.id.tv_seal)
    TextView tvSeal;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.my_msg_weidu)
    ImageView myMsgWeiDu;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;//底部导航栏
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_game)
    RelativeLayout btnGame;
    @BindView(R.id.btn_video)
    RelativeLayout btnVideo;
    @BindView(R.id.btn_my)
    RelativeLayout btnMy;
    @BindView(R.id.btn_seal)
    RelativeLayout btnSeal;
    @BindView(R.id.btn_mall)
    RelativeLayout btnMall;
    /**
     * Time in milliseconds of the last back press that showed the "press again" toast; starting at
     * 0 makes the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Game id from the launch intent's "game_id" extra; 0 means none, and a non-zero id opens that
     * game's detail screen once the version check offers no update.
     */
    private int game_id;

    /**
     * Must run after ButterKnife.bind, because pagerNoSlide is null until then.
     */
    private void initView() {
        // Keeps up to four pages on each side of the current one alive, so with at most five tabs
        // no page is torn down when switching.
        pagerNoSlide.setOffscreenPageLimit(4);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerNoSlide.setAdapter(pagerAdapter);
    }

    /**
     * Static reference to the latest created instance. It is set in onCreate and cleared in
     * onDestroy while it still holds this instance.
     */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_main);
        // Binding must follow setContentView so the views exist, and must come before initView and
        // the visibility checks below, which use the bound fields.
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        StatusBarUtil.setLightStatusBar(MainActivity.this, true, true);
        initView();
        // Read here, before checkUP, whose success callback uses it.
        game_id = getIntent().getIntExtra("game_id", 0);

        //是否显示封号页面
        if (Constant.MAIN_SEAL_STATUS == 1) {
            // The tab is shown only when the flag is exactly 1, and the page indices in
            // onViewClicked count visible tabs by the same test.
            btnSeal.setVisibility(View.VISIBLE);
        } else {
            btnSeal.setVisibility(View.GONE);
        }

        //是否显示视频页面
        if (Constant.MAIN_VIDEO_STATUS == 1) {
            btnVideo.setVisibility(View.VISIBLE);
        } else {
            btnVideo.setVisibility(View.GONE);
        }
        checkUP();
        showTips();
    }

    /**
     * Each branch selects a page and gives the chosen tab its _s icon and R.color.lan text, and
     * the other tabs _n icons and R.color.hei text. The page index counts only visible tabs in the
     * order game, seal, video, mall, my: for example, with seal shown and video hidden, mall is
     * page 2 and my is page 3.
     */
    @OnClick({R.id.btn_game, R.id.btn_video, R.id.btn_seal, R.id.btn_mall, R.id.btn_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_game:
                StatusBarUtil.setLightStatusBar(MainActivity.this, true, true);
                // Game is always page 0, whatever tabs are hidden.
                pagerNoSlide.setCurrentItem(0);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_s);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                tvGame.setTextColor(getResources().getColor(R.color.lan));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.hei));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));
                // Every tab except video posts VIDEO_TJ_N; only the video tab posts VIDEO_S.
                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_seal:
                // Seal and mall need a logged-in user. Without one the login screen opens, and the
                // return leaves the current page, the tab styling and IS_CHECK_VIDEO unchanged.
                if (SQLiteDbHelper.getUser() == null) {
                    Intent i = new Intent(MainActivity.this, LoginAccountActivity.class);
                    startActivity(i);
                    return;
                }
                StatusBarUtil.setLightStatusBar(MainActivity.this, true, true);
                // Seal can only be tapped while visible, and then it sits directly after game.
                pagerNoSlide.setCurrentItem(1);
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_s);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                tvGame.setTextColor(getResources().getColor(R.color.hei));
                tvSeal.setTextColor(getResources().getColor(R.color.lan));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.hei));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));
                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_video:
                // Video follows game and, when shown, seal: page 2 with seal, otherwise page 1.
                if (Constant.MAIN_SEAL_STATUS == 1) {
                    pagerNoSlide.setCurrentItem(2);
                } else {
                    pagerNoSlide.setCurrentItem(1);
                }
                Constant.IS_CHECK_VIDEO = true;
                StatusBarUtil.setLightStatusBar(MainActivity.this, false, true);
                // The video tab gives the bar a dark look: every icon uses its _h variant, every
                // label the same grey, and the bar and divider #18181d.
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_h);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_h);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_h);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_h);
                tvGame.setTextColor(Color.parseColor("#7e8494"));
                tvSeal.setTextColor(Color.parseColor("#7e8494"));
                tvMall.setTextColor(Color.parseColor("#7e8494"));
                tvMy.setTextColor(Color.parseColor("#7e8494"));

                layoutBottom.setBackgroundColor(Color.parseColor("#18181d"));
                line.setBackgroundColor(Color.parseColor("#18181d"));
                BusUtils.post("VIDEO_S");
                break;
            case R.id.btn_mall:
                if (SQLiteDbHelper.getUser() == null) {
                    Intent i = new Intent(MainActivity.this, LoginAccountActivity.class);
                    startActivity(i);
                    return;
                }
                StatusBarUtil.setLightStatusBar(MainActivity.this, true, true);
                // Mall is 1 plus the number of visible optional tabs: both shown gives 3, neither
                // gives 1, and exactly one gives 2.
                if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1) {
                    pagerNoSlide.setCurrentItem(3);
                }else if(Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS ==0){
                    pagerNoSlide.setCurrentItem(1);
                }else{
                    pagerNoSlide.setCurrentItem(2);
                }
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_s);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_n);
                tvGame.setTextColor(getResources().getColor(R.color.hei));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.lan));
                tvMy.setTextColor(getResources().getColor(R.color.hei));

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));
                BusUtils.post("VIDEO_TJ_N");
                break;
            case R.id.btn_my:
                // Same counting as mall, one page further: 4, 2 or 3.
                if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1) {
                    pagerNoSlide.setCurrentItem(4);
                }else if(Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS ==0){
                    pagerNoSlide.setCurrentItem(2);
                }else{
                    pagerNoSlide.setCurrentItem(3);
                }
                imgGame.setBackgroundResource(R.mipmap.my_tab_btn_game_n);
                imgSeal.setBackgroundResource(R.mipmap.my_tab_btn_seal_n);
                imgMall.setBackgroundResource(R.mipmap.my_tab_btn_mall_n);
                imgMy.setBackgroundResource(R.mipmap.my_tab_btn_my_s);
                tvGame.setTextColor(getResources().getColor(R.color.hei));
                tvSeal.setTextColor(getResources().getColor(R.color.hei));
                tvMall.setTextColor(getResources().getColor(R.color.hei));
                tvMy.setTextColor(getResources().getColor(R.color.lan));
                StatusBarUtil.setLightStatusBar(MainActivity.this, false, true);

                layoutBottom.setBackgroundColor(getResources().getColor(R.color.bai));
                line.setBackgroundColor(Color.parseColor("#EDEDEE"));
                BusUtils.post("VIDEO_TJ_N");
                break;
        }
        // Set after a tab has switched (a login-gated tap that opens the login screen returns
        // above and leaves it as it was), so it is true only while the video tab is selected.
        Constant.IS_CHECK_VIDEO = view.getId() == R.id.btn_video;
    }


    //查询后台有无更新
    private void checkUP() {
        OkGo.<McResponse<AboutUsBean>>post(HttpCom.ABOUT_US).tag(this).execute(new JsonCallback<McResponse<AboutUsBean>>() {

            @Override
            public void onSuccess(Response<McResponse<AboutUsBean>> response) {
                AboutUsBean aboutUsBean = response.body().data;
                Constant.serverQQ = aboutUsBean.getQq();
                Constant.appName = aboutUsBean.getApp_name();
                Constant.COPYRIGHT = aboutUsBean.getApp_copyright() + "\n" + aboutUsBean.getApp_copyright_en();
                // An empty server version only shows a toast; the update check and the game
                // opening are both skipped.
                if (TextUtils.isEmpty(aboutUsBean.getVersion())) {
                    MCUtils.TS("请在后台设置app版本号");
                } else {
                    try {
                        // Compares the server version, parsed as an integer, with the local
                        // version code. Server "12" against local 11 shows the update dialog; "11"
                        // or lower opens the game detail when game_id is set. A value such as
                        // "1.2" throws NumberFormatException and lands in the catch.
                        if ((Integer.valueOf(aboutUsBean.getVersion()) > MCUtils.getVersionCode(MainActivity.this))) {
                            UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, R.style.MyDialogStyle, aboutUsBean);
                            updateDialog.show();
                        } else {
                            // The game detail opens only when no update is offered.
                            if (game_id != 0) {
                                Intent intent = new Intent(MainActivity.this, GameDetActivity.class);
                                // Passed on as a String, unlike the int extra this activity
                                // received.
                                intent.putExtra("game_id", game_id + "");
                                startActivity(intent);
                            }
                        }
                        MCLog.w("后端配置的版本号：" + aboutUsBean.getVersion(), "本地的版本号：" + MCUtils.getVersionCode(MainActivity.this));
                    } catch (Exception e) {
                        // Any exception in the try shows this same message, including one from
                        // building or showing the dialog or from starting the activity.
                        MCUtils.TS("后台设置app版本号格式错误");
                    }
                }


            }

            @Override
            public void onError(Response<McResponse<AboutUsBean>> response) {
                // Errors that carry no exception are neither logged nor shown.
                if (response.getException() != null) {

                    MCLog.e("检查更新失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    //显示注册协议跟隐私政策
    private void showTips(){
        // The dialog appears only while the stored flag is true, and only if both
        // Constant.AGREEMENT_TITLE and Constant.YINSI_TITLE are non-empty; otherwise a toast
        // reports empty content.
        boolean showAgreement = SharedPreferencesUtils.getShowAgreement(this);
        if(showAgreement){
            if(TextUtils.isEmpty(Constant.AGREEMENT_TITLE) || TextUtils.isEmpty(Constant.YINSI_TITLE)){
                MCUtils.TS("注册协议或隐私政策内容为空");
                return;
            }
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this,R.style.MyDialogStyle);
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the press first; the activity acts only when it reports the press
        // unhandled.
        if (!HandleBackUtil.handleBackPress(MainActivity.this)) {
            //判断游戏是否正在下载
            if (MCUtils.isServiceRunning(getPackageName() + ".service.DownLoadService", this)) {
                MCUtils.TS("后台下载游戏中...");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else if (MCUtils.isServiceRunning(getPackageName() + ".service.UpDataAppService", this)) {//服务启动
                MCUtils.TS("后台下载更新中...");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                // Double-press exit: a press more than 2000 ms after the last toast shows the
                // toast and records its time. A press within 2000 ms, for example at 1500 ms,
                // kills the process outright.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    MCUtils.TS("再按一次退出应用");
                    exitTime = System.currentTimeMillis();
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // REQUEST_SELECT_FILE_CODE is the file chooser for the newer WebView callback, which takes a
        // Uri array. REQUEST_FILE_CHOOSER_CODE is the single-Uri callback.
        if (requestCode == HomeSealFragment.REQUEST_SELECT_FILE_CODE) {
            // FileChooserParams.parseResult exists from API 21 on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (HomeSealFragment.mUploadMsgs == null) {
                    return;
                }
                Uri[] results = null;
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                HomeSealFragment.mUploadMsgs.onReceiveValue(results);
                // Cleared after one delivery, so each callback receives exactly one value.
                HomeSealFragment.mUploadMsgs = null;
            }
        } else if (requestCode == HomeSealFragment.REQUEST_FILE_CHOOSER_CODE) {
            if (HomeSealFragment.mUploadMsg == null) {
                return;
            }
            // A cancelled chooser or a missing intent delivers null, which still answers the
            // waiting callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            HomeSealFragment.mUploadMsg.onReceiveValue(result);
            HomeSealFragment.mUploadMsg = null;
        }
    }

    public void showMsgDots() {
        myMsgWeiDu.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the dot from layout, where INVISIBLE would leave its space.
     */
    public void hideMsgDots() {
        myMsgWeiDu.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that destroying an older instance does not clear the reference a newer one
        // set in onCreate.
        if (instance == this) instance = null;
    }
}
