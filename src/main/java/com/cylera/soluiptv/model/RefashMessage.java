/*
 * Carries one int theme value, set at construction and read through getTheme.
 */
package com.cylera.soluiptv.model;

public class RefashMessage {
    int theme;

    public RefashMessage(int theme){
        this.theme = theme;
    }

    public int getTheme(){
        return theme;
    }

}
