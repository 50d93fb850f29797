/*
 * Gson-mapped authentication response that bundles code details, renewal details and a result
 * flag. The flag is boxed, so it stays null when the key is absent.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth {
    @Expose
    @SerializedName("code_info")
    public CodeInfo codeInfo;
    @Expose
    @SerializedName("renew_info")
    public RenewInfo renewInfo;
    @Expose
    @SerializedName("result")
    public Boolean result;

    public Auth() {
    }


}
