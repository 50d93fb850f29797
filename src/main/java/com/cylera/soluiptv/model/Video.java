/*
 * Holds the properties of one video stream as plain public fields with no behaviour; callers fill
 * and read them directly, and the nested Disposition and Tags objects group further stream flags
 * and labels.
 */
package com.cylera.soluiptv.model;

public class Video {
    public String index;
    public String codec_name;
    public String codec_long_name;
    public String profile;
    public String codec_type;
    public String codec_time_base;
    public String codec_tag_string;
    public String codec_tag;
    public int width;
    public int height;
    public int coded_width;
    public int coded_height;
    public int has_b_frames;
    public String sample_aspect_ratio;
    public String display_aspect_ratio;
    public String pix_fmt;
    public String level;
    public String chroma_location;
    public int refs;
    public boolean quarter_sample;
    public boolean divx_packed;
    /**
     * Frame rates, aspect ratios, times and bit rates are kept as strings, so callers must parse
     * them before doing arithmetic.
     */
    public String r_frame_rate;
    public String avg_frame_rate;
    public String time_base;
    public int start_pts;
    public String start_time;
    public long duration_ts;
    public String duration;
    public String bit_rate;
    public String max_bit_rate;
    public String nb_frames;
    public Disposition disposition;
    public Tags tags;
}
