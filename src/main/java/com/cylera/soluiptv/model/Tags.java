/*
 * Holds a language string and a handler_name string, both as public fields.
 */
package com.cylera.soluiptv.model;

public class Tags {
    public String language;
    public String handler_name;
}
