/*
 * Holds one channel record: a name, the ch value, a logo, and the current and next programme, each
 * with start, end and description strings. It also carries a packId, favorite and lock flags, an
 * open count and a last time. DaoSession registers this class with ChannelDao, and
 * ChannelContainer reads and writes its flags before passing it to DataManager.saveChannel. Fields
 * are public and also have getters and setters, so both routes reach the same state.
 */
package com.cylera.soluiptv.model;

public class Channel {
    public String name;
    public String ch;
    public String logo;
    /**
     * Programme details are split into a current and a next slot of four strings each; times are
     * kept as text, so nothing here parses or orders them.
     */
    public String current;
    public String start_current;
    public String end_current;
    public String desc_current;
    public String next;
    public String start_next;
    public String end_next;
    public String desc_next;
    /**
     * packId is a boxed Long and may be null; nothing in this class links it to a Package.
     */
    public Long packId;
    /**
     * The flags are boxed and start as null; ChannelContainer unboxes them, so they must be set
     * before isFavorite or isLock is called on a wrapper.
     */
    public Boolean isFavorite;
    public Boolean isLock;
    /**
     * No code in this class changes openTimes or lastTime except their setters.
     */
    public Integer openTimes;
    public Long lastTime;

    /**
     * Leaves every field null, so each value must be set afterwards through the fields or setters.
     */
    public Channel(){

    }

    /**
     * Arguments are assigned in parameter order; callers must pass all sixteen values in exactly
     * this order, because neighbouring arguments share a type and would swap without any error.
     */
    public Channel(String name, String ch, String logo, String current, String start_current, String end_current, String desc_current, String next, String start_next, String end_next, String desc_next, Long packId, Boolean isFavorite, Boolean isLock, Integer openTimes, Long lastTime) {
        this.name = name;
        this.ch = ch;
        this.logo = logo;
        this.current = current;
        this.start_current = start_current;
        this.end_current = end_current;
        this.desc_current = desc_current;
        this.next = next;
        this.start_next = start_next;
        this.end_next = end_next;
        this.desc_next = desc_next;
        this.packId = packId;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
        this.openTimes = openTimes;
        this.lastTime = lastTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getStart_current() {
        return start_current;
    }

    public void setStart_current(String start_current) {
        this.start_current = start_current;
    }

    public String getEnd_current() {
        return end_current;
    }

    public void setEnd_current(String end_current) {
        this.end_current = end_current;
    }

    public String getDesc_current() {
        return desc_current;
    }

    public void setDesc_current(String desc_current) {
        this.desc_current = desc_current;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getStart_next() {
        return start_next;
    }

    public void setStart_next(String start_next) {
        this.start_next = start_next;
    }

    public String getEnd_next() {
        return end_next;
    }

    public void setEnd_next(String end_next) {
        this.end_next = end_next;
    }

    public String getDesc_next() {
        return desc_next;
    }

    public void setDesc_next(String desc_next) {
        this.desc_next = desc_next;
    }

    public Long getPackId() {
        return packId;
    }

    public void setPackId(Long packId) {
        this.packId = packId;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public Boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(Boolean lock) {
        isLock = lock;
    }

    public Integer getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(Integer openTimes) {
        this.openTimes = openTimes;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }
}
