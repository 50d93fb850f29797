/*
 * Nests a Renew, an Ad and a Load object under the keys renew, ad and load for Gson.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewInfo {
    @Expose
    @SerializedName("renew")
    public Renew renew;
    @Expose
    @SerializedName("ad")
    public Ad ad;
    @Expose
    @SerializedName("load")
    public Load load;

}
