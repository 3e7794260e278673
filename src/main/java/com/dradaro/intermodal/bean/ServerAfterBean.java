package com.dradaro.intermodal.bean;

/**
 * 即将开服
 */
public class ServerAfterBean extends ServerTodayBean {
}
