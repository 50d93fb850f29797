/*
 * Category entity that is shared by two paths: the server JSON fills its id, name and parent, and
 * CatDao stores every field, including local flags, in the CAT table. Gson and the DAO both read
 * and write the public fields or their accessors.
 */
package com.cylera.soluiptv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cat {
    @Expose
    @SerializedName("category_id")
    public Long categoryId;

    @Expose
    @SerializedName("category_name")
    public String categoryName;

    @Expose
    @SerializedName("parent_id")
    public Long parentId;

    /**
     * These two flags carry no JSON annotations. They hold per-category user choices that CatDao
     * saves as 1/0 in IS_FAVORITE and IS_LOCK, and null when unset.
     */
    public Boolean isFavorite;
    public Boolean isLock;

    /**
     * CatDao.readEntity calls this constructor with the arguments in column order (_id,
     * CATEGORY_NAME, PARENT_ID, IS_FAVORITE, IS_LOCK), so any reordering here must be mirrored
     * there.
     */
    public Cat(Long categoryId, String categoryName, Long parentId, Boolean isFavorite,
            Boolean isLock) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
    }
    public Cat() {
    }
    public Long getCategoryId() {
        return this.categoryId;
    }
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
    public String getCategoryName() {
        return this.categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public Long getParentId() {
        return this.parentId;
    }
    public void setParentId(Long parentId) {
        this.parentId = parentId;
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

}
