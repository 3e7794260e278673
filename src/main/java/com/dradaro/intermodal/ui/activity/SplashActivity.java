/*
 * Runs the app's startup sequence, which chains five steps. After the permission request it
 * fetches the game type, agreement links, ad page and home data one after another, each callback
 * starting the next. Every step except the home data one moves on even when it fails. Results go
 * into static Constant fields that the rest of the app reads. Once home data arrives, a delayed
 * handler message picks the guide, ad or main screen.
 */
package com.dradaro.intermodal.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.dradaro.intermodal.bean.AdvBean;
import com.dradaro.intermodal.bean.AppGameTypeBean;
import com.dradaro.intermodal.bean.HomeDataBean;
import com.dradaro.intermodal.bean.registerAgreementBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.AppStatusManager;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.HandleBackUtil;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.tools.permissions.PermissionUtils;
import com.dradaro.intermodal.tools.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends FragmentActivity {

    /**
     * Filled only when loadAD succeeds; the handler reads it to decide whether to open the ad
     * page.
     */
    private AdvBean adData;
    private String TAG = "SplashActivity";

    /**
     * Runs after the startup chain ends in loadData success. A first launch, according to the
     * guide flag, goes to the guide, otherwise to the ad page or main screen. No message is sent
     * when home data fails, so the splash then stays open. Once the user has left the splash
     * (back), the chain's late replies open nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }

            AppStatusManager.getInstance().setAppStatus(1);
            boolean showGuild = SharedPreferencesUtils.getShowGuild(SplashActivity.this);
            if (showGuild) {
                getGuide();
            } else {
                if (Constant.homeData != null && adData != null && !TextUtils.isEmpty(adData.getData())) {
                    Intent intent = new Intent(SplashActivity.this, AdActivity.class);
                    intent.putExtra("addata", adData);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adapts before super.onCreate so the first layout work already sees the scaled metrics;
        // the getResources override below does the same for each later lookup.
        AdaptScreenUtils.adaptWidth(getResources(), 1080);
        super.onCreate(savedInstanceState);


        // When other activities are below the splash in its task, it closes at once and no startup
        // request is made.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BarUtils.setTranslucentStatus2(this);

        // The chain starts after the permission result either way; a denial only adds a toast.
        PermissionUtils.requestPermission(new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                getGameType();
            }

            @Override
            public void onFailure(List<String> shouldRequest, List<String> request) {
                MCUtils.TS("拒绝权限将无法正常下载游戏");
                getGameType();
            }
        }, new RxPermissions(this), Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The saved danmu preference is copied into both Constant flags, so they start out equal.
        boolean danmu = SharedPreferencesUtils.getDanmu(this);
        if (danmu) {
            Constant.IS_SHOW_DANMU = true;
        } else {
            Constant.IS_SHOW_DANMU = false;
        }
        Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;
    }

    /**
     * 获取游戏类型
     */
    private void getGameType() {
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                        AppGameTypeBean data = response.body().data;
                        // The remaining fields are copied straight from the response into static
                        // Constant values for other screens.
                        Constant.GAMET_TYPE = data.getModelX();//游戏类型

                        Constant.CHOOSE_GAME_TYPE = data.getDefault_show_sy_h5();//双平台默认显示r游戏类型

                        Constant.MUST_UPDATA = data.getForced_update();

                        Constant.HOME_DISCOUNT_STATUS = data.getDiscount_show();
                        Constant.HOME_SERVER_STATUS = data.getServer_show();
                        Constant.HOME_RANKING_STATUS = data.getRank_show();
                        Constant.HOME_CLASS_STATUS = data.getCategory_show();
                        Constant.MAIN_VIDEO_STATUS = data.getVideo_show();
                        Constant.MAIN_SEAL_STATUS = data.getTrade_show();
                        Constant.REAL_REGISTER = data.getReal_register();
                        Constant.MCCARD_STATUS = data.getMcard_status();
                        Constant.VIP_STATUS = data.getVip_status();
                        Constant.ZHEKOU_FANLI_STATUS = data.getDiscount_entry();

                        // Picks the starting game type. 1 and 2 map to themselves, and 3 follows
                        // CHOOSE_GAME_TYPE: 2 gives 2, and any other value gives 1. Other
                        // GAMET_TYPE values leave CHANGE_GAME_TYPE unchanged.
                        switch (Constant.GAMET_TYPE) {
                            case 1:
                                MCLog.w(TAG, "当前为单手游平台");
                                Constant.CHANGE_GAME_TYPE = 1;
                                break;
                            case 2:
                                MCLog.w(TAG, "当前为单H5平台");
                                Constant.CHANGE_GAME_TYPE = 2;
                                break;
                            case 3:
                                if (Constant.CHOOSE_GAME_TYPE == 2) {
                                    MCLog.w(TAG, "当前为手游H5双平台，默认定位H5游戏");
                                    Constant.CHANGE_GAME_TYPE = 2;
                                } else {
                                    MCLog.w(TAG, "当前为手游H5双平台，默认定位手游");
                                    Constant.CHANGE_GAME_TYPE = 1;
                                }
                                break;
                        }

                        getAgreement();
                    }

                    @Override
                    public void onError(Response<McResponse<AppGameTypeBean>> response) {
                        // Moving on before logging means a failed game-type call never blocks
                        // startup; the constants keep whatever values they had before.
                        getAgreement();
                        if (response.getException() != null) {
                            MCLog.e("获取购买App游戏类型失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 获取隐私政策协议地址
     */
    private void getAgreement() {
        OkGo.<McResponse<registerAgreementBean>>post(HttpCom.AGREEMENT)
                .tag(this)
                .execute(new JsonCallback<McResponse<registerAgreementBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<registerAgreementBean>> response) {
                        registerAgreementBean data = response.body().data;
                        // Each title is wrapped in 《》, so a title "X" becomes "《X》".
                        Constant.AGREEMENT_TITLE = "《" + data.getPost_title() + "》";
                        Constant.AGREEMENT_URL = data.getUrl();

                        Constant.YINSI_TITLE = "《" + data.getPrivacy_title() + "》";
                        Constant.YINSI_URL = data.getPrivacy_url();
                        loadAD();
                    }

                    @Override
                    public void onError(Response<McResponse<registerAgreementBean>> response) {
                        loadAD();
                        if (response.getException() != null) {
                            MCLog.e("查询隐私政策协议地址失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void loadAD() {
        OkGo.<McResponse<AdvBean>>post(HttpCom.GET_AD_PAGER)
                .tag(this)
                .execute(new JsonCallback<McResponse<AdvBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AdvBean>> response) {
                        // May be null or carry empty data; the handler falls back to the main
                        // screen in that case.
                        adData = response.body().data;
                        loadData();
                    }

                    @Override
                    public void onError(Response<McResponse<AdvBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取活动页失败", MCUtils.getErrorString(response));
                        }

                        // An ad failure still loads home data, so the ad page is optional for
                        // startup.
                        loadData();
                    }
                });
    }


    private void loadData() {
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<HomeDataBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                        Constant.homeData = response.body().data;
                        // The message id is not read by the handler; the 200 ms delay only
                        // postpones navigation.
                        handler.sendEmptyMessageDelayed(1, 200);
                    }

                    @Override
                    public void onError(Response<McResponse<HomeDataBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("首页数据", MCUtils.getErrorString(response));
                        }
                        // Nothing in this class retries, so the toast is the only feedback after
                        // this failure.
                        MCUtils.TS("网络异常，请稍候再试");
                    }
                });
    }


    private void getGuide() {
        OkGo.<McResponse<ArrayList<String>>>post(HttpCom.GET_GUIDE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<String>>> response) {
                        // The user may have left the splash while this request was in flight;
                        // without this check the guide would open anyway.
                        if (isFinishing()) {
                            return;
                        }
                        ArrayList<String> data = response.body().data;

                        Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                        // On error the guide is opened without this extra, so WelcomeGuideActivity
                        // gets no list.
                        intent.putExtra("list_guide", data);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<String>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取引导页失败", MCUtils.getErrorString(response));
                        }
                        if (isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public Resources getResources() {
        // Every resource lookup made through this activity is scaled against a 1080-unit design
        // width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the back press first; only when it returns false does the default
        // back behaviour close the splash.
        if (!HandleBackUtil.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
