/*
 * Holds a list of VodChannel entries in its public channels field.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class VodChannels {
    public List<VodChannel> channels;
}
