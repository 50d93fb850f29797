/*
 * Wraps a list of Chan objects in one public field named channels.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class Chans {
    public List<Chan> channels;
}
