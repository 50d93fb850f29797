/*
 * Holds one video-on-demand item, its name, description, actors, logo and the Long id of its
 * package, together with nullable favorite and lock flags; VodChanContainer reads the name and
 * flags and changes the flags through the setters.
 */
package com.cylera.soluiptv.model;

public class VodChannel {

    public String name;

    public String desc;

    public String actors;

    public String ch;

    public String date;

    public String logo;

    public Long packId;

    /**
     * Null until set; VodChanContainer unboxes it, so a null here throws when the container reads
     * it.
     */
    public Boolean isFavorite;

    public Boolean isLock;

    /**
     * Empty constructor leaves every field null.
     */
    public VodChannel() {

    }

    /**
     * Argument order differs from field order: isFavorite and isLock come before packId, so
     * callers must pass them in that position.
     */
    public VodChannel(String name, String desc, String actors, String ch, String date, String logo, Boolean isFavorite, Boolean isLock, Long packId) {
        this.name = name;
        this.desc = desc;
        this.actors = actors;
        this.ch = ch;
        this.date = date;
        this.logo = logo;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
        this.packId = packId;
    }


    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Long getPackId() {
        return this.packId;
    }

    public void setPackId(Long packId) {
        this.packId = packId;
    }

    public Boolean getIsLock() {
        return this.isLock;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

}
