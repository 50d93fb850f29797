/*
 * Wraps a list of Package entries in one field named bouquets.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class PackageList {
    public List<Package> bouquets;
}
