/*
 * Holds one programme guide entry as strings: ids, title, language, start and end, description,
 * channel id, and start and stop timestamps.
 */
package com.cylera.soluiptv.model;

public class Epg {
    /**
     * Fields are package-private and have getters only, so values come from direct writes within
     * this package or from reflection.
     */
    String id ;
    String epg_id ;
    String title ;
    String lang ;
    String start ;
    String end ;
    String description ;
    String channel_id ;
    String start_timestamp ;
    String stop_timestamp ;

    public String getId() {
        return id;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLang() {
        return lang;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getDescription() {
        return description;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }
}
