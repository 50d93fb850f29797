/*
 * Groups a movie name, its MovieInfoDetail and a VodChan; info has a getter but no setter, so it
 * can only be written through the public field.
 */
package com.cylera.soluiptv.model;

public class MovieInfo {
    public String movieName;
    public MovieInfoDetail info;
    public VodChan vodChan;

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public MovieInfoDetail getInfo() {
        return info;
    }

    public VodChan getVodChan() {
        return vodChan;
    }

    public void setVodChan(VodChan vodChan) {
        this.vodChan = vodChan;
    }
}
