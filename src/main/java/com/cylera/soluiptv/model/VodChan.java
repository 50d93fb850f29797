/*
 * Models a single video-on-demand channel entry: the @Expose fields map snake_case JSON keys to
 * Java names, the other fields hold local favorite, lock, category and adult state, and VodChanDao
 * stores every field in a VOD_CHAN row keyed by the title. Equality depends on title, series and
 * sets alone, so two entries with different ids or URLs can still compare equal.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VodChan {

    @Expose
    @SerializedName("channel_title")
    public String channelTitle;

    @Expose
    @SerializedName("channel_type")
    public String channelType;

    @Expose
    @SerializedName("channel_id")
    public Integer channelId;

    @Expose
    @SerializedName("channel_url")
    public String channelUrl;

    @Expose
    @SerializedName("channel_thumbnail")
    public String channelThumbnails;

    @Expose
    @SerializedName("series")
    public String series;

    @Expose
    @SerializedName("sets")
    public String sets;

    /**
     * These four fields carry no JSON annotations; VodChanDao reads and writes them with the rest,
     * and as Boolean or Long they stay null until set.
     */
    public Boolean isFavorite;

    public Boolean isLock;

    public Long catId;

    public Boolean adult;

    /**
     * Empty constructor for code that creates the object first and then sets fields one by one.
     */
    public VodChan() {
    }

    /**
     * Parameter order matches the VOD_CHAN column order, which VodChanDao.readEntity relies on
     * when it passes cursor values positionally.
     */
    public VodChan(String channelTitle, String channelType, Integer channelId, String channelUrl, String channelThumbnails, String series, String sets, Boolean isFavorite, Boolean isLock, Long catId, Boolean adult) {
        this.channelTitle = channelTitle;
        this.channelType = channelType;
        this.channelId = channelId;
        this.channelUrl = channelUrl;
        this.channelThumbnails = channelThumbnails;
        this.series = series;
        this.sets = sets;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
        this.catId = catId;
        this.adult = adult;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }


    /**
     * Two entries are equal when title, series and sets all match by Objects.equals, so null
     * matches null: titles "A" and "A", both series null and sets "1" and "1" compare equal
     * whatever their ids. Returns false for null or any non-VodChan object.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof VodChan) {
                VodChan check = (VodChan) obj;
                if (Objects.equals(check.getChannelTitle(), channelTitle) && Objects.equals(check.getSeries(), series) && Objects.equals(check.getSets(), sets)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    public String getChannelThumbnails() {
        return this.channelThumbnails;
    }

    public void setChannelThumbnails(String channelThumbnails) {
        this.channelThumbnails = channelThumbnails;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public Integer getChannelId() {
        return this.channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getSets() {
        return this.sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean getIsLock() {
        return this.isLock;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    public Long getCatId() {
        return this.catId;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public Boolean getAdult() {
        return this.adult;
    }

    public void setAdult(Boolean adult) {
        this.adult = adult;
    }
}
