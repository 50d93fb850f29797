/*
 * Holds three strings, link, qrimg and msg, which Gson fills from the JSON keys of the same names.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Renew {
    @Expose
    @SerializedName("link")
    public String link;

    @Expose
    @SerializedName("qrimg")
    public String qrimg;

    @Expose
    @SerializedName("msg")
    public String msg;
}
