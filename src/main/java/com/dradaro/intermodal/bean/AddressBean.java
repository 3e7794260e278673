/*
 * Read-only delivery address; its three string fields are filled only by deserialization and stay
 * null when absent.
 */
package com.dradaro.intermodal.bean;

/**
 * 收货地址
 */
public class AddressBean {
    private String consignee;
    private String phone;
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
