/*
 * Event payload that carries an int type code together with a live-channel Chan and a VodChan. The
 * constructor sets all three, and either object may be passed as null.
 */
package com.cylera.soluiptv.model;

public class ChanAndVodMessage {
    /**
     * The default 0 is always replaced by the constructor. Only setType changes the value
     * afterwards.
     */
    private int type = 0;
    private Chan chan;

    public VodChan getVodChan() {
        return vodChan;
    }

    private VodChan vodChan;

    public ChanAndVodMessage(int type, Chan chan,VodChan vodChan) {
        this.type = type;
        this.chan = chan;
        this.vodChan=vodChan;
    }

    public Chan getChan() {
        return chan;
    }

    public int getType() {
        return type;
    }

    public void setChan(Chan chan) {
        this.chan = chan;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVodChan(VodChan vodChan) {
        this.vodChan = vodChan;
    }
}
