/*
 * Receives WeChat SDK callbacks. The intent that starts the activity is handed to the SDK, which
 * calls back onResp. A successful login authorisation passes its code to the login screen through
 * that screen's static instance. A cancel or any other error shows a toast, and the activity
 * finishes after every response.
 */
package com.dradaro.intermodal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradaro.intermodal.third.ThirdLoginBean;
import com.dradaro.intermodal.third.ThirdUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：把登录授权的 code 交给登录页去服务器登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both creation and later intents go through handleIntent, which calls onReq or onResp on
        // this handler.
        api = WXAPIFactory.createWXAPI(this, ThirdUtils.WX_APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the most recent delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not login authorisations show nothing, but they still reach finish
        // below.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ThirdLoginBean bean = new ThirdLoginBean();
                bean.wxCode = ((SendAuth.Resp) resp).code;
                LoginAccountActivity.instance.WXLoginOk(bean);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MCUtils.TS("取消微信登录");
            } else {
                MCUtils.TS("微信登录失败");
            }
        }
        finish();
    }
}
