/*
 * Gson-mapped ad entry whose "img" value is kept as an untyped Object, so any JSON shape is
 * accepted.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ad {
    @Expose
    @SerializedName("img")
    public Object img;

    public Ad() {
    }


}
