/*
 * Holds a status, expiry date and timestamp, timezone and code; Gson maps each named JSON key to
 * its field, and Expose keeps the field when exposure filtering is on.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeInfo {
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("exp_date")
    public String expDate;
    @Expose
    @SerializedName("timezone")
    public String timezone;
    @Expose
    @SerializedName("exp_timestamp")
    public String expTimestamp;
    @Expose
    @SerializedName("code")
    public String code;
}
