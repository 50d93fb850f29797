/*
 * Holds a list of VodChan entries in its public channels field.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class VodChans {
    public List<VodChan> channels;
}
