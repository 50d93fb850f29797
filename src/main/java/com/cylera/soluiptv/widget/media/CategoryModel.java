/*
 * Pairs a list of categories with the index of the selected one; after construction only the index
 * can change.
 */
package com.cylera.soluiptv.widget.media;

import com.cylera.soluiptv.model.Cat;

import java.util.List;

/**
 * The categories of the options row and the one selected.
 */
public class CategoryModel {
    /**
     * Kept as passed in, not copied, so later changes to the caller's list show up here.
     */
    private final List<Cat> categories;
    private int selectedIndex;

    public CategoryModel(List<Cat> categories, int selectedIndex) {
        this.categories = categories;
        this.selectedIndex = selectedIndex;
    }

    public List<Cat> getCategories() {
        return categories;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
