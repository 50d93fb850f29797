/*
 * Carries a single int layout type that its only constructor sets.
 */
package com.cylera.soluiptv.model;

public class ChangeVedioLayout {
    int layoutType=0;

    public ChangeVedioLayout(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }
}
