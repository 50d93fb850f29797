/*
 * Carries an int state, given at construction, as a posted event.
 */
package com.cylera.soluiptv.model.event;

public class NetEvent {
    public int state = 0;

    public NetEvent(int state) {
        this.state = state;
    }
}
