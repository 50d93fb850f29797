/*
 * Holds movie detail strings plus vodeo, audio, bitrate and duration_secs; only movie_image has a
 * getter, and the rest are read through public fields.
 */
package com.cylera.soluiptv.model;

public class MovieInfoDetail {
    public String movie_image;
    public String rating;
    public String releasedate;
    public String plot;
    public String director;
    public String genre;
    public String cast;
    public String duration;
    public String imdb_id;
    public Video vodeo;
    public Audio audio;
    public int bitrate;
    public int duration_secs;

    public String getMovie_image() {
        return movie_image;
    }
}
