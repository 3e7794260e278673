/*
 * Singleton registry of LoginNotice listeners that screens add to and remove from, and that is
 * iterated to broadcast login and logout.
 */
package com.dradaro.intermodal.tools;

import com.dradaro.intermodal.interfaces.LoginNotice;

import java.util.ArrayList;

/**
 * 登录、退出登录的监听列表
 */
public class BusManager {
    private static final BusManager INSTANCE = new BusManager();
    private final ArrayList<LoginNotice> bus = new ArrayList<>();

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public void addBus(LoginNotice notice) {
        // Duplicates are detected with equals, so a listener added twice is still notified once.
        if (!bus.contains(notice)) {
            bus.add(notice);
        }
    }

    public void RemoveBus(LoginNotice notice) {
        bus.remove(notice);
    }

    /**
     * Returns the live list, so changes made through it affect the registry directly.
     */
    public ArrayList<LoginNotice> getBus() {
        return bus;
    }
}
