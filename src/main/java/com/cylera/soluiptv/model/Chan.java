/*
 * Channel entity that is shared by two paths: the server JSON supplies the title, id, URL and
 * thumbnail, and ChanDao stores all fields in the CHAN table. channelTitle is both the database
 * primary key and the only field equals compares.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chan {
    @Expose
    @SerializedName("channel_title")
    public String channelTitle;

    @Expose
    @SerializedName("channel_id")
    public Integer channelId;

    @Expose
    @SerializedName("channel_url")
    public String channelUrl;

    @Expose
    @SerializedName("channel_thumbnail")
    public String channelThumbnail;

    /**
     * These four fields have no JSON annotations. They hold local state that ChanDao saves in
     * IS_FAVORITE, IS_LOCK, CAT_ID and ADULT, and each is null when unset.
     */
    public Boolean isFavorite;
    public Boolean isLock;
    /**
     * This value is stored in CAT_ID. The schema declares no foreign key, so nothing ties it to a
     * CAT row.
     */
    public Long catId;
    public Boolean adult;

    /**
     * ChanDao.readEntity passes the arguments in column order (CHANNEL_TITLE through ADULT), so a
     * change to this parameter order must be mirrored there.
     */
    public Chan(String channelTitle, Integer channelId, String channelUrl,
                String channelThumbnail, Boolean isFavorite, Boolean isLock,
                Long catId, Boolean adult) {
        this.channelTitle = channelTitle;
        this.channelId = channelId;
        this.channelUrl = channelUrl;
        this.channelThumbnail = channelThumbnail;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
        this.catId = catId;
        this.adult = adult;
    }
    public Chan() {
    }

    public Long getCatId() {
        return catId;
    }

    public Boolean getAdult() {
        return adult;
    }

    public void setAdult(Boolean adult) {
        this.adult = adult;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelThumbnail() {
        return channelThumbnail;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public Boolean getIsLock() {
        return isLock;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelThumbnail(String channelThumbnail) {
        this.channelThumbnail = channelThumbnail;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    public String getChannelTitle() {
        return this.channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    /**
     * Equality rests only on channelTitle, which matches the DAO key. For example, two Chan
     * objects titled "News" with different URLs or ids count as equal. The current object's title
     * is dereferenced, so it must be non-null whenever a different Chan is compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            if (this == obj) {
                isEqual = true;
            } else if (obj instanceof Chan) {
                Chan chan = (Chan) obj;
                isEqual = getChannelTitle().equals(chan.getChannelTitle());
            }
        }
        return  isEqual;
    }
}
