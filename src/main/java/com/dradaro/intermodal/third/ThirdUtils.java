package com.dradaro.intermodal.third;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登录
 */
public class ThirdUtils {
    //QQ互联、微信开放平台申请的 APP ID（占位值，发布前换成自己的）
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * QQ登录，结果回调到 listener
     */
    public static Tencent QQLogin(Activity activity, IUiListener listener) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        tencent.login(activity, "all", listener);
        return tencent;
    }

    /**
     * 微信登录，授权结果由 wxapi.WXEntryActivity 接收
     */
    public static void WXLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
