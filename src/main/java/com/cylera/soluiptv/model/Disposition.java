/*
 * Holds integer flags, one per field; default is a Java keyword, so SerializedName maps that key
 * onto the field defaults.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.SerializedName;

public class Disposition {
    @SerializedName("default")
    public int defaults;
    public int dub;
    public int original;
    public int comment;
    public int lyrics;
    public int karaoke;
    public int forced;
    public int hearing_impaired;
    public int visual_impaired;
    public int clean_effects;
    public int attached_pic;
    public int timed_thumbnails;
}
