/*
 * Wraps a list of Channel records in one public field named channels.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class Channels {
    public List<Channel> channels;
}
