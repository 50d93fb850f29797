/*
 * Wraps a list of Cat entries held in a category field.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class CatList {
    public List<Cat> category;

    public CatList() {
    }
}
