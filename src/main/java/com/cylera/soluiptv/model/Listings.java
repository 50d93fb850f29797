/*
 * Wraps a list of Epg entries in one field named epg_listings.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class Listings {
    public List<Epg> epg_listings;
}
