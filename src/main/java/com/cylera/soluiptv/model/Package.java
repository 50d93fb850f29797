/*
 * Holds one package record as public fields that are also reachable through getters and setters:
 * an id, a name, a logo, a type, favorite and lock flags and a parent id.
 */
package com.cylera.soluiptv.model;

/**
 * A bouquet of channels, stored by PackageDao; every field is nullable.
 */
public class Package {
    /**
     * A boxed Long rather than long, so the id can be null.
     */
    public Long id;
    public String name;
    public String logo;
    public String type;
    /**
     * If this is null, unboxing it, as in if (getIsFavorite()), throws a NullPointerException.
     */
    public Boolean isFavorite;
    public Boolean isLock;
    public Long parentId;

    /**
     * Leaves every field null.
     */
    public Package() {
    }

    /**
     * Arguments come in field declaration order. isFavorite and isLock are adjacent Booleans, so
     * swapping them still compiles.
     */
    public Package(Long id, String name, String logo, String type, Boolean isFavorite, Boolean isLock, Long parentId) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.type = type;
        this.isFavorite = isFavorite;
        this.isLock = isLock;
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(Boolean isLock) {
        this.isLock = isLock;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
