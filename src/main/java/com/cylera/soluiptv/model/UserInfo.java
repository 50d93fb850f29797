/*
 * Bundles activeCode, mac, serial and model strings; the empty constructor leaves all four null,
 * and the other sets them in that order.
 */
package com.cylera.soluiptv.model;

public class UserInfo {
    public String activeCode;
    public String mac;
    public String serial;
    public String model;

    public UserInfo(){

    }

    public UserInfo(String activeCode, String mac, String serial, String model) {
        this.activeCode = activeCode;
        this.mac = mac;
        this.serial = serial;
        this.model = model;
    }
}
