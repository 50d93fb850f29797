/*
 * Carries one int decode type, fixed at construction and read through getDecodeType.
 */
package com.cylera.soluiptv.model;

public class DecodeMessage {
    private int decodeType;

    public DecodeMessage(int decodeType){
        this.decodeType = decodeType;
    }

    public int getDecodeType() {
        return decodeType;
    }
}
