/*
 * Process-wide holder of one app status value; it starts at -1 when the class loads, so a fresh
 * process reads -1 until setAppStatus is called.
 */
package com.dradaro.intermodal.tools;

/**
 * App 状态：-1 进程被回收后重建，1 正常启动
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
