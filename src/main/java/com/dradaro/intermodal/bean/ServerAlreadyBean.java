package com.dradaro.intermodal.bean;

/**
 * 已开服
 */
public class ServerAlreadyBean extends ServerTodayBean {
}
