/*
 * Listener kept by BusManager, told when a user logs in or out.
 */
package com.dradaro.intermodal.interfaces;

/**
 * 登录、退出登录通知
 */
public interface LoginNotice {
    void LoginNotice();

    void LogOutNotice();
}
