/*
 * Pairs a title with an array of icon ids; the array is kept by reference, so later changes by the
 * caller show through.
 */
package com.cylera.soluiptv.model;

public class Menu {
    public String title;
    public int[] iconId;

    public Menu(String title, int[] iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
