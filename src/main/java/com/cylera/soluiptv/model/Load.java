/*
 * Both fields are typed Object, so Gson stores whatever JSON value type arrives.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Load {
    @Expose
    @SerializedName("img")
    public Object img;
    @Expose
    @SerializedName("lifetime")
    public Object lifetime;
}
