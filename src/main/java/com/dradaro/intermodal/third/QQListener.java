/*
 * Receives the QQ SDK's authorization result and, depending on type, forwards it to the login
 * screen or the profile screen through their static instance fields; errors and cancellation only
 * show a toast.
 */
package com.dradaro.intermodal.third;

import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 授权回调
 */
public class QQListener implements IUiListener {
    //1 登录 2 绑定（个人中心）
    private final int type;

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object o) {
        // The raw JSONObject is turned into a ThirdLoginBean tagged "QQ" before handing off; a
        // type other than 1 or 2 drops the result.
        if (type == 1) {
            ThirdLoginBean bean = MCUtils.getThirdLoginBean("QQ", (JSONObject) o);
            LoginAccountActivity.instance.QQLoginOk(bean);
        } else if (type == 2) {
            UserInfoActivity.instance.QQBindOk(MCUtils.getThirdLoginBean("QQ", (JSONObject) o));
        }
    }

    @Override
    public void onError(UiError uiError) {
        MCUtils.TS("QQ授权失败," + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        MCUtils.TS("取消QQ授权");
    }
}
