/*
 * Static helpers that start QQ and WeChat login and webpage sharing through the Tencent and WeChat
 * open SDKs. QQ calls create a Tencent instance from QQ_APP_ID on each call and report back
 * through an IUiListener. WeChat calls create an IWXAPI, register WX_APP_ID and send a request
 * whose reply is not received in this class. Nothing is kept between calls.
 */
package com.dradaro.intermodal.third;

import android.app.Activity;
import android.os.Bundle;

import com.dradaro.intermodal.tools.MCUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 第三方登录、分享
 */
public class ThirdUtils {
    //QQ互联、微信开放平台申请的 APP ID（占位值，发布前换成自己的）
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * QQ登录，结果回调到 listener
     */
    public static Tencent QQLogin(Activity activity, IUiListener listener) {
        // The Tencent instance is returned so the caller can keep using it after login starts.
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        tencent.login(activity, "all", listener);
        return tencent;
    }

    /**
     * 微信登录，授权结果由 wxapi.WXEntryActivity 接收
     */
    public static void WXLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // The app id is registered with the API before sendReq on each call.
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the authorization reply, letting the receiver match it
        // to this login request.
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * 分享网页到QQ好友（toQQFriend）或QQ空间
     */
    public static void QQShare(Activity activity, String title, String summary, String targetUrl, String imageUrl, boolean toQQFriend) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        // This listener only shows a toast; the share result is not passed back to the caller.
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                MCUtils.TS("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                MCUtils.TS("分享失败");
            }

            @Override
            public void onCancel() {
                MCUtils.TS("分享取消");
            }
        };
        if (toQQFriend) {
            tencent.shareToQQ(activity, params, listener);
        } else {
            tencent.shareToQzone(activity, params, listener);
        }
    }

    /**
     * 分享网页到微信好友（toSession）或朋友圈
     */
    public static void WXShare(Activity activity, String title, String summary, String targetUrl, String imageUrl, boolean toSession) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = summary;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each transaction string distinct, so replies for separate shares
        // can be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // toSession true targets a chat session, false the Moments timeline.
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // A false return from sendReq is shown to the user as WeChat not being installed.
        if (!api.sendReq(req)) {
            MCUtils.TS("请先安装微信");
        }
    }
}
