/*
 * Holds a status string and a msg string; both are public and null until written.
 */
package com.cylera.soluiptv.model;

public class Status {
    public String status;

    public String msg;
}
