/*
 * Wraps a list of Status entries held in a code_info field.
 */
package com.cylera.soluiptv.model;

import java.util.List;

public class Authentification {
    public List<Status> code_info;

    public Authentification() {
    }

}
