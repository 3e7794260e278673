package com.dradaro.intermodal.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * Application：初始化工具类、网络请求和数据库
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MCUtils.con = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        SQLiteDbHelper.init(this);
    }
}
